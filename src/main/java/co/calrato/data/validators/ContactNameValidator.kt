/*
 * Accepts any contact name that is not empty after trimming. Whitespace-only input gives
 * INPUT_EMPTY, and no other content rule applies.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

class ContactNameValidator @Inject constructor() {
    fun validate(name: String): ValidationResult {
        val normalized = name.trim()

        if (normalized.isEmpty())
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

        return ValidationResult.Valid
    }
}
