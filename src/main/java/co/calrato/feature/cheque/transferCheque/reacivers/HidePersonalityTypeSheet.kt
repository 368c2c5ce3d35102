/*
 * Suspends until the personality type sheet state finishes hiding; call it inside a coroutine.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.compose.material3.SheetState

internal suspend fun hidePersonalityTypeSheet(personalityTypeSheetState: SheetState) {
    personalityTypeSheetState.hide()
}
