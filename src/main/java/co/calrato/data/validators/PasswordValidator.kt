package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates password strength and format.
 * Requirements:
 * - Minimum 6 characters
 * - Maximum 64 characters
 * - Must contain at least one digit
 * - Can contain English letters, digits, and special characters
 * - Cannot contain whitespace
 */
class PasswordValidator @Inject constructor() {

	/** Validates password and returns the validation outcome for UI.
	 *  @param password raw password input
	 *  @return ValidationResult
	 */
	fun validate(password: String): ValidationResult {
		return when {
			// Whitespace-only input is caught here, so it reports INPUT_EMPTY instead of
			// INPUT_HAS_WHITESPACE.
			password.isBlank() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			password.length < 6 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_SHORT,
				args = listOf(6)
			)
			password.length > 64 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_LONG,
				args = listOf(64)
			)
			// Runs before the regex so that a space gets its own code rather than
			// INPUT_INVALID_FORMAT.
			password.any { it.isWhitespace() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_HAS_WHITESPACE
			)
			// Allow English letters, digits, and special characters
			!password.matches(Regex("^[A-Za-z0-9!@#\\$%\\^&\\*()_+\\-\\=\\.]+$")) -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_FORMAT
			)
			// Must contain at least one digit
			!password.any { it.isDigit() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.PASSWORD_MISSING_DIGIT
			)
			else -> ValidationResult.Valid
		}
	}
}
