/*
 * Holds immutable screen state for confirming a loan payment: loading, OTP countdown and button
 * state, pay sheet visibility, error message, and the result of paying directly or by card.
 */
package co.calrato.feature.loan.loanPay

import co.calrato.domain.model.loan.LoanPayByCardResponse
import co.calrato.domain.model.loan.LoanPayResponse
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState

data class ConfirmPayLoanUiState(
    val isLoadingPay: Boolean = false,
    val resendSecondsLeft: Int = 0,
    val isVisibleDoPaySheet: Boolean = false,
    val payErrorMessage: String? = null,
    val loanPayResponse: LoanPayResponse? = null,
    val loanPayByCardResponse: LoanPayByCardResponse? = null,
    val otpButtonState: OtpButtonState = OtpButtonState.RequestOtp,
)
