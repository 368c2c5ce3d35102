/*
 * Validates a trimmed name against a length of 2 to 64 and a character set of ASCII letters,
 * whitespace, apostrophe and hyphen. It returns the first rule that fails.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

import kotlin.text.Regex

class EnglishNameValidator @Inject constructor() {

    fun validate(name: String): ValidationResult {
        val trimmed = name.trim()

        // The hyphen is last in the class, so it is taken literally. Letters joined by apostrophes
        // or hyphens match, but digits do not.
        val allowedPattern = Regex("^[A-Za-z\\s'-]+$")

        return when {
            trimmed.isEmpty() ->
                ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)
            // Length checks run before the pattern, so a single "1" reports TOO_SHORT rather than
            // invalid characters.
            trimmed.length < 2 ->
                ValidationResult.Invalid(
                    code = ValidationErrorCode.INPUT_TOO_SHORT,
                    args = listOf(2)
                )
            trimmed.length > 64 ->
                ValidationResult.Invalid(
                    code = ValidationErrorCode.INPUT_TOO_LONG,
                    args = listOf(64)
                )
            !allowedPattern.matches(trimmed) ->
                ValidationResult.Invalid(code = ValidationErrorCode.NAME_INVALID_CHARS_ENG)

            else -> ValidationResult.Valid
        }
    }
}
