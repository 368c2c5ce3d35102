/*
 * Checks a bill identifier in a fixed order: blank, then non-digit, then too short, then too long.
 * It returns the first failure as Invalid, or Valid if none applies.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

class BillIdValidator @Inject constructor() {

    private val minLength = 6
    private val maxLength = 20

    fun validate(id: String): ValidationResult {
        // Nothing is trimmed, so " 123456" is not blank and fails the numeric check because of the
        // space.
        if (id.isBlank()) return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

        // isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
        if (!id.all { it.isDigit() })
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC)

        // Both bounds are inclusive: 6 digits pass and 5 fail with args [6]; 20 pass and 21 fail
        // with args [20].
        if (id.length < minLength)
            return ValidationResult.Invalid(
                code = ValidationErrorCode.INPUT_TOO_SHORT,
                args = listOf(minLength)
            )

        if (id.length > maxLength)
            return ValidationResult.Invalid(
                code = ValidationErrorCode.INPUT_TOO_LONG,
                args = listOf(maxLength)
            )

        return ValidationResult.Valid
    }
}
