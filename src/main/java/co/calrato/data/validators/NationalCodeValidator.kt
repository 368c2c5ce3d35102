package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * National code (کد ملی) validator for the Iranian context.
 *
 * Requirements:
 * - Must be exactly 10 digits
 * - All characters must be numeric
 *
 * This validator returns a [ValidationResult] containing an error code
 * when the input is invalid.
 */
class NationalCodeValidator @Inject constructor() {
	/**
	 * Validates the given national code.
	 *
	 * @param code the raw input string provided by the user
	 * @return a [ValidationResult] indicating success or failure with an error code
	 */
	fun validate(code: String): ValidationResult {
		// The input is not trimmed. Whitespace-only input reports INPUT_EMPTY, but " 123456789" is
		// 10 characters and fails the numeric check.
		return when {
			code.isBlank() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			code.length != 10 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_LENGTH,
				args = listOf(10)
			)
			// isDigit accepts Unicode digits as well, so ten Persian digits are valid here.
			!code.all { it.isDigit() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC
			)
			else -> ValidationResult.Valid
		}
	}
}
