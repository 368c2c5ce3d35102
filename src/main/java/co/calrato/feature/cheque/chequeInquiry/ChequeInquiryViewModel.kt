/*
 * Keeps which cheque inquiry tab is selected and exposes it as a read-only StateFlow, using the
 * same ChequeInquiryUiState as the shared view model but without field validation.
 */
package co.calrato.feature.cheque.chequeInquiry

import androidx.lifecycle.ViewModel
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryHolderUseCase
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryIssuerUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ChequeInquiryViewModel @Inject constructor(
    private val chequeInquiryHolderUseCase: ChequeInquiryHolderUseCase,
    private val chequeInquiryIssuerUseCase: ChequeInquiryIssuerUseCase,
) : ViewModel() {


    /**
     * copy keeps the other fields, so switching tabs leaves any response, refresh flag or error as
     * it was.
     */
    fun changeTab(section: Section) {
        _uiState.value = _uiState.value.copy(
            selectedTab = section
        )
    }

    private val _uiState = MutableStateFlow(
        ChequeInquiryUiState()
    )
    val uiState: StateFlow<ChequeInquiryUiState>
        get() = _uiState.asStateFlow()


}
