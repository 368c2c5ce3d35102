package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationResult

/**
 * Converts a domain-layer [ValidationResult] into a nullable error message for UI.
 *
 * - Returns `null` when the input is [ValidationResult.Valid] (no error to display)
 * - Returns the message string when the input is [ValidationResult.Invalid]
 *
 * Uses an exhaustive `when` so the compiler enforces handling of all [ValidationResult] subtypes.
 */
fun ValidationResult.toErrorOrNull(): String? = when (this) {
	is ValidationResult.Valid -> null
	is ValidationResult.Invalid -> this.message
}
