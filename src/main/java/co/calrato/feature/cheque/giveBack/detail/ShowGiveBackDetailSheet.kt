/*
 * Another suspending alias of SheetState.show; it must also run inside a coroutine.
 */
package co.calrato.feature.cheque.giveBack.detail

import androidx.compose.material3.SheetState

internal suspend fun SheetState.showGiveBackDetailSheet() = show()
