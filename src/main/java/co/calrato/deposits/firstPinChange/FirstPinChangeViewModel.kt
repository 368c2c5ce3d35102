/*
 * Runs a screen that sets a card's first PIN. Six text fields hold the input, and one
 * MutableStateFlow of FirstPinChangeUiState carries the errors, the visibility flags and the
 * progress flag. On creation, the route may prefill the source card, and the CVV2, new PIN and
 * repeat PIN fields are wired to validators whose results are written back as error strings. Cards
 * from GetAllCardsUseCase are exposed as deposit sheet models. submit builds the YYMM expiry and
 * calls SetFirstPinUseCase, reporting through the state or a snackbar.
 */
package co.calrato.deposits.firstPinChange

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.Cvv2Validator
import co.calrato.data.validators.PinValidator
import co.calrato.deposits.FirstPinChangeRoute
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.card.SetFirstPinUseCase
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.domain.model.validator.toErrorOrNull
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Builds the expiry date as YYMM, each part zero-padded to two digits; blank parts are left out.
fun buildExpDate(
    expiryMonth: String,
    expiryYear: String
): String {
    // For example, month " 3" and year "27" trim to "3" and "27", pad to "03" and "27", and the
    // result is "2703"; a blank month gives just "27".
    val mm = expiryMonth.trim().takeIf { it.isNotEmpty() }?.padStart(2, '0').orEmpty()
    val yy = expiryYear.trim().takeIf { it.isNotEmpty() }?.padStart(2, '0').orEmpty()
    return "$yy$mm"
}

