package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates Persian full name input.
 * Requirements:
 * - Only Persian letters and whitespace allowed
 * - No digits (Western or Arabic-Indic)
 * - Maximum length of 100 characters
 */
class PersianFullNameValidator @Inject constructor() {

	fun validate(name: String): ValidationResult {
		val trimmed = name.trim()

		// Allowed chars: Persian letters (\u0600-\u06FF), ZWNJ \u200C, and whitespace
		val persianFullNameRegex = "^[\\u0600-\\u06FF\\u200C\\s]+$".toRegex()

		// Disallow digits and Persian digits explicitly
		val digitsRegex = "[0-9\\u0660-\\u0669\\u06F0-\\u06F9]".toRegex()

		// The empty check happens after trimming, so whitespace-only input reports INPUT_EMPTY.
		if (trimmed.isEmpty()) {
			return ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
		}

		return when {
			// Counts UTF-16 units of the trimmed text, and inner spaces are included in the count.
			trimmed.length > 100 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_LONG,
				args = listOf(100)
			)
			// Contains digits (Western or Persian)
			trimmed.contains(digitsRegex) -> ValidationResult.Invalid(
				code = ValidationErrorCode.NAME_INVALID_CHARS
			)
			// Only Persian letters and spaces allowed
			!trimmed.matches(persianFullNameRegex) -> ValidationResult.Invalid(
				code = ValidationErrorCode.NAME_INVALID_CHARS
			)

			else -> ValidationResult.Valid
		}
	}
}
