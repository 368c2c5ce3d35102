/*
 * Runs the cheque chain inquiry for an ID and publishes the outcome. sendData calls the use case
 * in viewModelScope. An error shows a snackbar, while success stores the mapped model in uiState
 * and then signals successInquiryEvent. sendData sets neither isLoading nor sayadIdError.
 */
package co.calrato.feature.cheque.inquiryChequeChain

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.InquiryTransfersChainUseCase
import co.calrato.domain.model.cheque.transferChain.CallerInfo
import co.calrato.domain.model.cheque.transferChain.InquiryTransferChainRequest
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
class InquiryChequeChainVM @Inject constructor(
    private val inquiryTransfersChainUseCase: InquiryTransfersChainUseCase,
) : ViewModel() {

    /**
     * Holds the typed text for the screen; sendData gets its ID as a parameter instead of reading
     * this state.
     */
    val sayadIdTextFieldState: TextFieldState = TextFieldState()

    private val _uiState = MutableStateFlow(InquiryChequeChainUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Because the channel is conflated, only the latest pending success is kept, and receiveAsFlow
     * delivers each event to a single collector.
     */
    private val _successInquiryEvent = Channel<Unit>(capacity = Channel.CONFLATED)
    val successInquiryEvent = _successInquiryEvent.receiveAsFlow()

    fun sendData(sayadId: String) {
        viewModelScope.launch {
            // The caller info and the holder chain CIF are the same fixed values on every request.
            val response = inquiryTransfersChainUseCase(
                InquiryTransferChainRequest(
                    sayadId = sayadId,
                    callerInfo = CallerInfo("1"),
                    chequeHolderChainCif = "",
                )
            )

            // On an error, only the snackbar is shown, and uiState keeps its previous result.
            if (response is DataResponse.Error) {
                SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)

            }

            if (response is DataResponse.Success) {

                // State is updated before the event is sent, so a collector that reacts to the
                // event already sees the new result in uiState.
                _uiState.update {
                    it.copy(
                        inquiryChequeChainResponse = response.data.toUiModel(),
                    )
                }

                _successInquiryEvent.send(Unit)

            }
        }

    }

}
