/*
 * Hides the given bottom sheet, suspending until its hide animation finishes.
 */
package co.calrato.feature.cheque.transferCheque.detail

import androidx.compose.material3.SheetState

suspend fun hideRejectTransferDetailSheet(rejectTransferDetailSheetState: SheetState) {
    rejectTransferDetailSheetState.hide()
}