@HiltViewModel
class FirstPinChangeViewModel @Inject constructor(
    private val cvv2Validator: Cvv2Validator,
    private val pinValidator: PinValidator,
    private val resourceProvider: ResourceProvider,
    private val savedStateHandle: SavedStateHandle,
    getAllCardsUseCase: GetAllCardsUseCase,
    private val setFirstPinUseCase: SetFirstPinUseCase,
) : ViewModel() {

    /**
     * Every mutation goes through update, which replaces the whole state with a copy, so callers
     * reading uiState only ever see complete snapshots.
     */
    private val _uiState = MutableStateFlow(FirstPinChangeUiState())
    val uiState: StateFlow<FirstPinChangeUiState>
        get() = _uiState.asStateFlow()

    /**
     * Field text lives in these TextFieldStates rather than in the UI state; validation and submit
     * read their current text directly.
     */
    val sourceFieldState = TextFieldState()
    val cvv2TextFieldState = TextFieldState()
    val expiryMonthFieldState = TextFieldState()
    val expiryYearFieldState = TextFieldState()
    val newPinFieldState = TextFieldState()
    val repeatPinFieldState = TextFieldState()

    /**
     * Clearing before appending replaces the previous value instead of concatenating to it; any
     * earlier "source required" error is dropped because a source now exists.
     */
    fun setSourceAccount(source: String) {
        sourceFieldState.clearText()
        sourceFieldState.edit {
            append(source)
        }
        _uiState.update {
            it.copy(sourceError = null)
        }
    }

    fun showDepositsSheet() {
        _uiState.update { it.copy(isVisibleDepositsSheet = true) }
    }

    fun hideDepositsSheet() {
        _uiState.update { it.copy(isVisibleDepositsSheet = false) }
    }

    fun setFilter(depositFilter: DepositFilter) {
        _uiState.update { it.copy(depositFilter = depositFilter) }
    }

    /**
     * The confirmation sheet is closed by the success path of submit as well as by this pair of
     * methods.
     */
    fun showPinConfirmationSheet() {
        _uiState.update { it.copy(isVisiblePinConfirmationSheet = true) }
    }

    fun hidePinConfirmationSheet() {
        _uiState.update { it.copy(isVisiblePinConfirmationSheet = false) }
    }

    fun hideSuccessDialog() {
        _uiState.update { it.copy(showSuccessDialog = false) }
    }

    /**
     * The source is prefilled before the validators are wired, so a card number passed in the
     * route appears without user input.
     */
    init {
        val route = savedStateHandle.toRoute<FirstPinChangeRoute>()
        route.cardNumber?.let { setSourceAccount(it) }

        // Each mapper turns Valid into null and Invalid into a message: a resource string built
        // from the code and its args when a code is present, otherwise the result's own message.
        observeFieldValidation(
            cvv2TextFieldState,
            validator = cvv2Validator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid ->
                        result.code?.let { resourceProvider.getString(it, *result.args.toTypedArray()) } ?: result.message
                }
            },
            onError = { error -> _uiState.update { it.copy(cvv2Error = error) } }
        )

        // Pin Validator
        observeFieldValidation(
            newPinFieldState,
            validator = pinValidator::validate,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid ->
                        result.code?.let { resourceProvider.getString(it, *result.args.toTypedArray()) } ?: result.message
                }
            },
            onError = { error ->
                _uiState.update { it.copy(newPinError = error) }
                // Re-check the repeat field against the edited new PIN; its format errors are kept.
                val repeatPin = repeatPinFieldState.text.toString()
                if (repeatPin.isNotEmpty() && pinValidator.validate(repeatPin) is ValidationResult.Valid) {
                    // With new PIN "1234" and repeat "1235", both assumed format-valid, this sets
                    // the mismatch message; when the new PIN is changed to "1235", it becomes
                    // null.
                    _uiState.update { it.copy(repeatPinError = validateRepeatPin(repeatPin).toErrorOrNull()) }
                }
            }
        )

        // Repeat Pin Validator + Cross Validation
        observeFieldValidation(
            repeatPinFieldState,
            validator = ::validateRepeatPin,
            mapper = { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid ->
                        result.code?.let { resourceProvider.getString(it, *result.args.toTypedArray()) } ?: result.message
                }
            },
            onError = { error -> _uiState.update { it.copy(repeatPinError = error) } }
        )
    }


    /**
     * The format check runs first, and a mismatch is reported only when the repeat PIN passes it;
     * otherwise the validator's own result, Valid or Invalid, is returned unchanged.
     */
    private fun validateRepeatPin(text: String): ValidationResult {
        val basicCheck = pinValidator.validate(text)
        // The comparison reads the new PIN field at call time, so the result depends on what that
        // field holds when the repeat text is validated.
        return if (basicCheck is ValidationResult.Valid && text != newPinFieldState.text.toString()) {
            ValidationResult.Invalid(
                message = "\u0631\u0645\u0632\u0647\u0627 \u0628\u0627 \u0647\u0645 \u0645\u0637\u0627\u0628\u0642\u062a \u0646\u062f\u0627\u0631\u0646\u062f"
            )
        } else {
            basicCheck
        }
    }

    /**
     * WhileSubscribed(5000) keeps collecting the cards for five seconds after the last subscriber
     * leaves, and until the first emission the value is a pair of empty lists.
     */
    val deposits = getAllCardsUseCase.invoke().map { cards ->
        val models = cards.map {
            // Cards are reshaped into the deposit sheet model: the card id becomes its id, and the
            // name is left blank.
            DepositSheetModel(
                id = it.cardId,
                cardNumber = it.cardNumber,
                depositNumber = it.depositNumber,
                name = "",
                isFavorite = it.isFavorite,
                expireDate = it.expireDate
            )
        }
        // Only the first list of the pair is filled; the second list is always empty.
        Pair(models, emptyList<DepositSheetModel>())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = Pair(emptyList(), emptyList())
    )

    /**
     * Only the source is checked here; the field errors held in the state are not consulted before
     * the request is sent.
     */
    fun submit() {
        viewModelScope.launch {
            val source =
                sourceFieldState.text.toString().trim()
            // An empty source sets its error and returns before isSubmitInProgress is raised, so
            // no request is made and no progress state has to be undone.
            if (source.isEmpty()) {
                _uiState.update { it.copy(sourceError = "\u0627\u0646\u062a\u062e\u0627\u0628 \u062d\u0633\u0627\u0628 \u0645\u0628\u062f\u0627 \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a") }
                return@launch
            }

            // The progress flag is set before the suspending call and cleared on both outcomes
            // further down.
            _uiState.update { it.copy(sourceError = null, isSubmitInProgress = true) }

            // The month and year fields go through buildExpDate, so a value like "5" becomes "05"
            // before it is sent.
            val expDate = buildExpDate(
                expiryMonth = expiryMonthFieldState.text.toString(),
                expiryYear = expiryYearFieldState.text.toString(),
            )
            val newPin = newPinFieldState.text.toString()
            val cvv2 = cvv2TextFieldState.text.toString()
            // The trimmed source text is sent as the card number, while the PIN and CVV2 are sent
            // as typed, without trimming.
            when (val response = setFirstPinUseCase.invoke(
                cardNumber = source,
                pin = newPin,
                cvv2 = cvv2,
                expDate = expDate
            )) {
                is DataResponse.Success -> {
                    // On success, one update shows the dialog, closes the confirmation sheet and
                    // clears the progress flag together.
                    _uiState.update {
                        it.copy(
                            showSuccessDialog = true,
                            isVisiblePinConfirmationSheet = false,
                            isSubmitInProgress = false
                        )
                    }
                    // Returning here skips the final update, which the success branch has already
                    // covered.
                    return@launch
                }

                is DataResponse.Error -> {
                    // On an error, the server message goes to a snackbar, the confirmation sheet
                    // is left as it was, and control falls through to clear the progress flag.
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        SnackType.ERROR
                    )
                }
            }
            _uiState.update { it.copy(isSubmitInProgress = false) }
        }
    }
}
