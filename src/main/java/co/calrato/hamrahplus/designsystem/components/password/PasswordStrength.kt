/*
 * Ordered password strength levels, from no rating up to strongest.
 */
package co.calrato.hamrahplus.designsystem.components.password

enum class PasswordStrength {
    NONE,
    WEAK,
    MEDIUM,
    GOOD,
    STRONG,
}
