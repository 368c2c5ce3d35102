/*
 * Turns a Sayad ID into a one-off effect. sendData launches a coroutine in viewModelScope that
 * sends a copy of ChequeInquiryIssuerResponse.EMPTY, with only sayadId set, into effectChannel.
 * The screen collects that value through effect. uiState separately exposes a read-only loading
 * flag.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.domain.cheque.repository.usecase.ChequeInquiryIssuerUseCase
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddChequeSayadCodeViewModel @Inject constructor(
    private val chequeInquiryIssuerUseCase: ChequeInquiryIssuerUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(AddChequeSayadIdUiState())
    val uiState: StateFlow<AddChequeSayadIdUiState> = _uiState.asStateFlow()

    /**
     * CONFLATED keeps only the newest value, so if two IDs are sent before anyone reads, the first
     * is dropped. receiveAsFlow hands each value to a single collector.
     */
    private val effectChannel = Channel<ChequeInquiryIssuerResponse>(Channel.CONFLATED)
    val effect: Flow<ChequeInquiryIssuerResponse> = effectChannel.receiveAsFlow()

    fun sendData(sayadId: String) {
        viewModelScope.launch {
            effectChannel.send(ChequeInquiryIssuerResponse.EMPTY.copy(sayadId = sayadId))
        }
    }
}
