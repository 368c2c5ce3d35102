package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates optional detail fields.
 * Requirements:
 * - Only Persian letters (Unicode Arabic block plus ZWNJ \u200C) and whitespace
 * - No ASCII digits or special characters
 * - Maximum length of 150 characters
 * - Empty input is considered valid (optional field)
 */
class OptionalDetailValidator @Inject constructor() {

	fun validate(text: String): ValidationResult {
		// An empty or whitespace-only input is Valid because the field is optional.
		val trimmed = text.trim()

		// Empty is valid for optional field
		if (trimmed.isEmpty()) {
			return ValidationResult.Valid
		}

		// Valid: contains only Persian letters (\u0600-\u06FF), spaces, or ZWNJ (\u200C)
		val maxLen = 150
		val persianRegex = "^[\\u0600-\\u06FF\\s\\u200C]+$".toRegex()

		// Length is checked before characters and counts UTF-16 units of the trimmed text.
		return when {
			// Too long
			trimmed.length > maxLen -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_TOO_LONG,
				args = listOf(maxLen)
			)
			// Contains invalid characters (only allow Persian letters)
			!trimmed.matches(persianRegex) -> ValidationResult.Invalid(
				code = ValidationErrorCode.DETAIL_INVALID_CHARS
			)

			else -> ValidationResult.Valid
		}
	}
}
