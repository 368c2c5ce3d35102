/*
 * Immutable confirm-payment screen state whose defaults mean idle, no countdown, hidden pay sheet,
 * no error and an OTP-request button.
 */
package co.calrato.feature.otherLoan.initial

import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState

data class ConfirmOtherLoanUiState(
    val isLoadingPay: Boolean = false,
    val resendSecondsLeft: Int = 0,
    val isVisibleDoPaySheet: Boolean = false,
    val payErrorMessage: String? = null,
    val otpButtonState: OtpButtonState = OtpButtonState.RequestOtp
)
