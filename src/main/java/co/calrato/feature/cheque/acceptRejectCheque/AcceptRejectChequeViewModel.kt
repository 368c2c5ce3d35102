/*
 * Drives the accept/reject cheque screen. Sheet visibility and a loading flag live in one state
 * flow, changed only through copy. One-shot outcomes go out through a channel. The UI opens or
 * closes the sheets, then calls acceptRejectCheque, which sets loading, awaits the use case, and
 * reports the result by snackbar and, on success, also by an effect.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.AcceptRejectChequeUseCase
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase
import co.calrato.domain.model.cheque.AcceptRejectChequeType
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AcceptRejectChequeViewModel @Inject constructor(
    private val chequeInquiryHolderUseCase: ChequeInquiryHolderUseCase,
    private val acceptRejectChequeUseCase: AcceptRejectChequeUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(AcceptRejectChequeUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * CONFLATED keeps only the newest unread effect, so send never suspends, and an effect not yet
     * collected is replaced by a later one.
     */
    private val effectChannel = Channel<AcceptRejectChequeScreenEffect>(Channel.CONFLATED)
    val effect = effectChannel.receiveAsFlow()

    fun showAcceptSheet() {
        _uiState.update { it.copy(isVisibleAcceptSheet = true) }
    }

    fun hideAcceptSheet() {
        _uiState.update { it.copy(isVisibleAcceptSheet = false) }
    }

    fun showRejectSheet() {
        _uiState.update { it.copy(isVisibleRejectSheet = true) }
    }

    fun hideRejectSheet() {
        _uiState.update { it.copy(isVisibleRejectSheet = false) }
    }

    /**
     * Both flags are cleared in one update, so collectors never see one sheet closed while the
     * other is still open.
     */
    fun hideAcceptRejectSheets() {
        _uiState.update {
            it.copy(
                isVisibleAcceptSheet = false,
                isVisibleRejectSheet = false
            )
        }
    }

    fun acceptRejectCheque(
        acceptRejectChequeType: AcceptRejectChequeType,
        sayadId: String?
    ) {
        // A null id skips the whole call: no loading state, no request and no message.
        sayadId?.let {
            viewModelScope.launch {
                _uiState.update { it.copy(isLoadingAcceptReject = true) }

                // Here it is the non-null sayadId from let; inside the update lambdas it is the
                // current state instead.
                val response = acceptRejectChequeUseCase.invoke(it, acceptRejectChequeType)

                when (response) {
                    is DataResponse.Error -> {
                        _uiState.update { it.copy(isLoadingAcceptReject = false) }
                        SnackBarManager.showMessage(
                            message = UiText.DynamicString(response.message),
                            type = SnackType.ERROR
                        )
                        // Leaving the coroutine here keeps the success snackbar below from
                        // following the error one.
                        return@launch
                    }

                    is DataResponse.Success -> {
                        _uiState.update { it.copy(isLoadingAcceptReject = false) }
                        // Loading is cleared before the effect is sent, and execution then falls
                        // through to the success snackbar, so the UI gets both.
                        effectChannel.send(AcceptRejectChequeScreenEffect.SuccessAcceptReject)
                    }
                }

                SnackBarManager.showMessage(
                    message = UiText.DynamicString("با موفقیت انجام شد"),
                    type = SnackType.SUCCESS
                )
            }
        }
    }
}
