/*
 * Holds the state of a screen for entering cheque receivers: two text fields for a receiver's name
 * and national code, plus an immutable UI state object published through a state flow. At
 * construction it starts one coroutine per field, handing observeFieldValidation the field, its
 * validator, a result-to-message mapper and a callback that writes into the matching error slot.
 * The public methods only copy the state with new sheet flags, the chosen type or the selected
 * receiver.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.data.validators.NationalCodeValidator
import co.calrato.data.validators.PersianFullNameValidator
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.cheque.addCheque.model.PersonalityType
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddChequeReceiversViewModel @Inject constructor(
    private val receiverNameValidator: PersianFullNameValidator,
    private val nationalCodeValidator: NationalCodeValidator,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {
    /**
     * Every change goes through update, which applies each copy atomically, so writes from the
     * validation coroutines and from UI callbacks don't drop each other's fields.
     */
    private val _uiState = MutableStateFlow(AddChequeReceiversUiState())

    // TextFieldState for the receiver's name
    val nameFieldState = TextFieldState()

    // TextFieldState for the receiver's national code
    val nationalCodeFieldState = TextFieldState()

    /**
     * Exposes a read-only view, so callers can observe the state but only this class can change
     * it.
     */
    val uiState: StateFlow<AddChequeReceiversUiState>
        get() = _uiState.asStateFlow()

    /**
     * Both coroutines run in viewModelScope, so they are cancelled when the view model is cleared.
     */
    init {
        // Launch coroutine to observe and validate the name field
        viewModelScope.launch {
            // The mapper yields null for a Valid result, meaning no message. An Invalid result
            // with a code becomes the localized string for that code, formatted with the result's
            // args. When the code is null, it falls back to the result's own message.
            observeFieldValidation(
                textFieldState = nameFieldState,
                validator = receiverNameValidator::validate,
                mapper = { result ->
                    when (result) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid -> result.code?.let {
                            resourceProvider.getString(
                                it,
                                *result.args.toTypedArray(),
                            )
                        } ?: result.message
                    }
                },
                onError = { errorMsg ->
                    _uiState.update { it.copy(nameError = errorMsg) }
                },
            )
        }

        // Launch coroutine to observe and validate the national code field
        viewModelScope.launch {
            // Uses the same mapping as the name field, but with the national code validator, and
            // the message lands in nationalIdError.
            observeFieldValidation(
                textFieldState = nationalCodeFieldState,
                validator = nationalCodeValidator::validate,
                mapper = { result ->
                    when (result) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid -> result.code?.let {
                            resourceProvider.getString(
                                it,
                                *result.args.toTypedArray(),
                            )
                        } ?: result.message
                    }
                },
                onError = { errorMsg ->
                    _uiState.update { it.copy(nationalIdError = errorMsg) }
                },
            )
        }
    }

    /**
     * Updates the personality type selected in the UI state.
     *
     * @param type The new personality type to be selected.
     */
    fun onTypeSelected(type: PersonalityType?) {
        // Passing null clears the current selection.
        _uiState.update {
            it.copy(selectedType = type)
        }
    }

    /**
     * Shows the sheet for selecting the personality type.
     */
    fun showPTypeSheet() {
        _uiState.update {
            it.copy(isVisiblePTypeSheet = true)
        }
    }

    /**
     * Hides the sheet for selecting the personality type.
     */
    fun hidePTypeSheet() {
        _uiState.update {
            it.copy(isVisiblePTypeSheet = false)
        }
    }

    /**
     * Shows the receiver detail sheet for the given receiver.
     */
    fun showReceiverDetailSheet(receiver: Receiver) {
        // Setting the receiver in the same update as the flag means observers never see the sheet
        // open with an older receiver.
        _uiState.update {
            it.copy(
                isVisibleReceiverDetailSheet = true,
                selectedReceiver = receiver,
            )
        }
    }

    /**
     * Hides the receiver detail sheet.
     */
    fun hideReceiverDetailSheet() {
        // The receiver is left in selectedReceiver, and the next show call replaces it.
        _uiState.update {
            it.copy(
                isVisibleReceiverDetailSheet = false,
            )
        }
    }
}
