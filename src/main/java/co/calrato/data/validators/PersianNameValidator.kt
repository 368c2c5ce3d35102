package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates Persian name input (first name / single name).
 * Requirements:
 * - Minimum 2 characters
 * - Maximum 64 characters
 * - Only Persian letters and space allowed
 */
class PersianNameValidator @Inject constructor() {

	fun validate(name: String): ValidationResult {
		val trimmed = name.trim()

		// Allowed chars: Persian letters (\u0600-\u06FF, without digits and punctuation), spaces (including ZWNJ \u200C)
		val persianNameRegex = "^[[\\u0600-\\u06FF&&[^\\p{N}\\p{P}]]\\s\\u200C]+$".toRegex()

		// Length is checked before characters, so "a" reports INPUT_TOO_SHORT. Inner spaces count
		// toward both length limits.
		return when {
			// Blank after trimming
			trimmed.isEmpty() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)

			// Too short
			trimmed.length < 2 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_SHORT,
				args = listOf(2)
			)

			// Too long
			trimmed.length > 64 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_LONG,
				args = listOf(64)
			)

			// Contains invalid characters (ASCII digits, Latin letters, etc.)
			!trimmed.matches(persianNameRegex) -> ValidationResult.Invalid(
				code = ValidationErrorCode.NAME_INVALID_CHARS
			)

			else -> ValidationResult.Valid
		}
	}
}
