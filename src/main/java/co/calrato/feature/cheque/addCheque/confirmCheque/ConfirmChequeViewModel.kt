/*
 * Drives the cheque confirmation screen by toggling the confirm sheet and submitting the issue
 * request through the use case. Sheet visibility and progress live in one state flow. A successful
 * issue response goes out once through a separate effect flow. Errors are sent to the shared
 * snackbar instead.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.ChequeIssueUseCase
import co.calrato.domain.model.cheque.addCheque.ChequeIssueRequest
import co.calrato.domain.model.cheque.addCheque.ChequeIssueResponse
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmChequeViewModel @Inject constructor(
    private val chequeIssueUseCase: ChequeIssueUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<ConfirmChequeUiState> =
        MutableStateFlow(ConfirmChequeUiState())

    val uiState: StateFlow<ConfirmChequeUiState> get() = _uiState.asStateFlow()

    /**
     * The channel is conflated, so only the newest unread response is kept. receiveAsFlow hands
     * each value to a single collector, once.
     */
    private val effectChannel = Channel<ChequeIssueResponse>(Channel.CONFLATED)
    val effect: Flow<ChequeIssueResponse> get() = effectChannel.receiveAsFlow()

    /**
     * update applies the copy atomically, so the other field, isLoadingService, is kept.
     */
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

    fun sendChequeData(chequeIssueRequest: ChequeIssueRequest) {
        // Loading is set before the launch so the UI shows progress at once, even before the
        // coroutine starts.
        _uiState.update {
            it.copy(isLoadingService = true)
        }
        viewModelScope.launch {
            chequeIssueUseCase(chequeIssueRequest).apply {
                when (this) {
                    is DataResponse.Error -> {
                        SnackBarManager.showMessage(
                            message = UiText.DynamicString(message),
                            type = SnackType.ERROR
                        )
                    }

                    is DataResponse.Success -> effectChannel.send(data)
                }
            }

        }.invokeOnCompletion {
            // Runs whenever the job ends, whether by success, error or cancellation, so the
            // loading flag is cleared in every case.
            _uiState.update {
                it.copy(isLoadingService = false)
            }
        }
    }
}
