/*
 * Drives a cheque give-back detail screen: it looks up a give-back by sayad id, tracks two sheet
 * visibility flags, and submits a rejection. All screen state lives in one MutableStateFlow
 * exposed read-only as uiState, and each change goes through update with a data-class copy.
 * Inquiry results are stored in uiState, while a successful rejection's response goes out once
 * through the effect channel. Failures from either use case appear as error snackbars via
 * SnackBarManager.
 */
package co.calrato.feature.cheque.giveBack.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.ChequeRejectGiveBackUseCase
import co.calrato.domain.cheque.repository.usecase.InquiryGiveBackUseCase
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackResponse
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackRequest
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

class GiveBackChequeDetailViewModel @Inject constructor(
    private val getInquiryGiveBackUseCase: InquiryGiveBackUseCase,
    private val rejectGiveBackUseCase: ChequeRejectGiveBackUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(GiveBackChequeDetailUiState())
    val uiState: StateFlow<GiveBackChequeDetailUiState> get() = _uiState.asStateFlow()

    /**
     * Conflated, so if the collector lags only the latest unread response is kept; receiveAsFlow
     * hands each value to a single collector.
     */
    private val effectChannel = Channel<ChequeGiveBackResponse?>(Channel.Factory.CONFLATED)
    val effect: Flow<ChequeGiveBackResponse?> get() = effectChannel.receiveAsFlow()
    fun inquiryTransfer(sayadId: String) {
        // Loading is set before the coroutine starts, so the UI shows it immediately.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val response = getInquiryGiveBackUseCase.invoke(InquiryGiveBackRequest(sayadId))
            when (response) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)
                }
                is DataResponse.Success -> {
                    _uiState.update { it.copy(isLoading = false, inquiryGiveBackResponse = response.data) }
                    // Success clears loading and stores the data here, then returns early to skip
                    // the reset below; the error branch falls through to it, so loading is cleared
                    // on both paths.
                    return@launch
                }
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun showDetailSheet(){
        // The two sheet flags are independent, so both sheets can be marked visible at once.
        _uiState.update { it.copy(isVisibleSheetState = true) }
    }
    fun hideDetailSheet(){
        _uiState.update { it.copy(isVisibleSheetState = false) }
    }
    fun showGiveBackDetailSheet(){
        _uiState.update { it.copy(isVisibleGiveBackSheetState = true) }
    }
    fun hideGiveBackDetailSheet(){
        _uiState.update { it.copy(isVisibleGiveBackSheetState = false) }
    }

    fun rejectTransferCheque(detail:String,sayadId:String) {
        viewModelScope.launch {
            val respone = rejectGiveBackUseCase.invoke(ChequeGiveBackRequest(detail, sayadId))
            when(respone){
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(UiText.DynamicString(respone.message), SnackType.ERROR)
                    // Returning here means nothing is sent to effect when the rejection fails.
                    return@launch
                }
                is DataResponse.Success -> {
                    SnackBarManager.showMessage(UiText.DynamicString("با موفقیت رد شد"), SnackType.ERROR)
                    // A conflated channel never suspends on send, so this does not wait for a
                    // collector.
                    effectChannel.send(respone.data)
                }
            }
            _uiState.update { it.copy() }
        }
    }
}
