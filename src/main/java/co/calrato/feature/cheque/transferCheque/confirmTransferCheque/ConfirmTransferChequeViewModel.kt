/*
 * Keeps the confirm-transfer screen's state and sends one cheque transfer request at a time.
 * sendTransferChequeData sets the loading flag and runs the use case in viewModelScope. On success
 * it passes the response to the effect flow; on error it shows an error snackbar. The flag is
 * cleared in a completion handler, so the screen should collect uiState for display and effect for
 * the success result.
 */
package co.calrato.feature.cheque.transferCheque.confirmTransferCheque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.TransferChequeUseCase
import co.calrato.domain.model.cheque.TransferChequeRequest
import co.calrato.domain.model.cheque.TransferChequeResponse
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmTransferChequeViewModel @Inject constructor(
    private val transferChequeUseCase: TransferChequeUseCase
) : ViewModel() {


    /**
     * Every change goes through update, so each copy is made from the latest state and the sheet
     * flag and loading flag never overwrite each other.
     */
    private val _uiState = MutableStateFlow(ConfirmTransferChequeUiState())
    val uiState = _uiState.asStateFlow()

        /**
         * CONFLATED keeps only the newest unread response, so a success sent while nothing
         * collects waits for the screen instead of suspending the coroutine.
         */
        private val effectChannel = Channel<TransferChequeResponse>(Channel.CONFLATED)
    val effect = effectChannel.receiveAsFlow()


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

    /**
     * Nothing stops a second call while one is still loading.
     */
    fun sendTransferChequeData(data: TransferChequeRequest) {
        _uiState.update {
            it.copy(isLoadingService = true)
        }
        viewModelScope.launch {
            when (val response = transferChequeUseCase(data)) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success ->
                    effectChannel.send(response.data)
            }
        }.invokeOnCompletion {
            // Runs on success, error, exception or cancellation, so loading never stays stuck on
            // true.
            _uiState.update { it.copy(isLoadingService = false) }
        }
    }
}
