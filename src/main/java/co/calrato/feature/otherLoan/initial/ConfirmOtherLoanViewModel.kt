/*
 * Runs a loan payment confirmation: it shows and hides the pay sheet, requests an OTP and then
 * runs a resend countdown, and submits the payment by card or by deposit. The OTP and CVV2 codes
 * come from the two text field states the screen edits. All screen state sits in one
 * MutableStateFlow that is changed only through update with copy. A successful payment is passed
 * on once, as a LoanPayResponse, through a conflated channel. The user is expected to call
 * requestPayOtp before payLoan, so that otpFiledState holds a code when the payment request reads
 * it.
 */
package co.calrato.feature.otherLoan.initial

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.uscase.PayLoanByCardUseCase
import co.calrato.domain.loan.uscase.PayLoanUseCase
import co.calrato.domain.loan.uscase.SendLoanOtpUseCase
import co.calrato.domain.model.loan.LoanPayByCardRequest
import co.calrato.domain.model.loan.LoanPayByCardResponse
import co.calrato.domain.model.loan.LoanPayRequest
import co.calrato.domain.model.loan.LoanPayResponse
import co.calrato.domain.model.loan.PayLoanOtpRequest
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.baseSheet.BasePayType
import co.calrato.hamrahplus.designsystem.components.baseSheet.DoPaySheetResult
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmOtherLoanViewModel @Inject constructor(
    private val sendLoanOtpUseCase: SendLoanOtpUseCase,
    private val payLoanUseCase: PayLoanUseCase,
    private val payLoanByCardUseCase: PayLoanByCardUseCase
) : ViewModel() {

    /**
     * update applies the copy atomically, so coroutines still finishing from earlier requests can
     * write different fields of the same state without losing each other's changes.
     */
    private val _uiState = MutableStateFlow(ConfirmOtherLoanUiState())
    val uiState: StateFlow<ConfirmOtherLoanUiState>
        get() = _uiState.asStateFlow()

    /**
     * With CONFLATED, send never suspends and only the newest result waits while no one collects.
     * Because receiveAsFlow is used, each result goes to only one collector.
     */
    private val _paySuccessEvent = Channel<LoanPayResponse>(Channel.CONFLATED)
    val paySuccessEvent: Flow<LoanPayResponse>
        get() = _paySuccessEvent.receiveAsFlow()

    /**
     * The screen edits these fields directly, and payLoan reads their current text when it builds
     * the request instead of taking the codes as parameters.
     */
    val cvv2TextFieldState = TextFieldState()
    val otpFiledState = TextFieldState()

    private var otpTimerJob: Job? = null
    /**
     * The countdown length in seconds, used both as the starting value and as the number of loop
     * passes.
     */
    private val otpResendSeconds = 120


    fun showDoPaySheet() {
        _uiState.update { it.copy(isVisibleDoPaySheet = true) }
    }

    /**
     * Only the OTP field is cleared, so a reopened sheet starts with no old code, while the CVV2
     * text stays as typed.
     */
    fun hideDoPaySheet() {
        otpFiledState.clearText()
        _uiState.update { it.copy(isVisibleDoPaySheet = false) }
    }

    private fun startOtpResendTimer() {
        // Cancelling the previous countdown stops two loops from decrementing and writing
        // resendSecondsLeft at the same time when an OTP is requested again.
        otpTimerJob?.cancel()
        // Trace: the state shows 120 and CountingDown at once. After each one-second delay the
        // count drops, giving 119 and so on. When it reaches 0 the button switches to Resend and
        // the loop ends, about 120 seconds after the start.
        otpTimerJob = viewModelScope.launch {
            _uiState.update { it.copy(resendSecondsLeft = otpResendSeconds, otpButtonState = OtpButtonState.CountingDown) }
            var seconds = otpResendSeconds
            while (seconds > 0) {
                delay(1000.milliseconds)
                seconds--
                _uiState.update { it.copy(resendSecondsLeft = seconds, otpButtonState = if (seconds>0) OtpButtonState.CountingDown else OtpButtonState.Resend) }
            }

        }
    }

    /**
     * Any payType other than BY_CARD is sent as "DEPOSIT".
     */
    fun requestPayOtp(amount: Double, loanNumber: String, source: String, payType: BasePayType) {
        viewModelScope.launch {
            val response = sendLoanOtpUseCase(
                PayLoanOtpRequest(
                    amount,
                    loanNumber,
                    source,
                    if (payType == BasePayType.BY_CARD) "CARD" else "DEPOSIT"
                )
            )
            when (response) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)
                    _uiState.update { it.copy(payErrorMessage = response.message) }
                    // The error message stays in the state for about two seconds. The snackbar is
                    // shown separately through SnackBarManager.
                    delay(2000.milliseconds)
                    _uiState.update { it.copy(payErrorMessage = null) } // Clear error
                }

                is DataResponse.Success -> {
                    _uiState.update { it.copy(payErrorMessage = null) }
                    // The timer starts only after a successful send, so a failed request leaves
                    // the OTP button state as it was.
                    startOtpResendTimer()
                }
            }
        }
    }

    fun payLoan(
        userInputsResult: DoPaySheetResult,
        amount: String,
        loanNumber: String,
        source: String,
        expDate: String
    ) {
        viewModelScope.launch {
            // Both response branches below set isLoadingPay back to false, so the loading flag
            // ends whichever way the call goes.
            _uiState.update { it.copy(isLoadingPay = true) }

            // The type of the sheet result picks the use case. For a card, the source is reduced
            // to digits, so "6037-9912-3456-7890" becomes "6037991234567890". For a deposit, the
            // source is sent unchanged as customDepositNumber.
            val response = when (userInputsResult) {
                is DoPaySheetResult.PayByCard -> {
                    payLoanByCardUseCase(
                        LoanPayByCardRequest(
                            amount = amount,
                            cardNumber = source.filter { it.isDigit() },
                            cvv2 = cvv2TextFieldState.text.toString(),
                            expDate = expDate,
                            loanNumber = loanNumber,
                            pin = otpFiledState.text.toString(),
                            paymentType = "CUSTOM",
                        )
                    )
                }

                is DoPaySheetResult.PayByDeposit -> {
                    payLoanUseCase(
                        LoanPayRequest(
                            amount = amount,
                            loanNumber = loanNumber,
                            customDepositNumber = source,
                            otp = otpFiledState.text.toString(),
                            paymentType = "CUSTOM"
                        )
                    )
                }
            }

            when (response) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)

                    _uiState.update { it.copy(isLoadingPay = false, payErrorMessage = response.message) }
                    // A payment error stays in the state for three seconds, longer than the OTP
                    // error.
                    delay(3000.milliseconds)
                    _uiState.update { it.copy(payErrorMessage = null) }
                }

                is DataResponse.Success -> {
                    // On success the sheet is hidden and the loading and error fields are reset in
                    // a single update, so observers never see only part of the change.
                    _uiState.update {
                        it.copy(
                            isLoadingPay = false,
                            isVisibleDoPaySheet = false,
                            payErrorMessage = null
                        )
                    }
                    // The success snackbar is shown before the event is sent. Response data of any
                    // type other than the two handled below sends no event.
                    SnackBarManager.showMessage(UiText.DynamicString("پرداخت با موفقیت انجام شد."), SnackType.SUCCESS)
                    // Card payments are mapped to the common payment response
                    when (val data = response.data) {
                        is LoanPayResponse -> _paySuccessEvent.send(data)
                        is LoanPayByCardResponse -> _paySuccessEvent.send(
                            LoanPayResponse(
                                amount = data.amount,
                                loanNumber = data.loanNumber,
                                paymentDate = data.paymentDate,
                                paymentStatus = data.paymentStatus,
                                trackingNumber = data.trackingNumber
                            )
                        )
                    }
                }
            }
        }
    }
}
