/*
 * Connects the chain inquiry view model to the reusable Sayad code entry screen. The view model
 * owns the text field state and the uiState flow. The screen reads uiState with lifecycle
 * awareness to show loading and errors, and sends the trimmed field text to sendData on submit. A
 * separate collector turns each successInquiryEvent into a call to onConfirm.
 */
package co.calrato.feature.cheque.inquiryChequeChain

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.PaddingValues

import co.calrato.feature.cheque.addCheque.addChequeSayadCode.SayadCodeScreenStateLess

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun InquiryChequeChainScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    inquiryChequeChainVM: InquiryChequeChainVM,
    onBack: () -> Unit,
    onClickScan: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Moves on once the inquiry succeeds
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collection is not restarted when the view model argument changes;
        // it is cancelled when the screen leaves composition.
        inquiryChequeChainVM.successInquiryEvent.onEach {
            onConfirm()
        }.launchIn(this)
    }
    val state by inquiryChequeChainVM.uiState.collectAsStateWithLifecycle()
    SayadCodeScreenStateLess(
        modifier = modifier
            .padding(contentPaddingValues)
            .fillMaxSize(),
        sayadIdState = inquiryChequeChainVM.sayadIdTextFieldState,
        onSendData = remember(inquiryChequeChainVM) {
            {
                // Whitespace at both ends is removed before sending, so " 1234 " arrives as
                // "1234".
                inquiryChequeChainVM.sendData(
                    inquiryChequeChainVM.sayadIdTextFieldState.text
                        .toString()
                        .trim()
                )
            }
        },
        isLoading = state.isLoading,
        onClickScan = onClickScan,
        sayadIdError = state.sayadIdError
    )
}
