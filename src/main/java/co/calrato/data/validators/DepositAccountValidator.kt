/*
 * Validates a deposit account number after stripping all whitespace. It checks for empty input,
 * then ASCII digits only, then an exact length of 13.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

class DepositAccountValidator @Inject constructor() {

    private val requiredLength = 13

    fun validate(account: String): ValidationResult {
        val normalized = account.filterNot { it.isWhitespace() }

        if (normalized.isBlank())
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

        if (!normalized.all { it in '0'..'9' })
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC)

        // For example, "123 4567 890123" normalizes to 13 digits and passes, while 12 or 14 digits
        // fail with args [13].
        if (normalized.length != requiredLength)
            return ValidationResult.Invalid(
                code = ValidationErrorCode.INPUT_INVALID_LENGTH,
                args = listOf(requiredLength)
            )

        return ValidationResult.Valid
    }
}
