/*
 * Holds the cheque inquiry screen's shared state, meaning the selected tab and the error for the
 * Sayad ID text field. Starting from init, a coroutine in viewModelScope passes the field's text
 * to promissoryIdValidator. It maps each result to a message or null and writes that into uiState,
 * which the UI collects. changeTab replaces only the selected section.
 */
package co.calrato.feature.cheque.chequeInquiry

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.data.validators.PromissoryIdValidator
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
class ChequeInquirySharedVM @Inject constructor(
    private val promissoryIdValidator: PromissoryIdValidator,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    val sayadIdTextFieldState = TextFieldState()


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
    /**
     * This init block sits below _uiState and sayadIdTextFieldState so both are set before the
     * watcher starts, because initialisers run in textual order.
     */
    init {
        observeSayadValidation()
    }

    // Keeps sayadIdError in sync with the validation result of the Sayad ID field.
    private fun observeSayadValidation() {
    viewModelScope.launch {
        this@ChequeInquirySharedVM.observeFieldValidation(
            textFieldState = sayadIdTextFieldState,
            validator = promissoryIdValidator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> {
                        // A non-null code is resolved as a string resource using args as format
                        // values. With no code, the raw message is shown, and Valid gives null to
                        // clear the error.
                        result.code?.let {
                            resourceProvider.getString(it, *result.args.toTypedArray())
                        } ?: result.message
                    }
                }
            },
            onError = { errorMessage ->
                _uiState.update { state ->
                    state.copy(sayadIdError = errorMessage)
                }
            },
        )
    }
}


}
