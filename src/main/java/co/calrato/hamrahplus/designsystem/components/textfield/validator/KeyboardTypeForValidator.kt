/*
 * Picks the soft keyboard for a validator. Email, Number and PhoneNumber get their matching
 * keyboards, and the length and optional kinds get Text. Regex validators are judged by the text
 * of their pattern.
 */
package co.calrato.hamrahplus.designsystem.components.textfield.validator

import androidx.compose.ui.text.input.KeyboardType

fun getKeyboardTypeForValidator(validatorModel: ValidatorModel): KeyboardType = when (validatorModel) {
    ValidatorModel.Optional -> KeyboardType.Text
    ValidatorModel.Email -> KeyboardType.Email
    ValidatorModel.NotEmpty -> KeyboardType.Text
    ValidatorModel.Number -> KeyboardType.Number
    ValidatorModel.PhoneNumber -> KeyboardType.Phone
    is ValidatorModel.Min -> KeyboardType.Text
    is ValidatorModel.Max -> KeyboardType.Text
    is ValidatorModel.Range -> KeyboardType.Text
    is ValidatorModel.RegexValidation -> {
        // numeric keyboard when the pattern source contains "\d" or "[0-9]"
        when {
            // Scans the pattern source, not user input. ^\d{6}$ yields Number, while [0-9a-f]+
            // yields Text because only the exact [0-9] class counts.
            Regex("(\\\\d|\\[0-9\\])").containsMatchIn(validatorModel.regex) -> KeyboardType.Number
            else -> KeyboardType.Text
        }
    }
}
