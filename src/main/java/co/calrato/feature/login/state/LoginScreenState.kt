/*
 * Immutable login screen UI state whose defaults describe an idle screen with no errors, an empty
 * mobile number, and OTP resend allowed.
 */
package co.calrato.feature.login.state

data class LoginScreenState(
    val isLoading: Boolean = false,
    val isLoadingGuestCLick: Boolean = false,
    val usernameError: String? = null,
    val passwordError: String? = null,
    val mobileNumber: String = "",
    val isOtpLoading: Boolean = false,
    val canResendOtp: Boolean = true,
    val resendOtpSecondsLeft: Int = 0
)
