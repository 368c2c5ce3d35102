/*
 * Trims the PIN, then checks emptiness, digits and an exact length of 4 in that order, so the
 * first failure decides the code.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates a 4-digit PIN code.
 *
 * Requirements:
 * - Exactly 4 numeric digits (leading/trailing whitespace is trimmed)
 */
class PinValidator @Inject constructor() {
	fun validate(pin: String): ValidationResult {
		// Only the ends are trimmed, so "1 234" keeps its inner space and fails the digit check.
		val trimmed = pin.trim()

		return when {
			trimmed.isEmpty() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			!trimmed.all { it.isDigit() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC
			)
			// "12a" stops at the digit check, so it never reaches this length error.
			trimmed.length != 4 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_LENGTH,
				args = listOf(4)
			)
			else -> ValidationResult.Valid
		}
	}
}
