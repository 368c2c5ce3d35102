/*
 * Turns a validation error code and its format arguments into text.
 */
package co.calrato.hamrahplus.ui.core

import co.calrato.domain.model.validator.ValidationErrorCode

interface ResourceProvider {
    fun getString(
        code: ValidationErrorCode,
        vararg args: Any
    ): String
}
