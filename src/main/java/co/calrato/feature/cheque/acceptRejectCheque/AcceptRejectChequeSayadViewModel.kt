/*
 * Runs a cheque holder inquiry for a given Sayad id and exposes its outcome in two ways: a
 * StateFlow with a loading flag, and a one-shot effect flow that carries the successful response.
 * The call goes through the injected use case inside viewModelScope. Failures never reach the
 * effect flow and are shown as an error snackbar through SnackBarManager instead.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderRequest
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderResponse
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AcceptRejectChequeSayadViewModel @Inject constructor(
    private val chequeInquiryHolderUseCase: ChequeInquiryHolderUseCase,
) : ViewModel() {

    /**
     * The channel is conflated, so while nothing is collecting only the newest successful response
     * waits, and an older undelivered one is replaced.
     */
    private val effectChannel = Channel<SayadInquiryHolderResponse>(Channel.CONFLATED)
    
    /**
     * Because of receiveAsFlow, each response is consumed once, and with two collectors each value
     * goes to only one of them.
     */
    val effect: Flow<SayadInquiryHolderResponse>
        get() { 
            return effectChannel.receiveAsFlow() 
        }

    private val _uiState = MutableStateFlow(AcceptRejectChequeSayadUiState())
    val uiState: StateFlow<AcceptRejectChequeSayadUiState>
        get() = _uiState.asStateFlow()

    fun chequeInquiryHolder(sayadId: String) {
        viewModelScope.launch {

            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }

            val response = chequeInquiryHolderUseCase.invoke(
                SayadInquiryHolderRequest(sayadId = sayadId)
            )
            when (response) {
                is DataResponse.Success -> effectChannel.send(response.data)
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                }
            }

            // This runs after both the success and the error branch, so loading clears however the
            // call ended.
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }
}
