/*
 * Holds the sayad id input, its validation error and the last inquiry response, with the error and
 * response kept in one state flow. At construction, the text field state is wired to
 * SayadIdValidator, and each mapped error is written into sayadIdError. addInquiryResponse stores
 * a response in the same state for any collector.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import co.calrato.data.validators.SayadIdValidator
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderResponse
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AcceptRejectSharedViewModel @Inject constructor(
    private val sayadIdValidator: SayadIdValidator,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    private val _uiState = MutableStateFlow(AcceptRejectChequeSharedUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Created along with the view model, so the typed text lasts as long as the view model does
     * and is observed from init.
     */
    val sayadIdTextFieldState = TextFieldState()

    init {
        observeFieldValidation(
            textFieldState = sayadIdTextFieldState,
            validator = { sayadIdValidator.validate(it) },
            mapper = {
                if (it is ValidationResult.Invalid) {
                    // An Invalid result with a code becomes a localized string, with its args
                    // spread as format arguments; with no code, its raw message is used.
                    it.code?.let { code ->
                        resourceProvider.getString(code, *it.args.toTypedArray())
                    } ?: it.message
                } else {
                    // Any result other than Invalid maps to null, meaning no error text.
                    null
                }
            },
            onError = { error ->
                _uiState.update { it.copy(sayadIdError = error) }
            }
        )
    }

    fun addInquiryResponse(sayadInquiryHolderResponse: SayadInquiryHolderResponse) {
        _uiState.update { it.copy(inquiryHolderResponse = sayadInquiryHolderResponse) }
    }
}
