/*
 * Requires a trimmed, non-empty run of digits with no length limit. Signs, decimal points and
 * separators such as "1,000" fail the numeric check.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

class ConvertNumberValidator @Inject constructor() {

    fun validate(value: String): ValidationResult {
        val normalized = value.trim()
        if (normalized.isBlank()) return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

        // isDigit also lets non-ASCII decimal digits through.
        if (!normalized.all { it.isDigit() })
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC)

        return ValidationResult.Valid
    }
}
