/*
 * Delegates to SheetState.hide, so it suspends and must run inside a coroutine.
 */
package co.calrato.feature.cheque.giveBack.detail

import androidx.compose.material3.SheetState

internal suspend fun SheetState.hideGiveBackDetailSheet() = hide()
