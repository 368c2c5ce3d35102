/*
 * Checks an account number string in a fixed order (emptiness, ASCII digits only, then exact
 * length) and returns the first failing check as an Invalid code, or Valid.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates Bank account number format and length.
 * Requirements:
 * - Must be exactly 13 digits
 * - Only numeric characters allowed
 */
class LoanAccountValidator @Inject constructor() {
	private val requiredLength = 13

	fun validate(account: String): ValidationResult {
		// Whitespace anywhere is dropped, so "1234 5678 90123" becomes 13 digits and passes.
		val cleaned = account.filterNot { it.isWhitespace() }
		return when {
			cleaned.isBlank() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			!cleaned.all { it in '0'..'9' } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC
			)
			// Reached only for all-digit input; args carries 13 for the message.
			cleaned.length != requiredLength -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_LENGTH,
				args = listOf(requiredLength)
			)
			else -> ValidationResult.Valid
		}
	}
}
