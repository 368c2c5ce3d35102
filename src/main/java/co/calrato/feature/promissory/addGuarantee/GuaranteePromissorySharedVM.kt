/*
 * Holds the state for a screen that publishes a promissory-note guarantee. It keeps four text
 * fields, checks the national code and promissory ID live, and can fill the address field from a
 * postal-code lookup. Two flows reach the screen: _uiState carries the loading flags and field
 * errors, and a Unit effect fires after a successful publish. The order of calls matters:
 * publishGuarantee sends whatever issuerAddress holds at that moment. That text is either what
 * inquiryAddress wrote earlier or what the user typed.
 */
package co.calrato.feature.promissory.addGuarantee

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.NationalCodeValidator
import co.calrato.data.validators.PromissoryIdValidator
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.promissory.FindAddressRequest
import co.calrato.domain.model.promissory.publish.PublishGuaranteeRequest
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import co.calrato.usecase.GetAddressByPostalCodeUseCase
import co.calrato.usecase.PublishGuaranteeUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class GuaranteePromissorySharedVM @Inject constructor(
    val publishGuaranteeUseCase: PublishGuaranteeUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    val getAddressByPostalCodeUseCase: GetAddressByPostalCodeUseCase,
    private val nationalCodeValidator: NationalCodeValidator,
    private val promissoryIdValidator: PromissoryIdValidator,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    // ════════════════════════════════════════════════════════════
    //  Effects
    // ════════════════════════════════════════════════════════════

    private val effectChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Each get wraps the same conflated channel, so each signal reaches only one collector. A
     * signal sent while no one is collecting is kept until someone collects. Several pending
     * signals collapse into one.
     */
    val effect: Flow<Unit>
        get() = effectChannel.receiveAsFlow()

    // ════════════════════════════════════════════════════════════
    //  UI State
    // ════════════════════════════════════════════════════════════

    private val _uiState = MutableStateFlow(AddGuaranteeUiState())
    /**
     * The screen gets a read-only view, so only this class changes the state, always through
     * update.
     */
    val uiState: StateFlow<AddGuaranteeUiState>
        get() = _uiState.asStateFlow()

    // ════════════════════════════════════════════════════════════
    //  Field Input States
    // ════════════════════════════════════════════════════════════

    val nationalCodeState = TextFieldState()
    val promissoryIdState = TextFieldState()
    /**
     * Only inquiryAddress reads this field. Nothing validates it before it is sent.
     */
    val postalCodeState = TextFieldState()
    /**
     * Either typed by the user or overwritten by inquiryAddress. Its text is sent as
     * guarantorAddress.
     */
    val issuerAddress = TextFieldState()

    // ════════════════════════════════════════════════════════════
    //  Init
    // ════════════════════════════════════════════════════════════

    init {
        // Starts the two validation collectors in viewModelScope, so they run until the ViewModel
        // is cleared.
        observeAllFieldValidation()
    }

    // ════════════════════════════════════════════════════════════
    //  Validation Logic
    // ════════════════════════════════════════════════════════════

    private fun observeAllFieldValidation() {
        // National Code
        viewModelScope.launch {
            // The mapper turns each ValidationResult into an error string. Valid maps to null,
            // which clears nationalCodeError. Invalid maps to a message.
            observeFieldValidation(
                textFieldState = nationalCodeState,
                validator = nationalCodeValidator::validate,
                mapper = { result ->
                    when (result) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid -> {
                            // A resource code wins over the raw message. For example, Invalid(code
                            // = C, args = ["10"]) becomes getString(C, "10"). If the code is null,
                            // result.message is used as it stands.
                            result.code?.let { code ->
                                resourceProvider.getString(code, *result.args.toTypedArray())
                            } ?: result.message
                        }
                    }
                },
                onError = { error ->
                    _uiState.update { it.copy(nationalCodeError = error) }
                }
            )
        }

        // Promissory ID
        viewModelScope.launch {
            // This collector runs separately from the national-code one. Each writes only its own
            // error field, and update applies each change atomically to the same state.
            observeFieldValidation(
                textFieldState = promissoryIdState,
                validator = promissoryIdValidator::validate,
                mapper = { result ->
                    when (result) {
                        is ValidationResult.Valid -> null
                        is ValidationResult.Invalid -> {
                            result.code?.let { code ->
                                resourceProvider.getString(code, *result.args.toTypedArray())
                            } ?: result.message
                        }
                    }
                },
                onError = { error ->
                    _uiState.update { it.copy(promissoryIdError = error) }
                }
            )
        }
    }

    // ════════════════════════════════════════════════════════════
    //  User Actions
    // ════════════════════════════════════════════════════════════

    fun publishGuarantee() {
        // isLoadingGuarantee is set before any work starts. It is cleared at the end on the error,
        // success and no-deposit paths alike.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingGuarantee = true) }

            // First open deposit of the user, if any
            val matchedDeposit = getAllDepositsUseCase()
                .map { deposits ->
                    deposits.firstOrNull { it.depositStatus == DepositStatus.OPEN }
                }
                .firstOrNull()

            // firstOrNull on the flow takes only the first emitted list and then stops collecting.
            // matchedDeposit is null when that list has no OPEN deposit or the flow emits nothing.
            if (matchedDeposit != null) {
                // The request takes a snapshot of the field texts at this moment. Its description
                // is always null.
                val response = publishGuaranteeUseCase(
                    PublishGuaranteeRequest(
                        guarantorIban = matchedDeposit.iban,
                        issuerNationalCode = nationalCodeState.text.toString(),
                        promissoryId = promissoryIdState.text.toString(),
                        description = null,
                        guarantorAddress = issuerAddress.text.toString()
                    )
                )

                // On Error, the server's message is shown as a snackbar. On Success, the screen is
                // signalled through effect.
                when (response) {
                    is DataResponse.Error -> {
                        SnackBarManager.showMessage(
                            message = UiText.DynamicString(response.message),
                            type = SnackType.ERROR
                        )
                    }

                    is DataResponse.Success -> {
                        // Sending on a conflated channel does not suspend, so the loading flag is
                        // cleared right after.
                        effectChannel.send(Unit)
                    }
                }
            } else {
                // No request is sent without an open deposit. The user sees a fixed error message
                // instead.
                SnackBarManager.showMessage(
                    message = UiText.DynamicString("شما حساب فعالی ندارید. لطفا ابتدا حساب باز کنید"),
                    type = SnackType.ERROR
                )
            }

            _uiState.update { it.copy(isLoadingGuarantee = false) }
        }
    }

    /**
     * Looks up an address from the postal code and writes it into issuerAddress. isLoadingAddress
     * stays set while the call runs.
     */
    fun inquiryAddress() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingAddress = true) }

            // The postal code text is passed unchanged, with no validation or trimming.
            val result = getAddressByPostalCodeUseCase(
                FindAddressRequest(postalCodeState.text.toString())
            )

            when (result) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(result.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    // replace(0, length, …) swaps out the whole current text. For example, a
                    // 12-character draft is fully replaced by the fetched address. On Error the
                    // existing text is left as it was.
                    issuerAddress.edit {
                        replace(0, length, result.data.address)
                    }
                }
            }

            // Cleared on both branches, so the loading indicator stops after either result.
            _uiState.update { it.copy(isLoadingAddress = false) }
        }
    }
}
