/*
 * Validates a CVV2 after trimming, checking in order for empty input, a non-digit character, and a
 * length outside 3 to 8 inclusive.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult

import javax.inject.Inject

class Cvv2Validator @Inject constructor() {
    fun validate(cvv2: String): ValidationResult {
        val normalized = cvv2.trim()
        if (normalized.isEmpty()) return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_EMPTY)

        if (!normalized.all { it.isDigit() })
            return ValidationResult.Invalid(code = ValidationErrorCode.INPUT_MUST_BE_NUMERIC)

        if (normalized.length !in 3..8)
            // This failure carries no error code, only a fixed Persian-language message, so it is
            // the only result in this validator whose text comes from message instead of a code.
            return ValidationResult.Invalid(code = null, message = "CVV2 باید بین ۳ تا ۸ رقم باشد")
        return ValidationResult.Valid
    }

}
