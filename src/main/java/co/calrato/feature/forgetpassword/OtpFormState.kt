/*
 * Immutable snapshot of OTP form state, covering loading, whether a resend is allowed and the
 * seconds left before one.
 */
package co.calrato.feature.forgetpassword

data class OtpFormState(
        val isLoading: Boolean = false,
        val canResendOtp: Boolean = false,
        val resendOtpSecondsLeft: Int = 0,
)
