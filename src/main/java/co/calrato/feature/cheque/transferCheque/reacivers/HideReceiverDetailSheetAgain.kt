/*
 * Hides the receiver detail sheet through its state, suspending until the hide animation
 * completes.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.compose.material3.SheetState

internal suspend fun hideReceiverDetailSheetAgain(receiverDetailSheetState: SheetState) {
    receiverDetailSheetState.hide()
}
