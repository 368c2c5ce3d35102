/*
 * Three button states: request a code, counting down, and resend.
 */
package co.calrato.hamrahplus.designsystem.components.button

enum class OtpButtonState {
    RequestOtp, CountingDown, Resend
}
