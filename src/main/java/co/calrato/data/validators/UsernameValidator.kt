/*
 * Checks a username locally and returns either Valid or an Invalid result carrying the first rule
 * it breaks. The checks run in a fixed order on the trimmed input: empty, length, whitespace,
 * first character, then allowed characters.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import javax.inject.Inject

/**
 * Local-only sanity check for the username field:
 *
 *  - 8..15 chars total, no whitespace
 *  - first char is a letter (no leading digit, underscore, dot, etc.)
 *  - all chars are letters, digits, `_`, `.`, or `-`
 */
class UsernameValidator @Inject constructor() {

    fun validate(username: String): ValidationResult {
        val input = username.trim()
        if (input.isEmpty()) {
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)
        }
        // Length is counted after trimming, so "ab cdefghi" (10 chars) passes here and is caught
        // by the whitespace check; args carry the limit for the message.
        if (input.length < USERNAME_MIN_LENGTH) {
            return ValidationResult.Invalid(
                code = ValidationErrorCode.INPUT_TOO_SHORT,
                args = listOf(USERNAME_MIN_LENGTH),
            )
        }
        if (input.length > USERNAME_MAX_LENGTH) {
            return ValidationResult.Invalid(
                code = ValidationErrorCode.INPUT_TOO_LONG,
                args = listOf(USERNAME_MAX_LENGTH),
            )
        }
        if (input.any { it.isWhitespace() }) {
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_HAS_WHITESPACE)
        }
        val first = input.firstOrNull()
        if (first != null && first.isDigit()) {
            return ValidationResult.Invalid(code = ValidationErrorCode.USERNAME_STARTS_WITH_DIGIT)
        }
        // Only an ASCII letter may come first, so '_' or 'é' in first place stops here.
        if (first != null && first !in 'A'..'Z' && first !in 'a'..'z') {
            return ValidationResult.Invalid(code = ValidationErrorCode.USERNAME_STARTS_WITH_INVALID_CHAR)
        }
        // The anchored regex tests every character, so a '@' anywhere fails.
        if (!USERNAME_REST_REGEX.matches(input)) {
            return ValidationResult.Invalid(code = ValidationErrorCode.USERNAME_INVALID_CHARS)
        }
        return ValidationResult.Valid
    }

    private companion object {
        const val USERNAME_MIN_LENGTH = 8
        const val USERNAME_MAX_LENGTH = 15
        val USERNAME_REST_REGEX = """^[A-Za-z0-9_.-]+$""".toRegex()
    }
}
