/*
 * Drives the confirm step of giving back a cheque: it keeps sheet visibility and a loading flag in
 * a state flow and submits the request through the give-back use case. Calling
 * sendTransferChequeData sets loading, runs the use case in the view model scope, then either
 * shows an error snackbar or emits the response as a one-shot effect, and finally clears loading.
 */
package co.calrato.feature.cheque.giveBack.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.ChequeGiveBackUseCase
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackResponse
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmGiveBackChequeViewModel @Inject constructor(
    private val giveBackUseCase: ChequeGiveBackUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ConfirmGiveBackChequeUiState())
    val uiState: StateFlow<ConfirmGiveBackChequeUiState>
        get() = _uiState.asStateFlow()

    /**
     * Buffered, so send does not wait for a collector until the buffer fills; each response is
     * received once, unlike the replayed state flow.
     */
    private val effectChannel = Channel<ChequeGiveBackResponse?>(Channel.BUFFERED)
    val effect: Flow<ChequeGiveBackResponse?>
        get() = effectChannel.receiveAsFlow()

    fun showSheet() {
        _uiState.update {
            it.copy(isVisibleSheet = true)
        }
    }

    fun hideSheet() {
        _uiState.update {
            it.copy(isVisibleSheet = false)
        }
    }

    fun sendTransferChequeData(data: ChequeGiveBackRequest) {
        _uiState.update {
            it.copy(isLoadingService = true)
        }

        viewModelScope.launch {
            when (val result = giveBackUseCase(data)) {
                is DataResponse.Error -> SnackBarManager.showMessage(
                    UiText.DynamicString(
                        result.message
                    ),
                    SnackType.ERROR,
                )

                is DataResponse.Success -> effectChannel.send(
                    element = result.data,
                )
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs after success, error or cancellation, so the loading flag is
            // cleared in every case.
            _uiState.update {
                it.copy(isLoadingService = false)
            }
        }
    }
}
