/*
 * Lists the machine-readable reasons a validation can fail, carried in
 * ValidationResult.Invalid.code next to an optional message and argument list.
 */
package co.calrato.domain.model.validator

enum class ValidationErrorCode {
    INPUT_EMPTY,
    INPUT_TOO_SHORT,
    INPUT_TOO_LONG,
    INPUT_HAS_WHITESPACE,
    INPUT_MUST_BE_NUMERIC,
    INPUT_INVALID_LENGTH,
    INPUT_INVALID_FORMAT,
    USERNAME_INVALID_CHARS,
    USERNAME_STARTS_WITH_DIGIT,
    USERNAME_STARTS_WITH_INVALID_CHAR,
    PASSWORD_MISSING_DIGIT,
    CONFIRM_PASSWORD_MISMATCH,
    MOBILE_INVALID,
    NAME_INVALID_CHARS,
    NAME_INVALID_CHARS_ENG,
    DETAIL_INVALID_CHARS
}
