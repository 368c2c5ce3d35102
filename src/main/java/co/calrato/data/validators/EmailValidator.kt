/*
 * Trims an email and checks it against a loose pattern: exactly one "@" with allowed ASCII
 * letters, digits and symbols on each side.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

import kotlin.text.Regex

class EmailValidator @Inject constructor() {
    /**
     * The domain part needs no dot, so "a@b" passes, while spaces or a second "@" fail.
     */
    private val emailRegex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")

    fun validate(email: String): ValidationResult {
        val normalized = email.trim()

        return when {
            normalized.isEmpty() ->
                ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

            !emailRegex.matches(normalized) ->
                ValidationResult.Invalid(code = ValidationErrorCode.INPUT_INVALID_FORMAT)

            else -> ValidationResult.Valid
        }
    }
}
