/*
 * Models a validation outcome: Valid, or Invalid with an optional message, error code and
 * arguments.
 */
package co.calrato.domain.model.validator

sealed class ValidationResult {
    object Valid : ValidationResult()
    data class Invalid(
        val message: String? = null,
        val code: ValidationErrorCode? = null,
        val args: List<Any> = emptyList()
    ) : ValidationResult()
}
