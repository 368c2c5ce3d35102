/*
 * Suspends until the given detail sheet state finishes showing; call it inside a coroutine.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.compose.material3.SheetState

internal suspend fun showDetailSheet(detailSheetState: SheetState) {
    detailSheetState.show()
}
