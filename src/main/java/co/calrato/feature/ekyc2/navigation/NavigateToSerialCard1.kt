/*
 * Opens the serial card screen and pops the back stack through the inquiry payment screen, so back
 * skips that screen.
 */
package co.calrato.feature.ekyc2.navigation

import androidx.navigation.NavHostController

internal fun navigateToSerialCard1(navController: NavHostController) {
    navController.navigate(Ekyc2IdSerialCardScreen) {
        popUpTo(Ekyc2InquiryPaymentScreen::class) { inclusive = true }
    }
}
