/*
 * Suspends until the receiver detail sheet state finishes hiding; call it inside a coroutine.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.compose.material3.SheetState

internal suspend fun hideReceiverDetailSheet(receiverDetailSheetState: SheetState) {
    receiverDetailSheetState.hide()
}
