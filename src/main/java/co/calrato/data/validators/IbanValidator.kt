package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Accepts a Shaba number that has whitespace anywhere in it. Only the shape is checked; no
 * checksum is computed.
 */
class IbanValidator @Inject constructor() {

	// Precompiled regex for a Shaba number (Iranian IBAN including the 'IR'
	// prefix). Compiled once per instance and reused by [validate] so repeated
	// calls avoid re-compiling the pattern on every validation.
	//
	// The pattern anchors at the start (`^`), expects the literal `IR` prefix
	// (case-insensitive via RegexOption.IGNORE_CASE), then exactly 24 digits.
	// `matches` demands a full-string match, so the 26-character cleaned input
	// `IR` followed by 24 digits validates and every other shape is rejected.
	private val iranIbanRegex = Regex("^IR[0-9]{24}", RegexOption.IGNORE_CASE)

	fun validate(iban: String): ValidationResult {
		// Removes all whitespace, including inner spaces, so "IR12 3456 ..." is checked as one
		// 26-character string.
		val cleaned = iban.replace("\\s".toRegex(), "")
		return when {
			// Whitespace-only input is empty after stripping, so it reports INPUT_EMPTY rather
			// than a format error.
			cleaned.isBlank() -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_EMPTY
			)
			!cleaned.matches(iranIbanRegex) -> ValidationResult.Invalid(
				code = ValidationErrorCode.INPUT_INVALID_FORMAT
			)
			else -> ValidationResult.Valid
		}
	}
}
