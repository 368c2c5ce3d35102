package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates Iranian postal code format and length.
 * Requirements:
 * - Must be exactly 10 digits
 * - Only numeric characters allowed
 */
class PostalCodeValidator @Inject constructor() {
	fun validate(code: String): ValidationResult {
		// The input is not trimmed. Whitespace-only input reports INPUT_EMPTY, while a padded code
		// fails the numeric check.
		return when {
			code.isBlank() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			// isDigit accepts Unicode digits, so ten Persian digits are valid.
			!code.all { it.isDigit() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC
			)
			code.length != 10 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_LENGTH,
				args = listOf(10)
			)
			else -> ValidationResult.Valid
		}
	}
}
