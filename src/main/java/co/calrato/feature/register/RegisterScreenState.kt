/*
 * Holds the whole registration screen as one immutable value: per-field error strings, a loading
 * flag, one-shot step flags, dialog visibility, the chosen birth date, ipgLink and the OTP resend
 * countdown. The defaults describe a fresh screen with no errors and resend allowed.
 */
package co.calrato.feature.register

import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

data class RegisterScreenState(
    val isLoading: Boolean = false,
    val nationalCodeError: String? = null,
    val mobileError: String? = null,
    val idCardNumberError: String? = null,
    val passwordError: String? = null,
    val confirmPasswordError: String? = null,
    val usernameError: String? = null,
    val isInitialized: Boolean = false,
    val definedUsername: String? = null,
    val isVerifiedOtp: Boolean = false,
    val showUserRegisteredDialog: Boolean = false,
    val showEkycDoneDialog: Boolean = false,
    val showUsernameWarningDialog: Boolean = false,
    val birthDate: JalaliDate? = null,
    val isSubmittedDetails: Boolean = false,
    val ipgLink: String? = null,
    val canResendOtp: Boolean = true,
    val resendOtpSecondsLeft: Int = 0,
)
