/*
 * Drives the transfer cheque detail screen. inquiryTransfer loads inquiry data for a sayadId into
 * the UiState StateFlow, the sheet methods toggle sheet visibility, and rejectTransferCheque
 * submits a rejection. Errors from either use case reach the user only as SnackBarManager messages
 * and are not stored in state. A successful rejection's response is sent through a conflated
 * channel exposed as effect, so the UI handles it as a one-off event; the channel holds at most
 * one unread response, the newest.
 */
package co.calrato.feature.cheque.transferCheque.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.GetInquiryTransfer
import co.calrato.domain.cheque.repository.usecase.RejectTransferCheque
import co.calrato.domain.model.cheque.InquiryTransferChequeRequest
import co.calrato.domain.model.cheque.RejectTransferChequeRequest
import co.calrato.domain.model.cheque.RejectTransferChequeResponse
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransferChequeDetailViewModel @Inject constructor(
    private val getInquiryTransfer: GetInquiryTransfer,
    private val rejectTransferChequeUSeCase: RejectTransferCheque,
) : ViewModel() {

    /**
     * Every change below goes through update, which applies the copy atomically against the
     * current value, so concurrent coroutines cannot overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(TransferChequeDetailUiState())
    val uiState: StateFlow<TransferChequeDetailUiState>
        get() = _uiState.asStateFlow()

    /**
     * CONFLATED means send never suspends, and a response not yet collected is replaced by a newer
     * one.
     */
    private val effectChannel = Channel<RejectTransferChequeResponse>(Channel.CONFLATED)
    val effect: Flow<RejectTransferChequeResponse>
        get() = effectChannel.receiveAsFlow()


    /**
     * Only the latest inquiry job is tracked, so that the next call can cancel it.
     */
    private var inquiryJob: Job? = null

    /**
     * Each call launches its own request and cancels the previous one, so only the latest
     * request can set this result.
     */
    fun inquiryTransfer(sayadId: String) {

        // The previous response is cleared before fetching, so the screen never shows data for an
        // earlier sayadId while loading.
        _uiState.update { it.copy(inquiryTransferResponse = null, isLoading = true) }

        inquiryJob?.cancel()
        inquiryJob = viewModelScope.launch {
            val response =
                getInquiryTransfer(
                    inquiryTransferChequeRequest = InquiryTransferChequeRequest(sayadId = sayadId)
                )
            when (response) {

                is DataResponse.Success -> {

                    _uiState.update {
                        it.copy(
                            inquiryTransferResponse = response.data,
                            isLoading = false,
                        )
                    }
                    // Returning skips the isLoading reset at the end, which the success branch has
                    // already done.
                    return@launch

                }

                is DataResponse.Error -> {

                    // On error, inquiryTransferResponse stays null from the reset above.
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR)
                }
            }

            // Reached only after an error.
            _uiState.update { it.copy(isLoading = false) }
        }
    }


    fun showDetailSheet() {
        _uiState.update {
            it.copy(isVisibleSheetState = true)
        }
    }

    fun hideDetailSheet() {
        _uiState.update {
            it.copy(isVisibleSheetState = false)
        }
    }


    /**
     * detail is sent as the request's description.
     */
    fun rejectTransferCheque(detail : String,sayadId: String) {
        viewModelScope.launch {

            // Unlike inquiryTransfer, no job is kept or cancelled, so repeated calls each run to
            // completion.
            val response = rejectTransferChequeUSeCase.invoke(
                rejectTransferChequeRequest = RejectTransferChequeRequest(
                    description = detail,
                    sayadId = sayadId
                )
            )

            when (response){

                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message =  UiText.DynamicString(response.message), type = SnackType.ERROR)
                    // Returning here skips the state reset below, so on error the state is left as
                    // it was.
                    return@launch
                }

                is DataResponse.Success -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString("با موفقیت رد شد"), type = SnackType.ERROR
                    )
                    // The screen learns of a successful rejection only from this effect, not from
                    // uiState.
                    effectChannel.send(response.data)
                }

            }

            // Reached only after a successful rejection.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    rejectTransferError = null
                )
            }

        }
    }
}
