/*
 * Shows the given bottom sheet, suspending until its show animation finishes.
 */
package co.calrato.feature.cheque.transferCheque.detail

import androidx.compose.material3.SheetState

suspend fun showDetailSheet(detailSheetState: SheetState) {
    detailSheetState.show()
}
