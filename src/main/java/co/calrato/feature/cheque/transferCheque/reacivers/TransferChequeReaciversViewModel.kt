/*
 * Holds the UI state for choosing cheque transfer receivers: the selected personality type, the
 * selected receiver and the visibility of three sheets. Each method replaces the state through an
 * atomic update that copies it and changes only its own fields. Screens observe the read-only
 * uiState flow.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.lifecycle.ViewModel
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.model.PersonalityType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TransferChequeReaciversViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(TransferChequeReaciversUiState())
    val uiState: StateFlow<TransferChequeReaciversUiState>
        get() = _uiState.asStateFlow()

    /**
     * Passing null clears the selected type.
     */
    fun onTypeSelected(type: PersonalityType?) {
        _uiState.update {
            it.copy(selectedType = type)
        }
    }

    fun showPTypeSheet() {
        _uiState.update { it.copy(isVisiblePTypeSheet = true) }
    }

    fun hidePTypeSheet() {
        _uiState.update { it.copy(isVisiblePTypeSheet = false) }
    }

    /**
     * Stores the receiver and opens its sheet in one update, so no emitted state shows this sheet
     * opening without the new receiver.
     */
    fun showReceiverDetailSheet(receiver: Receiver) {
        _uiState.update {
            it.copy(
                isVisibleReceiverDetailSheet = true,
                selectedReceiver = receiver
            )
        }
    }

    /**
     * Only hides the sheet, so selectedReceiver keeps its last value.
     */
    fun hideReceiverDetailSheet() {
        _uiState.update { it.copy(isVisibleReceiverDetailSheet = false) }
    }


    fun showDetailSheet() = _uiState.update { it.copy(isVisibleDetailSheet = true) }
    fun hideDetailSheet() = _uiState.update { it.copy(isVisibleDetailSheet = false) }
}
