/*
 * Fetches cheque inquiry data for a Sayad ID and exposes it as a read-only StateFlow.
 * getInquiryData is the only entry point. It clears the previous response, marks the state as
 * refreshing, cancels any running request and launches a new one against the issuer or holder use
 * case. The outcome either stores the response or shows an error snackbar, and both outcomes turn
 * refreshing off.
 */
package co.calrato.feature.cheque.chequeInquiry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryIssuerUseCase
import co.calrato.domain.model.cheque.addCheque.InquiryIssuerRequest
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderRequest
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChequeInquiryResultViewModel @Inject constructor(
    private val chequeInquiryHolderUseCase: ChequeInquiryHolderUseCase,
    private val chequeInquiryIssuerUseCase: ChequeInquiryIssuerUseCase
) : ViewModel() {
    /**
     * Changed only through update, which applies each copy against the value current at that
     * moment.
     */
    private val _uiState = MutableStateFlow(ChequeInquiryUiState())
    val uiState: StateFlow<ChequeInquiryUiState>
        get() = _uiState.asStateFlow()
    private var inquiryJob: Job? = null

    /**
     * Only Section.Issuer uses the issuer use case; every other section goes to the holder use
     * case.
     */
    fun getInquiryData(sayadId: String, selectedTab: Section) {
        // Clearing the response before the request hides the previous cheque while the new one
        // loads.
        _uiState.update { it.copy(inquiryResponse = null, isRefreshing = true) }
        // Earlier launches are cancelled, so with overlapping calls only the latest request sets
        // the state.
        inquiryJob?.cancel()
        inquiryJob = viewModelScope.launch {
            when (val result = if (selectedTab == Section.Issuer)
                chequeInquiryIssuerUseCase.invoke(InquiryIssuerRequest(sayadId))
            else
                chequeInquiryHolderUseCase.invoke(SayadInquiryHolderRequest(sayadId))
            ) {
                is DataResponse.Error -> {
                    // On error the response stays null from the reset above, so the screen shows
                    // no card, and the snackbar shows the message text from the result as it is.
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(result.message),
                        type = SnackType.ERROR
                    )
                    _uiState.update { it.copy(isRefreshing = false) }
                }

                is DataResponse.Success -> {
                    _uiState.update { it.copy(isRefreshing = false, inquiryResponse = result.data) }
                }
            }
        }
    }
}
