/*
 * Per-rule password check results plus the overall strength, all defaulting to unmet and NONE.
 */
package co.calrato.hamrahplus.designsystem.components.password

data class PasswordValidationState(
    val isMinOrMaxLength: Boolean = false,
    val hasUpperCase: Boolean = false,
    val hasDigit: Boolean = false,
    val hasSpecialChar: Boolean = false,
    val strength: PasswordStrength = PasswordStrength.NONE,
)
