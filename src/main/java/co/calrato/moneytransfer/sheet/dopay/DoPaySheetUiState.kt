/*
 * Immutable state of the pay sheet. The defaults describe an idle sheet: not loading, no errors,
 * no reason selected, an OTP not yet requested, and empty payment details.
 */
package co.calrato.moneytransfer.sheet.dopay

import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.moneytransfer.TransactionReasonModel

data class DoPaySheetUiState(
    val isLoading: Boolean = false,

    val reasonFieldError: Int? = null,
    val doPaySheetErrorMessage: String? = null,

    val otpButtonState: OtpButtonState = OtpButtonState.RequestOtp,
    val resendSecondsLeft: Int = 0,

    val selectedTransactionReason: TransactionReasonModel? = null,

    val dateTime: String = "",
    val amount: Double = 0.0,
    val trackingCode: String = "",
    val payId: String = ""
)
