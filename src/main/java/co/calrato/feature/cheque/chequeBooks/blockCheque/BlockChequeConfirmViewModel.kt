/*
 * Sends a request to block one cheque and reports the outcome to the confirm screen. The screen
 * calls sendBlockChequeData. The view model sets isLoading in uiState and waits for
 * BlockChequeUseCase. On failure it shows an error snackbar, and on success it emits one Unit on
 * effect. It then clears the flag.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.BlockChequeUseCase
import co.calrato.domain.model.cheque.BlockChequeRequest
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BlockChequeConfirmViewModel @Inject constructor(
    private val blockChequeUseCase: BlockChequeUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(BlockChequeConfirmUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so the send on success suspends
     * until the screen collects effect, and isLoading stays true until then.
     */
    private val _effect = Channel<Unit>()
    val effect: Flow<Unit> = _effect.receiveAsFlow()

    fun sendBlockChequeData(blockReason: String, chequeNumbers: String?, depositNumber: String?) {

        // If either value is null, the call does nothing: there is no loading state and no
        // request.
        if (chequeNumbers == null || depositNumber == null) {
            return
        }

        viewModelScope.launch {

            _uiState.update { it.copy(isLoading = true) }

            // The single chequeNumbers string becomes a one-element list in the request.
            when (
                val result =
                    blockChequeUseCase.invoke(BlockChequeRequest(blockReason, listOf(chequeNumbers), depositNumber))) {

                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(result.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    _effect.send(Unit)
                }
            }
            _uiState.update { it.copy(isLoading = false) }

        }
    }
}
