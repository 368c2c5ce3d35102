/*
 * Holds the confirm-card screen's loading flag, OTP button mode and resend countdown seconds.
 */
package co.calrato.feature.forgetpassword.confirmcard

import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState

data class ConfirmCardUiState(val isLoading: Boolean = false, val otpButtonState: OtpButtonState = OtpButtonState.RequestOtp, val otpResendSecondsLeft: Int = 0)
