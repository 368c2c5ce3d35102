/*
 * Validates free-text detail after trimming. It returns the first failure among empty text, text
 * longer than 150 characters, and text with characters outside the allowed set.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

import kotlin.text.Regex

class DetailValidator @Inject constructor() {

    fun validate(text: String): ValidationResult {
        val trimmed = text.trim()

        // The pattern describes allowed text: characters from U+0600 to U+06FF, whitespace, and
        // the zero-width non-joiner. It is rebuilt on every call.
        val invalidPattern = Regex("^[\\u0600-\\u06FF\\s\\u200C]+\$")

        return when {
            trimmed.isEmpty() ->
                ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

            trimmed.length > 150 ->
                ValidationResult.Invalid(
                    code = ValidationErrorCode.INPUT_TOO_LONG,
                    args = listOf(150)
                )

            // A failed match is the error case, so text such as "abc" or ASCII "123" is rejected
            // here.
            !invalidPattern.matches(trimmed) ->
                ValidationResult.Invalid(code = ValidationErrorCode.DETAIL_INVALID_CHARS)

            else -> ValidationResult.Valid
        }
    }
}
