/*
 * Pairs a TextFieldState with one ValidatorModel and keeps a VALID or INVALID verdict that changes
 * only when validate() runs. The verdict is a plain field that Compose does not observe, so
 * callers must call validate() after text edits and then read isValid(). Each validator kind
 * routes to a handler that checks text length bounds or a full-string regex match on the current
 * text. A separate composable remembers an unrelated saveable state that starts INVALID.
 */
package co.calrato.hamrahplus.designsystem.components.textfield.validator

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

class ValidatableTextFieldState(
    val state: TextFieldState = TextFieldState(),
    private val validator: ValidatorModel = ValidatorModel.Optional,
) {
    /**
     * Only Optional starts VALID, so a required field reads INVALID until validate() runs, even if
     * the state already holds valid text.
     */
    private var isValid: ValidationState = when (validator) {
        ValidatorModel.Optional -> {
            ValidationState.VALID
        }
        else -> {
            ValidationState.INVALID
        }
    }

    fun isValid(): ValidationState = isValid

    /*
     * call validate() when state.text is changed to update isValid state.
     */
    fun validate() {
        // RegexValidation compiles its pattern string on every call, so a malformed pattern throws
        // here rather than at construction.
        when (validator) {
            ValidatorModel.Email -> handleEmailValidator()
            is ValidatorModel.Max -> handleMaxValidator(validator.max)
            is ValidatorModel.Min -> handleMinValidator(validator.min)
            ValidatorModel.NotEmpty -> handleNotEmptyValidator()
            ValidatorModel.Number -> handleNumberValidator()
            ValidatorModel.Optional -> isValid = ValidationState.VALID
            ValidatorModel.PhoneNumber -> handlePhoneNumberValidator()
            is ValidatorModel.Range -> handleRangeValidator(validator.min, validator.max)
            is ValidatorModel.RegexValidation -> handleRegexValidator(Regex(validator.regex))
        }
    }

    private fun handleRangeValidator(min: Int, max: Int) {
        val textLength = state.text.length
        // Bounds are inclusive, so Range(2, 5) accepts lengths 2 through 5. If min exceeds max,
        // every length is INVALID.
        isValid = when (textLength in min..max) {
            true -> {
                ValidationState.VALID
            }
            else -> {
                ValidationState.INVALID
            }
        }
    }

    private fun handlePhoneNumberValidator() {
        // Accepts only 10 to 15 digits, so spaces, a leading + or dashes make the number INVALID.
        handleRegexValidator(Regex("^[0-9]{10,15}$"))
    }

    private fun handleNumberValidator() {
        handleRegexValidator(Regex("^[0-9]+$"))
    }

    private fun handleNotEmptyValidator() {
        // Whitespace counts as content, so a single space is VALID.
        isValid = when (state.text.length > 0) {
            true -> {
                ValidationState.VALID
            }
            else -> {
                ValidationState.INVALID
            }
        }
    }

    private fun handleMinValidator(min: Int) {
        isValid = when (state.text.length >= min) {
            true -> {
                ValidationState.VALID
            }
            else -> {
                ValidationState.INVALID
            }
        }
    }

    private fun handleMaxValidator(max: Int) {
        isValid = when (state.text.length <= max) {
            true -> {
                ValidationState.VALID
            }
            else -> {
                ValidationState.INVALID
            }
        }
    }

    private fun handleRegexValidator(regex: Regex) {
        // The whole text must match, not a substring: 12a fails the number pattern.
        isValid = when (state.text.matches(regex)) {
            true -> {
                ValidationState.VALID
            }
            else -> {
                ValidationState.INVALID
            }
        }
    }

    private fun handleEmailValidator() {
        handleRegexValidator(Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\$"))
    }
}

/**
 * Survives recreation through rememberSaveable and starts INVALID. Nothing here links it to
 * ValidatableTextFieldState, so callers must set its value themselves.
 */
@Composable
fun rememberValidatableTextFieldState(): MutableState<ValidationState> =
    rememberSaveable { mutableStateOf(ValidationState.INVALID) }
