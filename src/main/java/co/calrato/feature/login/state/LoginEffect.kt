/*
 * One-off login outcomes: success, moving to OTP entry, and guest token availability.
 */
package co.calrato.feature.login.state

sealed interface LoginEffect {
    data object LoggedInSuccessfully : LoginEffect
    data object NavigateToLoginOtp : LoginEffect
    data class GuestTokenStatus(val available: Boolean) : LoginEffect
}
