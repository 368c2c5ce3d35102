/*
 * Accepts any non-blank reference of at most 256 characters. There is no trimming and no limit on
 * which characters may appear.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

class DestinationRefNumberValidator @Inject constructor() {

    private val maxLength = 256

    fun validate(value: String): ValidationResult {
        if (value.isBlank())
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

        // length counts UTF-16 code units, so a character outside the Basic Multilingual Plane
        // counts twice toward 256.
        if (value.length > maxLength)
            return ValidationResult.Invalid(
                code = ValidationErrorCode.INPUT_TOO_LONG,
                args = listOf(maxLength)
            )

        return ValidationResult.Valid
    }
}
