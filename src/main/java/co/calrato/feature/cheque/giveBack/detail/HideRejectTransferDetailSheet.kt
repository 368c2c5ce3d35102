/*
 * Another suspending alias of SheetState.hide; callers need a coroutine to invoke it.
 */
package co.calrato.feature.cheque.giveBack.detail

import androidx.compose.material3.SheetState

internal suspend fun SheetState.hideRejectTransferDetailSheet() = hide()
