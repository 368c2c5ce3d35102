/*
 * Hides the deposit sheet, waiting in hide() until it closes, and only then runs the hide
 * callback.
 */
package co.calrato.moneytransfer.init

import androidx.compose.material3.SheetState

internal class DepositSheetHider(
    private val depositsSheetState: SheetState,
    private val onHideDepositSheet: () -> Unit
) {

    suspend operator fun invoke() {
        depositsSheetState.hide()
        onHideDepositSheet.invoke()
    }

}
