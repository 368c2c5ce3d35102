/*
 * Holds state shared by the give-back screens: text field states for the Sayad ID and a detail
 * text, and a flow holding a stored inquiry response and a Sayad ID error. Creating the ViewModel
 * starts Sayad ID validation, which maps valid results to null and invalid ones to a message.
 * setInquiryTransfer stores a response, and getChequeTransferRequest reads both fields into a
 * request.
 */
package co.calrato.feature.cheque.giveBack

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.data.validators.SayadIdValidator
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChequeGiveBackSharedVM
@Inject
constructor(
    private val sayadIdValidator: SayadIdValidator,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    val sayadIdTextFieldState = TextFieldState()
    val detailTextFieldState = TextFieldState()

    // The mutable flow stays private; uiState gives a read-only view, and the getter builds a new
    // wrapper on each access.
    private val _uiState = MutableStateFlow(GiveBackChequeSharedUiState())
    val uiState: StateFlow<GiveBackChequeSharedUiState>
        get() = _uiState.asStateFlow()

    init {
        observeSayadValidation()
    }

    private fun observeSayadValidation() {
        // Launched in viewModelScope, so the observation is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            observeFieldValidation(
                sayadIdTextFieldState,
                sayadIdValidator::validate,
                { result ->
                    when (result) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid -> {
                            // An invalid result with a resource code is resolved using its args as
                            // format arguments, falling back to the raw message if the lookup
                            // returns null; without a code, the raw message is used.
                            val res = result.code
                            if (res != null)
                                resourceProvider.getString(res, *result.args.toTypedArray()) ?: result.message
                            else
                                result.message
                        }
                    }
                },
                { error ->
                    _uiState.update { it.copy(sayadIdError = error) }
                }
            )
        }
    }


    fun setInquiryTransfer(inquiryGiveBackResponse: InquiryGiveBackResponse?) {
        _uiState.update { it.copy(inquiryGiveBackResponse = inquiryGiveBackResponse) }
    }

    // Reads both fields' text when called, passing the detail text first and then the Sayad ID.
    fun getChequeTransferRequest(): ChequeGiveBackRequest {
        return ChequeGiveBackRequest(
            detailTextFieldState.text.toString(),
            sayadIdTextFieldState.text.toString()
        )
    }
    
}
