/*
 * Suspends while SheetState.show expands the sheet, so call it from a coroutine.
 */
package co.calrato.feature.cheque.giveBack.detail

import androidx.compose.material3.SheetState

internal suspend fun SheetState.showDetailSheet() = show()
