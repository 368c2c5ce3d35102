/*
 * Suspends until the given add-detail sheet state finishes hiding; call it inside a coroutine.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.compose.material3.SheetState

internal suspend fun hideAddDetailSheet(addDetailSheetState: SheetState) {
    addDetailSheetState.hide()
}
