/*
 * A two-valued validation outcome, plus a helper that is true only when a MutableState holds
 * VALID.
 */
package co.calrato.hamrahplus.designsystem.components.textfield.validator

import androidx.compose.runtime.MutableState

enum class ValidationState {
    VALID,
    INVALID,
}

fun MutableState<ValidationState>.isValid(): Boolean = this.value == ValidationState.VALID
