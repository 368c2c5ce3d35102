/*
 * Turns a ValidationResult into its message; null means valid, or invalid without a message.
 */
package co.calrato.domain.model.validator

fun ValidationResult.toErrorOrNull(): String? =
    when (this) {
        is ValidationResult.Invalid -> this.message
        is ValidationResult.Valid -> null
    }
