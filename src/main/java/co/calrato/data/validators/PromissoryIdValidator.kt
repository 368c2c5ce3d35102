package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates Iranian Promissory Certificate ID
 * Format: 16 digits
 * Example: 1234567890123456
 */
class PromissoryIdValidator @Inject constructor() {

	fun validate(id: String): ValidationResult {
		val trimmed = id.trim()

		// Length is checked before digits, so "12ab" reports INPUT_INVALID_LENGTH, not
		// INPUT_MUST_BE_NUMERIC.
		return when {
			// Empty check
			trimmed.isEmpty() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)

			// Length check (must be exactly 16 digits)
			trimmed.length != 16 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_LENGTH,
				args = listOf(16)
			)

			// Format check (must be all digits)
			!trimmed.all { it in '0'..'9' } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC
			)

			else -> ValidationResult.Valid
		}
	}
}
