/*
 * Validates a card number after removing all whitespace, so "1234 5678 9012 3456" is treated as 16
 * digits. It reports empty input, then non-ASCII-digit input, then wrong length, in that order.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

class CardNumberValidator @Inject constructor() {

    private val requiredLength = 16

    fun validate(number: String): ValidationResult {
        val normalized = number.filterNot { it.isWhitespace() }

        if (normalized.isBlank())
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

        // This explicit range rejects non-ASCII digits, which isDigit would accept.
        if (!normalized.all { it in '0'..'9' })
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC)

        // Only exactly 16 digits pass, and args carry 16 for the message.
        if (normalized.length != requiredLength)
            return ValidationResult.Invalid(
                code = ValidationErrorCode.INPUT_INVALID_LENGTH,
                args = listOf(requiredLength)
            )

        return ValidationResult.Valid
    }
}
