/*
 * Checks a pay ID for emptiness, then digits, then a 6 to 40 length range, and returns the first
 * failing check as an Invalid code.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates pay ID format and length.
 * Requirements:
 * - Can be between 6 and 40 digits
 * - Only numeric characters allowed
 */
class PayIdValidator @Inject constructor() {
	private val minLength = 6
	private val maxLength = 40

	fun validate(id: String): ValidationResult {
		return when {
			id.isBlank() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			// Nothing is trimmed, so a stray space fails here, and isDigit also accepts non-ASCII
			// Unicode digits.
			!id.all { it.isDigit() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC
			)
			// Bounds are inclusive: 6 and 40 digits pass, while 5 yields TOO_SHORT with args [6].
			id.length < minLength -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_SHORT,
				args = listOf(minLength)
			)
			id.length > maxLength -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_LONG,
				args = listOf(maxLength)
			)
			else -> ValidationResult.Valid
		}
	}
}
