/*
 * Drives a payment sheet: it requests a transfer OTP, then submits the transfer using what the
 * user typed into its text fields. It reports results through uiState (loading, error message,
 * selected reason, OTP resend countdown) and through a one-shot effect stream that carries the
 * success result. requestTransferOtp is meant to run before doTransfer, because the transfer reads
 * the OTP from otpFiledState. Errors from either call show a message for five seconds, and a newer
 * error replaces an older one.
 */
package co.calrato.moneytransfer.sheet.dopay

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.DoTransferRequest
import co.calrato.domain.model.transfer.TransferMethod
import co.calrato.domain.model.transfer.TransferOtpRequest
import co.calrato.domain.moneytransfer.usecase.DoTransferUseCase
import co.calrato.domain.moneytransfer.usecase.RequestTransferOtpUseCase
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.moneytransfer.TransactionReasonModel
import co.calrato.moneytransfer.TransferEffect
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DoPaySheetViewModel @Inject constructor(
    private val doTransferUseCase: DoTransferUseCase,
    private val requestTransferOtpUseCase: RequestTransferOtpUseCase
) :
    ViewModel() {

    /**
     * Channel() has rendezvous capacity, so send suspends until the UI collects it, and each
     * effect reaches one collector once instead of being replayed like state.
     */
    private val _effect = Channel<TransferEffect>()
    val effect: Flow<TransferEffect> = _effect.receiveAsFlow()

    /**
     * Length of the countdown before the resend button is offered again.
     */
    private val otpResendSeconds = 120

    private val _uiState = MutableStateFlow(DoPaySheetUiState())
    val uiState: StateFlow<DoPaySheetUiState> = _uiState.asStateFlow()

    val transferDescriptionFieldState = TextFieldState()
    val reasonTextFieldState = TextFieldState()
    val cvv2TextFieldState = TextFieldState()
    val otpFiledState = TextFieldState()

    /**
     * Kept so a new request cancels the running countdown or error timer rather than running two
     * at once.
     */
    private var otpTimerJob: Job? = null
    private var errorMessageJob: Job? = null

    fun requestTransferOtp(
        transferMethod: TransferType,
        amount: Double,
        source: String,
        destination: String
    ) {
        viewModelScope.launch {
            // TransferMethod.valueOf maps by enum name, so each TransferType name must also exist
            // in TransferMethod or valueOf throws IllegalArgumentException; a blank source becomes
            // a null card number.
            when (val response = requestTransferOtpUseCase.invoke(
                TransferOtpRequest(
                    amount = amount,
                    source = source,
                    destination = destination,
                    transferMethod = TransferMethod.valueOf(transferMethod.name),
                    cardNumber = source.ifBlank { null }
                )
            )) {
                is DataResponse.Error -> {
                    showDoPaySheetError(response.message)
                }

                is DataResponse.Success -> {
                    // The countdown starts only after the server accepts the request; on error the
                    // button state is left as it was.
                    startOtpResendTimer()
                }
            }
        }
    }

    fun doTransfer(
        transferType: TransferType,
        amount: Double,
        source: String,
        destination: String
    ) {
        viewModelScope.launch {
            // Cleared again at the end of the coroutine, after either branch has been handled.
            _uiState.update { it.copy(isLoading = true) }
            // A blank description or CVV2 is sent as null; the reason code is the one set by the
            // last setSelectedReason call, or null if none was chosen.
            when (val response = doTransferUseCase(
                DoTransferRequest(
                    amount = amount,
                    otp = otpFiledState.text.toString(),
                    comments = transferDescriptionFieldState.text.toString().ifBlank { null },
                    reason = uiState.value.selectedTransactionReason?.code,
                    cvv2 = cvv2TextFieldState.text.toString().ifBlank { null },
                    cardNumber = source.ifBlank { null },
                    source = source,
                    destination = destination,
                    transferMethod = TransferMethod.valueOf(transferType.name),
                )
            )) {
                is DataResponse.Error -> showDoPaySheetError(response.message)
                is DataResponse.Success -> _effect.send(TransferEffect.GoToSuccess(response.data))
            }
            // On success this runs only after the UI has received the effect, since send suspends
            // until then.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    private fun showDoPaySheetError(message: String) {
        // Cancelling the previous job stops an older five-second timer from clearing a newer
        // message early.
        errorMessageJob?.cancel()
        errorMessageJob = viewModelScope.launch {
            _uiState.update { it.copy(doPaySheetErrorMessage = message) }
            delay(5000)
            _uiState.update { it.copy(doPaySheetErrorMessage = null) }
        }
    }

    private fun startOtpResendTimer() {
        otpTimerJob?.cancel()
        otpTimerJob = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    otpButtonState = OtpButtonState.CountingDown,
                    resendSecondsLeft = otpResendSeconds
                )
            }
            var remainingSeconds = otpResendSeconds

            // With 120 seconds, the first tick sets 119 and keeps CountingDown; the 120th tick
            // sets 0, switches to Resend and ends the loop.
            while (remainingSeconds > 0) {
                delay(1000)
                remainingSeconds--
                _uiState.update {
                    it.copy(
                        resendSecondsLeft = remainingSeconds,
                        otpButtonState = if (remainingSeconds > 0) OtpButtonState.CountingDown else OtpButtonState.Resend
                    )
                }
            }
        }
    }

    fun setSelectedReason(reasonModel: TransactionReasonModel) {
        _uiState.update { it.copy(selectedTransactionReason = reasonModel) }
        reasonTextFieldState.clearText()
        // The field shows the reason title, while the code stays in uiState for the transfer
        // request.
        reasonTextFieldState.edit {
            append(reasonModel.title)
        }
    }
}
