/*
 * Hides the deposits sheet and then tells the caller through a callback.
 */
package co.calrato.feature.statement.statementList

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

internal class HideDepositSheetAction(
    private val depositsSheetState: SheetState,
    private val onHideDepositSheet: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The callback runs only after the suspending hide returns.
        depositsSheetState.hide()
        onHideDepositSheet()
    }

}
