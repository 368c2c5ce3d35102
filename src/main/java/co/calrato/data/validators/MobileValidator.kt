package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Validates mobile phone numbers.
 * Requirements:
 * - Must be exactly 11 digits
 * - Must start with '09' (Persian mobile numbers)
 * - All characters must be numeric
 */
class MobileValidator @Inject constructor() {
	/** Validates mobile input and returns the validation outcome with an error code.
	 *  @param mobile input mobile string
	 *  @return ValidationResult
	 */
	fun validate(mobile: String): ValidationResult {
		// The input is not trimmed, so a leading or trailing space fails the numeric check.
		return when {
			mobile.isBlank() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			// isDigit also accepts Unicode digits. Eleven Persian digits pass here and at the
			// length check, then fail the ASCII "09" prefix check with MOBILE_INVALID.
			!mobile.all { it.isDigit() } -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC
			)
			mobile.length != 11 -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_LENGTH,
				args = listOf(11)
			)
			!mobile.startsWith("09") -> ValidationResult.Invalid(
				code = ValidationErrorCode.MOBILE_INVALID
			)
			else -> ValidationResult.Valid
		}
	}
}
