/*
 * Holds the guest login screen's state: loading flags, the server id and the resend countdown.
 */
package co.calrato.feature.login.guestLogin

data class GuestLoginUiState(
    val isLoadingLogin: Boolean = false,
    val isLoadingVerify: Boolean = false,
    val id: String? = null,
    val canResendOtp: Boolean = true,
    val resendOtpSecondsLeft: Int = 0
)
