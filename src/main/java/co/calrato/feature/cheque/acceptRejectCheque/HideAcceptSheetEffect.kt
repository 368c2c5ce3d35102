/*
 * Wraps a Material3 SheetState, so invoking the object suspends until the accept sheet's hide
 * animation finishes.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

private class HideAcceptSheetEffect(
    private val acceptSheetState: SheetState
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        acceptSheetState.hide()
    }
}
