package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import jakarta.inject.Inject

/**
 * Validates Iranian National Card Serial Number
 * Format: 10 characters (digits and uppercase letters)
 * Example: 1234567890
 */
class NationalCardSerialValidator @Inject constructor() {

	fun validate(serial: String): ValidationResult {
		// Only surrounding whitespace is removed. Inner spaces count toward the length and then
		// fail the character check.
		val trimmed = serial.trim()

		// Length is checked before characters, so "abc" reports INPUT_INVALID_LENGTH. Lowercase
		// letters are not uppercased, so a lowercase letter fails the format check.
		return when {
			// Empty check
			trimmed.isEmpty() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)

			// Length check (must be exactly 10 characters)
			trimmed.length != 10 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_LENGTH,
				args = listOf(10)
			)

			// Character type check (must be digits or uppercase letters)
			!trimmed.all { it.isDigit() || it.isUpperCase() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_FORMAT
			)

			else -> ValidationResult.Valid
		}
	}
}
