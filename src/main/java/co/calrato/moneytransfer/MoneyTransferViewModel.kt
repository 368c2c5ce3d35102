/*
 * Backs a money transfer form. Three text field states hold the source, destination and amount the
 * user types, and a state flow carries loading, field errors, transfer type and the destination
 * owner name. The navigation route is read once at construction: it can prefill the source, and it
 * picks which destination validation rules apply. The validate methods only set error resource ids
 * in the state and do not gate initTransfer, which reads the fields directly, calls the use case
 * and, on success, sends a one-shot effect through a channel. Picking a source also launches a
 * balance refresh in the view model scope.
 */
package co.calrato.moneytransfer

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.DepositAccountValidator
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase
import co.calrato.domain.model.transfer.InitTransferRequest
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.domain.moneytransfer.usecase.InitTransferUseCase
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.moneytransfer.sheet.transfermethod.TransferType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.BankInfo

@HiltViewModel
class MoneyTransferViewModel @Inject constructor(
    private val initTransferUseCase: InitTransferUseCase,
    private val refreshDepositBalanceUseCase: RefreshDepositBalanceUseCase,
    private val depositAccountValidator: DepositAccountValidator,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val initScreenRoute = savedStateHandle.toRoute<MoneyTransferGraph>()
    /**
     * fromKartabl is nullable; only an explicit true switches destination validation to the
     * deposit account validator, and null counts as false.
     */
    private val initFromKartabl: Boolean = initScreenRoute.fromKartabl == true

    /**
     * A channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector receives. Each effect is delivered once to one collector and, unlike state, is
     * never replayed.
     */
    private val _effect: Channel<TransferEffect> = Channel<TransferEffect>()
    val effect: Flow<TransferEffect>
        get() = _effect.receiveAsFlow()
    val amountFieldState: TextFieldState = TextFieldState()
    val transferDestinationFieldState: TextFieldState = TextFieldState()
    val sourceTextFieldState: TextFieldState = TextFieldState()
    private val _uiState = MutableStateFlow(TransferUiState())
    val uiState: StateFlow<TransferUiState> = _uiState.asStateFlow()
    init {
        // Prefill the source field from the navigation route, if given
        initScreenRoute.sourceNumber?.let { sourceNumber ->
            sourceTextFieldState.clearText()
            // Because the field is cleared first, appending leaves exactly the route's source
            // number in it.
            sourceTextFieldState.edit {
                append(sourceNumber)
            }
            // The route value is passed on as a deposit number for the balance refresh.
            refreshSelectedSourceBalance(sourceNumber)
        }
    }

    fun initTransfer() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val response = initTransferUseCase(
                request = InitTransferRequest(
                    source = sourceTextFieldState.text.toString(),
                    destination = transferDestinationFieldState.text.toString(),
                    amount = amountFieldState.text.toString().toLongOrNull() ?: 0L,
                ),
            )
            when (response) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message), type = SnackType.ERROR,
                    )
                }

                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            destinationOwnerName = response.data.owners.joinToString("و") {
                                it.fullname
                            },
                        )
                    }
                    _effect.send(
                        TransferEffect.InitTransferSuccessfully(
                            initResponse = response.data,
                        ),
                    )
                }
            }
            // The error branch does not clear loading itself and relies on this line.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun setTransferDestinationFieldText(text: String) {
        transferDestinationFieldState.edit {
            // Replacing the range 0 to length swaps the whole content in a single edit.
            replace(0, length, text)
        }
    }

    private fun refreshBalance(depositNumber: String) {
        viewModelScope.launch {
            refreshDepositBalanceUseCase(
                depositNumber = depositNumber,
            )
        }
    }

    fun setSourceAccount(sourceDeposit: DepositSheetModel) {
        // The balance refresh always uses the deposit number, even when the field ends up showing
        // a card number.
        refreshSelectedSourceBalance(depositNumber = sourceDeposit.depositNumber)
        sourceTextFieldState.clearText()
        sourceTextFieldState.edit {
            append(
                sourceDeposit.cardNumber.filter { it.isDigit() }.ifEmpty {
                    sourceDeposit.depositNumber
                },
            )
        }
    }

    fun setTransferType(transferType: TransferType) {
        _uiState.update {
            it.copy(
                transferType = transferType,
            )
        }
    }

    fun refreshSelectedSourceBalance(depositNumber: String) {
        refreshBalance(depositNumber)
    }

    fun validateSourceInput() {
        // Trimming makes whitespace-only input count as empty. Only emptiness is checked here, not
        // the format.
        val input = sourceTextFieldState.text.toString().trim()

        if (input.isEmpty()) {
            _uiState.update { it.copy(sourceFieldError = R.string.required_field_error) }
        } else {
            _uiState.update { it.copy(sourceFieldError = null) }
        }
    }

    fun validateAmountInput() {
        val input = amountFieldState.text.toString().trim()

        if (input.isEmpty()) {
            _uiState.update { it.copy(amountFieldError = R.string.required_field_error) }
        } else {
            _uiState.update { it.copy(amountFieldError = null) }
        }
    }

    fun validateDestinationInput() {
        val input = transferDestinationFieldState.text.toString().trim()
        // Separators and letters are dropped, so "1234 5678" becomes "12345678" for the validator
        // and length checks.
        val numericInput = input.filter { it.isDigit() }

        if (initFromKartabl) {
            val result = depositAccountValidator.validate(numericInput)
            when (result) {
                is ValidationResult.Valid -> {
                    _uiState.update { it.copy(destinationFieldError = null) }
                }

                is ValidationResult.Invalid -> {
                    // Any error code not matched below falls back to the required-field message.
                    when (result.code) {
                        ValidationErrorCode.INPUT_MUST_BE_NUMERIC -> {
                            _uiState.update { it.copy(destinationFieldError = R.string.deposit_account_numeric_error) }
                        }

                        ValidationErrorCode.INPUT_INVALID_LENGTH -> {
                            _uiState.update { it.copy(destinationFieldError = R.string.deposit_account_length_error) }
                        }

                        else -> {
                            _uiState.update { it.copy(destinationFieldError = R.string.required_field_error) }
                        }
                    }
                }
            }
        } else {
            // This check runs before the empty check, so when both fields are blank the
            // same-as-source error wins. It compares trimmed raw text, so "1234-5678" and
            // "12345678" count as different.
            if (input == sourceTextFieldState.text.toString().trim()) {
                _uiState.update { it.copy(destinationFieldError = R.string.transfer_destination_same_as_source_error) }
            } else if (input.isEmpty()) {
                _uiState.update { it.copy(destinationFieldError = R.string.required_field_error) }
            } else if (BankInfo.isCardNumber(numericInput)) {
                // A card match requires exactly 16 digits after filtering.
                if (numericInput.length != 16) {
                    _uiState.update { it.copy(destinationFieldError = R.string.card_length_error) }
                } else {
                    _uiState.update { it.copy(destinationFieldError = null) }
                }
            } else if (BankInfo.isIbanNumber(numericInput)) {
                // An IBAN match requires exactly 24 digits after filtering, with any letters
                // already stripped.
                if (numericInput.length != 24) {
                    _uiState.update { it.copy(destinationFieldError = R.string.iban_length_error) }
                } else {
                    _uiState.update { it.copy(destinationFieldError = null) }
                }
            } else {
                // Non-empty input that matches neither a card nor an IBAN gets no error.
                _uiState.update { it.copy(destinationFieldError = null) }
            }
        }
    }
}
