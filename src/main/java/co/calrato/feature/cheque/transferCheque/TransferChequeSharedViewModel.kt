/*
 * Holds the state shared by the cheque-transfer screens: four text field states, a receiver list,
 * an optional inquiry response, and per-field error messages. On construction it starts three
 * coroutines that watch the Sayad ID, name and national ID fields and write each validation
 * message into the matching error property of the UI state. Receivers are added and removed
 * through the state flow, and getChequeTransferRequest reads the text fields and receiver list
 * when it is called to build a TransferChequeRequest.
 */
package co.calrato.feature.cheque.transferCheque

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.data.validators.ContactNameValidator
import co.calrato.data.validators.NationalCodeValidator
import co.calrato.data.validators.PromissoryIdValidator
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.domain.model.cheque.TransferChequeRequest
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.addChequeReacivers.toDomain
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransferChequeSharedViewModel @Inject constructor(
    private val promissoryIdValidator: PromissoryIdValidator,
    private val contactNameValidator: ContactNameValidator,
    private val nationalCodeValidator: NationalCodeValidator,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * The mutable flow stays private so that only this ViewModel changes the state, and screens
     * observe a read-only view through uiState.
     */
    private val _uiState = MutableStateFlow(TransferChequeSharedUiState())
    val uiState: StateFlow<TransferChequeSharedUiState>
        get() = _uiState.asStateFlow()

    /**
     * These states live in the ViewModel, so every screen that shares it reads and edits the same
     * text. The detail field has no validator.
     */
    val sayadIdTextFieldState = TextFieldState()
    val detailTextFieldState = TextFieldState()
    val nameTextFieldState = TextFieldState()
    val nationalIdTextFieldState = TextFieldState()

    /**
     * Each observer runs in viewModelScope, so validation stays active until the ViewModel is
     * cleared.
     */
    init {
        observeSayadValidation()
        observeNameValidation()
        observeNationalIdValidation()
    }

    /**
     * The mapper turns Valid into null, which clears the error, and turns Invalid into a message.
     * When a resource code is present, the code is resolved with its args spread as format
     * arguments, and otherwise the raw message is used, which may itself be null.
     */
    private fun observeSayadValidation() {
        viewModelScope.launch {
            observeFieldValidation(
                sayadIdTextFieldState,
                validator = promissoryIdValidator::validate,
                mapper = {
                    when (it) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid ->
                            it.code?.let { code ->
                                resourceProvider.getString(code, *it.args.toTypedArray())
                            } ?: it.message
                    }
                },
                onError = { errorMessage ->
                    _uiState.update { it.copy(sayadIdError = errorMessage) }
                }
            )
        }
    }

    /**
     * This follows the same mapping as the Sayad observer but writes into nameError.
     */
    private fun observeNameValidation() {
        viewModelScope.launch {
            observeFieldValidation(
                nameTextFieldState,
                validator = contactNameValidator::validate,
                mapper = {
                    when (it) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid ->
                            it.code?.let { code ->
                                resourceProvider.getString(code, *it.args.toTypedArray())
                            } ?: it.message
                    }
                },
                onError = { errorMessage ->
                    _uiState.update { it.copy(nameError = errorMessage) }
                }
            )
        }
    }

    /**
     * This follows the same mapping again and writes into nationalIdError.
     */
    private fun observeNationalIdValidation() {
        viewModelScope.launch {
            observeFieldValidation(
                nationalIdTextFieldState,
                validator = nationalCodeValidator::validate,
                mapper = {
                    when (it) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid ->
                            it.code?.let { code ->
                                resourceProvider.getString(code, *it.args.toTypedArray())
                            } ?: it.message
                    }
                },
                onError = { errorMessage ->
                    _uiState.update { it.copy(nationalIdError = errorMessage) }
                }
            )
        }
    }

    /**
     * The receiver is appended with list plus, so an equal receiver added twice appears twice. The
     * success snackbar is shown only after the state update, in a coroutine of its own.
     */
    fun onAddReceiver(
        receiver: Receiver,
    ) {
        _uiState.update { it.copy(receivers = it.receivers + receiver) }

        viewModelScope.launch {
            SnackBarManager.showMessage(
                UiText.DynamicString("گیرنده با موفقیت افزوده شد"),
                SnackType.SUCCESS
            )
        }
    }

    /**
     * List minus removes only the first element equal to the receiver. If no element is equal, the
     * list is unchanged.
     */
    fun onRemoveReceiver(receiver: Receiver) {
        _uiState.update { it.copy(receivers = it.receivers - receiver) }
    }

    /**
     * Passing null clears any inquiry response stored earlier.
     */
    fun setInquiryTransfer(inquiryTransferResponse: InquiryTransferResponse?) {
        _uiState.update {
            it.copy(inquiryTransferResponse = inquiryTransferResponse)
        }
    }

    fun getChequeTransferRequest(): TransferChequeRequest {
        return TransferChequeRequest(
            description = detailTextFieldState.text.toString(),
            receivers = uiState.value.receivers.map { it.toDomain() },
            sayadId = sayadIdTextFieldState.text.toString(),
        )
    }
}
