/*
 * Waits for the logout sheet's hide animation to finish, then clears the view model's visibility
 * flag.
 */
package co.calrato.feature.profile

import androidx.compose.material3.SheetState

suspend fun hideLogoutSheet(
    logoutSheetState: SheetState,
    viewModel: ProfileViewModel
) {
    logoutSheetState.hide()
    viewModel.hideLogoutSheet()
}
