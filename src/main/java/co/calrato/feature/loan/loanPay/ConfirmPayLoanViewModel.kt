/*
 * Drives the loan payment confirmation flow: it requests a one-time code for a computed amount,
 * runs a resend countdown, then submits the payment by card or by deposit. Everything the screen
 * observes lives in one ConfirmPayLoanUiState flow, and each change copies that state. The
 * expected order is showDoPaySheet, then requestPayOtp, which starts the countdown on success,
 * then payLoan. payLoan reads the code and CVV2 straight from the two TextFieldState fields the
 * sheet edits. hideDoPaySheet empties the code field, so a reopened sheet needs a fresh code.
 */
package co.calrato.feature.loan.loanPay

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.uscase.PayLoanByCardUseCase
import co.calrato.domain.loan.uscase.PayLoanUseCase
import co.calrato.domain.loan.uscase.SendLoanOtpUseCase
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanPayByCardRequest
import co.calrato.domain.model.loan.LoanPayByCardResponse
import co.calrato.domain.model.loan.LoanPayRequest
import co.calrato.domain.model.loan.LoanPayResponse
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.PayLoanOtpRequest
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.baseSheet.BasePayType
import co.calrato.hamrahplus.designsystem.components.baseSheet.DoPaySheetResult
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmPayLoanViewModel @Inject constructor(
    val sendLoanOtpUseCase: SendLoanOtpUseCase,
    val payLoanUseCase: PayLoanUseCase,
    val payLoanByCardUseCase: PayLoanByCardUseCase
) : ViewModel() {

    /**
     * Single source of UI state; every writer goes through update with copy, so concurrent
     * coroutines never replace each other's unrelated fields.
     */
    private val _uiState = MutableStateFlow(ConfirmPayLoanUiState())
    /**
     * Exposes a read-only view so only this class can change the state.
     */
    val uiState: StateFlow<ConfirmPayLoanUiState>
        get() = _uiState.asStateFlow()

    /**
     * Countdown length: 120 one-second ticks before resend is offered.
     */
    private val otpResendSeconds = 120
    /**
     * Keeps the running countdown so a later OTP request can cancel it instead of starting a
     * second ticker.
     */
    private var otpTimerJob: Job? = null


    fun showDoPaySheet() {
        _uiState.update { it.copy(isVisibleDoPaySheet = true) }
    }

    fun hideDoPaySheet() {
        // Discards the typed code, so payLoan sends an empty pin or otp unless the user enters a
        // new one.
        otpFiledState.clearText()
        _uiState.update { it.copy(isVisibleDoPaySheet = false) }
    }


    fun requestPayOtp(
        loanDetail: LoanDetailResponse,
        loanResponse: LoanResponse,
        loanPaymentType: LoanPaymentType,
        customNumber: String?,
        sourceNumber: DepositSheetModel,
        payType: BasePayType
    ) {
        viewModelScope.launch {

            // The amount comes from the payment type, and null or unparsable text becomes 0.0. For
            // example, customNumber "1500" gives 1500.0, while a settlement amount of "n/a" gives
            // 0.0.
            val amount = when (loanPaymentType) {
                LoanPaymentType.SETTLEMENT -> loanDetail.totalSettlementAmount.toDoubleOrNull() ?: 0.0
                LoanPaymentType.DEBT -> loanDetail.totalMaturedUnpaidAmount.toDoubleOrNull() ?: 0.0
                else -> customNumber?.toDoubleOrNull() ?: 0.0
            }

             // The card number is used as the source when it is non-empty, otherwise the deposit
             // number. Only BY_CARD maps to "CARD", and every other pay type is sent as "DEPOSIT".
             val request = PayLoanOtpRequest(
                amount = amount,
                loanNumber = loanResponse.loanNumber,
                source = sourceNumber.cardNumber.ifEmpty { sourceNumber.depositNumber },
                payType = if (payType == BasePayType.BY_CARD) "CARD" else "DEPOSIT"
            )


            // Only a successful send clears the old error and starts the countdown, so a failure
            // leaves the resend button state unchanged.
            when (val result = sendLoanOtpUseCase(request)) {
                is DataResponse.Success -> {
                    _uiState.update { it.copy(payErrorMessage = null) }
                    startOtpResendTimer()
                }

                is DataResponse.Error -> {

                    SnackBarManager.showMessage(
                        UiText.DynamicString(result.message),
                        type = SnackType.ERROR
                    )

                    _uiState.update {
                        it.copy(payErrorMessage = result.message)
                    }

                    // The error is visible for two seconds, then payErrorMessage is reset while
                    // the snackbar has already been shown.
                    delay(2000)
                    _uiState.update {
                        it.copy(payErrorMessage = null)
                    }
                }
            }
        }
    }

    fun payLoan(
        userInputsResult: DoPaySheetResult,
        loanDetail: LoanDetailResponse,
        loanResponse: LoanResponse,
        loanPaymentType: LoanPaymentType,
        customNumber: String?,
        sourceNumber: DepositSheetModel,

        ) {
        viewModelScope.launch {
            // Loading is switched on before the request and switched off in both result branches.
            _uiState.update { it.copy(isLoadingPay = true) }

            val result = when (userInputsResult) {
                is DoPaySheetResult.PayByCard -> {
                    // Unlike requestPayOtp, the amount is kept as the original string, and only a
                    // null becomes "".
                    val amount = when (loanPaymentType) {
                        LoanPaymentType.SETTLEMENT -> loanDetail.totalSettlementAmount
                        LoanPaymentType.DEBT -> loanDetail.totalMaturedUnpaidAmount
                        else -> customNumber
                    } ?: ""

                      // The card payment uses the OTP field as the pin, the CVV2 field, and the
                      // expiry date from the selected source.
                      val request =  LoanPayByCardRequest(
                            amount = amount,
                            cardNumber = sourceNumber.cardNumber,
                            cvv2 = cvv2TextFieldState.text.toString(),
                            expDate = sourceNumber.expireDate,
                            loanNumber = loanResponse.loanNumber,
                            paymentType = loanPaymentType.apiName,
                            pin = otpFiledState.text.toString()
                        )
                    payLoanByCardUseCase.invoke(request )
                }
                is DoPaySheetResult.PayByDeposit -> {
                    val amount = when (loanPaymentType) {
                        LoanPaymentType.SETTLEMENT -> loanDetail.totalSettlementAmount
                        LoanPaymentType.DEBT -> loanDetail.totalMaturedUnpaidAmount
                        else -> customNumber
                    } ?: ""

                    // The deposit payment ignores any card details and sends only the deposit
                    // number and the OTP field text.
                    val request = LoanPayRequest(
                        amount = amount,
                        customDepositNumber = sourceNumber.depositNumber,
                        loanNumber = loanResponse.loanNumber,
                        otp = otpFiledState.text.toString(),
                        paymentType = loanPaymentType.apiName
                    )
                    payLoanUseCase.invoke(request )
                }

            }

            // The cast matches the branch that produced the result: the deposit branch yields
            // LoanPayResponse, and the card branch yields LoanPayByCardResponse. On success the
            // sheet is hidden.
            when (result) {
                is DataResponse.Success -> if (userInputsResult is DoPaySheetResult.PayByDeposit) {
                    _uiState.update {
                        it.copy(
                            isLoadingPay = false,
                            isVisibleDoPaySheet = false,
                            payErrorMessage = null,
                            loanPayResponse = result.data as LoanPayResponse
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            isLoadingPay = false,
                            isVisibleDoPaySheet = false,
                            payErrorMessage = null,
                            loanPayByCardResponse = result.data as LoanPayByCardResponse
                        )
                    }
                }

                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString(result.message),
                        type = SnackType.ERROR
                    )

                    // On failure the sheet stays open, so the user can correct the code and retry.
                    _uiState.update {
                        it.copy(payErrorMessage = result.message, isLoadingPay = false)
                    }

                    // Auto clear after 2 seconds
                    delay(2000)
                    _uiState.update { it.copy(payErrorMessage = null) }
                }
            }
        }

    }


    /**
     * Counts down in one-second steps. It starts at 120 in CountingDown, reaches 119 after the
     * first second, and at 0 switches the button to Resend, about 120 seconds after the start.
     */
    private fun startOtpResendTimer() {

        // Cancelling first means a repeated OTP request restarts the countdown at 120 rather than
        // running two tickers.
        otpTimerJob?.cancel()
        otpTimerJob = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    resendSecondsLeft = otpResendSeconds,
                    otpButtonState = OtpButtonState.CountingDown
                )
            }

            // The local counter is the value the ticker relies on, and each tick writes it into
            // the state.
            var remaining = otpResendSeconds
            while (remaining > 0) {
                delay(1000)
                remaining--
                _uiState.update {
                    // The button stays CountingDown while seconds remain, and only the final tick,
                    // at 0, enables Resend.
                    it.copy(
                        resendSecondsLeft = remaining,
                        otpButtonState = if (remaining > 0) OtpButtonState.CountingDown else OtpButtonState.Resend
                    )
                }
            }
        }
    }

    /**
     * Code field shared by the sheet UI and payLoan. It is cleared by hideDoPaySheet and read as
     * pin or otp depending on the payment branch.
     */
    val otpFiledState = TextFieldState()

    /**
     * CVV2 field, read only when paying by card.
     */
    val cvv2TextFieldState = TextFieldState()

}
