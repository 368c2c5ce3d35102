/*
 * Holds the state for issuing a promissory note: text field states for user input, a StateFlow of
 * loading flags, sheet visibility and validation errors, and a conflated channel that signals a
 * successful publish once. Validators are attached to the fields in init, and each one writes its
 * error into the UI state. inquiryAddress fills the issuer address from the postal code field.
 * publishPromissory looks up an open deposit, builds a PublishRequest from the current field texts
 * and state, and sends the effect on success. Both async actions set their loading flag before the
 * call and clear it after either outcome.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.MobileValidator
import co.calrato.data.validators.NationalCodeValidator
import co.calrato.data.validators.OptionalDetailValidator
import co.calrato.data.validators.PersianFullNameValidator
import co.calrato.data.validators.PostalCodeValidator
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.promissory.DueDateType
import co.calrato.domain.model.promissory.FindAddressRequest
import co.calrato.domain.model.promissory.RecipientType
import co.calrato.domain.model.promissory.publish.PublishRequest
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import co.calrato.usecase.GetAddressByPostalCodeUseCase
import co.calrato.usecase.PublishPromissoryUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IssuePromissorySharedViewModel @Inject constructor(
    val publishPromissoryUseCase: PublishPromissoryUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    val getAddressByPostalCodeUseCase: GetAddressByPostalCodeUseCase,
    private val optionalDetailValidator: OptionalDetailValidator,
    private val postalCodeValidator: PostalCodeValidator,
    private val persianFullNameValidator: PersianFullNameValidator,
    private val mobileValidator: MobileValidator,
    private val nationalCodeValidator: NationalCodeValidator,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    // --- Field States ---
    val realCustomerFullName = TextFieldState()
    val realCustomerNationalCode = TextFieldState()
    val realCustomerMobileNumber = TextFieldState()
    val description = TextFieldState()
    val amount = TextFieldState()
    /**
     * Starts with preset non-empty text. clearValues does not reset it, so the field keeps its
     * last value, and that value is sent as both issuerAddress and paymentPlace.
     */
    val issuerAddress = TextFieldState("تهران")
    val postalCodeState = TextFieldState()
    val dueDate = TextFieldState()

    // --- Side Effect Channel ---
    private val effectChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * The channel is CONFLATED, so an undelivered signal is replaced rather than queued.
     * receiveAsFlow hands each signal to only one collector, once.
     */
    val effect: Flow<Unit> = effectChannel.receiveAsFlow()

    // --- UI State ---
    private val _uiState = MutableStateFlow(NewPromissoryUiState())
    val uiState: StateFlow<NewPromissoryUiState> = _uiState.asStateFlow()

    fun setRealReceiver(isRealReceiver: Boolean) {
        // Sets the flag that publishPromissory maps to RecipientType.REAL (true) or
        // RecipientType.BANK (false).
        _uiState.value = _uiState.value.copy(isRealReceiver = isRealReceiver)
    }

    fun inquiryAddress() {
        viewModelScope.launch {
            // The flag is cleared at the end of the coroutine after both the Error and Success
            // branches, so the UI leaves the loading state either way.
            _uiState.update { it.copy(isLoadingAddress = true) }

            val result = getAddressByPostalCodeUseCase(
                FindAddressRequest(postalCode = postalCodeState.text.toString())
            )
            when (result) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(result.message),
                        type = SnackType.ERROR,
                    )
                }

                is DataResponse.Success -> {
                    // Replaces the whole current text, from 0 to length, instead of appending. If
                    // the field holds "abc" and the returned address is "xyz", the result is
                    // "xyz".
                    issuerAddress.edit { replace(0, length, result.data.address) }
                }
            }

            _uiState.update { it.copy(isLoadingAddress = false) }
        }
    }

    fun publishPromissory() {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(isLoadingPublish = true)
            }

            // Takes only the first emission of the deposits flow and picks the first OPEN deposit
            // in that list. If the list has no open deposit, or the flow ends without emitting,
            // deposit is null and the else branch runs.
            val deposit = getAllDepositsUseCase()
                .map { list -> list.firstOrNull { it.depositStatus == DepositStatus.OPEN } }
                .firstOrNull()

            if (deposit != null) {
                // The due date type comes from UI state set by setDueDateType. It is passed to the
                // use case next to the request, not inside it.
                val dueDateType = uiState.value.dueDateType
                // Every field is sent as raw text, including amount and dueDate. The recipient
                // name, national code and phone are filled in for BANK recipients too.
                // transferable is always false.
                val request = PublishRequest(
                    recipientType = if (uiState.value.isRealReceiver) RecipientType.REAL else RecipientType.BANK,
                    iban = deposit.iban,
                    recipientNationalCode = realCustomerNationalCode.text.toString(),
                    recipientPhone = realCustomerMobileNumber.text.toString(),
                    recipientFullName = realCustomerFullName.text.toString(),
                    issuerAddress = issuerAddress.text.toString(),
                    amount = amount.text.toString(),
                    dueDate = dueDate.text.toString(),
                    description = description.text.toString(),
                    transferable = false,
                    paymentPlace = issuerAddress.text.toString(),
                )
                when (val result = publishPromissoryUseCase(request, dueDateType)) {
                    is DataResponse.Error -> {
                        SnackBarManager.showMessage(
                            message = UiText.DynamicString(result.message),
                            type = SnackType.ERROR,
                        )
                    }

                    is DataResponse.Success -> {
                        // On a CONFLATED channel, send does not suspend, so the loading flag below
                        // is cleared right away.
                        effectChannel.send(Unit)
                    }
                }
            } else {
                // Reached when no OPEN deposit was found. No publish call is made.
                SnackBarManager.showMessage(
                    message = UiText.DynamicString(""),
                    type = SnackType.ERROR,
                )
            }
            // Runs after all three outcomes: publish error, publish success and no open deposit.
            _uiState.update { it.copy(isLoadingPublish = false) }
        }
    }

    fun setDueDateType(type: DueDateType) {
        _uiState.update { it.copy(dueDateType = type) }
    }

    /**
     * Each toggle changes only its own flag, so several sheets can be flagged visible at once.
     */
    fun showAddressSheet() = _uiState.update { it.copy(showAddressSheet = true) }
    fun hideAddressSheet() = _uiState.update { it.copy(showAddressSheet = false) }
    fun showDueDateSheet() = _uiState.update { it.copy(showDueDateSheet = true) }
    fun hideDueDateSheet() = _uiState.update { it.copy(showDueDateSheet = false) }
    fun showDatePickerSheet() = _uiState.update { it.copy(showDatePickerSheet = true) }
    fun hideDatePickerSheet() = _uiState.update { it.copy(showDatePickerSheet = false) }

    /**
     * Clears six fields, leaving issuerAddress and dueDate as they are. Error fields and flags in
     * uiState are not changed here.
     */
    fun clearValues() {
        realCustomerFullName.clearText()
        realCustomerNationalCode.clearText()
        realCustomerMobileNumber.clearText()
        description.clearText()
        amount.clearText()
        postalCodeState.clearText()
    }

    /**
     * Kotlin runs initializers in declaration order. This block comes after all the field
     * properties, so every TextFieldState already exists when the observers attach.
     */
    init {
        observeAllFieldValidation()
    }

    // --- Validation Observers ---
    fun observeAllFieldValidation() {
        // The description and postal code observers pass no mapper, so the error value they write
        // depends on observeFieldValidation's own handling.
        observeFieldValidation(
            textFieldState = description,
            validator = optionalDetailValidator::validate,
            onError = { error -> _uiState.update { it.copy(detailError = error) } },
        )
        observeFieldValidation(
            textFieldState = postalCodeState,
            validator = postalCodeValidator::validate,
            onError = { error -> _uiState.update { it.copy(postalCodeError = error) } },
        )
        // The mapper turns Valid into null, which clears the error. Invalid becomes the resource
        // string for its code, formatted with its args, or falls back to its message when code is
        // null. For example, a code with args ["10"] gives getString(code, "10").
        observeFieldValidation(
            textFieldState = realCustomerFullName,
            validator = persianFullNameValidator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null

                    is ValidationResult.Invalid ->
                        result.code?.let { code ->
                            resourceProvider.getString(code, *result.args.toTypedArray())
                        } ?: result.message
                }
            },
            onError = { error ->
                _uiState.update {
                    // A null error here removes the name error from the state.
                    it.copy(nameError = error)
                }
            },
        )

        // Uses the same Valid-to-null and code-or-message mapping as the name field, and writes to
        // nationalCodeError.
        observeFieldValidation(
            textFieldState = realCustomerNationalCode,
            validator = nationalCodeValidator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null

                    is ValidationResult.Invalid ->
                        result.code?.let { code ->
                            resourceProvider.getString(code, *result.args.toTypedArray())
                        } ?: result.message
                }
            },
            onError = { error -> _uiState.update { it.copy(nationalCodeError = error) } },
        )
        // Same mapping again. The result is stored in mobileError.
        observeFieldValidation(
            textFieldState = realCustomerMobileNumber,
            validator = mobileValidator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null

                    is ValidationResult.Invalid ->
                        result.code?.let { code ->
                            resourceProvider.getString(code, *result.args.toTypedArray())
                        } ?: result.message
                }
            },
            onError = { error -> _uiState.update { it.copy(mobileError = error) } },
        )
    }
}
