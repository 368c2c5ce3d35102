/*
 * Drives the card-confirmation step of password recovery: it holds text fields for card number,
 * CVV2, expiry and OTP, requests an OTP for the card, then submits all fields to log in by card.
 * Screen state lives in one MutableStateFlow exposed read-only as uiState. A successful OTP
 * request starts a countdown whose ticks switch the OTP button between counting down and resend. A
 * successful login navigates to the new-password screen; errors from either call appear as error
 * snackbars.
 */
package co.calrato.feature.forgetpassword.confirmcard

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import co.calrato.core.data.CountDownTimer
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.navigation.Navigator
import co.calrato.domain.LoginByCardUseCase
import co.calrato.domain.VerificationCardOtpUseCase
import co.calrato.domain.model.auth.forgetpassword.LoginByCardRequest
import co.calrato.domain.model.auth.forgetpassword.VerificationCardOtpRequest
import co.calrato.feature.forgetpassword.ConfirmCardScreen
import co.calrato.feature.forgetpassword.NewPasswordScreen
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ConfirmCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val verificationCardOtpUseCase: VerificationCardOtpUseCase,
    private val loginByCardUseCase: LoginByCardUseCase,
    private val navigator: Navigator,
    private val countDownTimer: CountDownTimer,
) : ViewModel() {
    /**
     * Typed navigation arguments: cardNumber pre-fills the card field and nationalCode is
     * forwarded after a successful login.
     */
    val route = savedStateHandle.toRoute<ConfirmCardScreen>()

    val cardNumberField = TextFieldState(route.cardNumber)
    val cvv2FieldState = TextFieldState()
    val monthFieldState = TextFieldState()
    val yearFieldState = TextFieldState()
    val otpFieldState = TextFieldState()

    private val _uiState = MutableStateFlow(ConfirmCardUiState())
    val uiState: StateFlow<ConfirmCardUiState> = _uiState.asStateFlow()

    /**
     * Kept so a later OTP request can cancel the countdown already running.
     */
    private var otpTimerJob: Job? = null
    /**
     * Length of the resend countdown in seconds; also written back as otpResendSecondsLeft when
     * the countdown finishes.
     */
    private val otpResendSeconds = 120

    /**
     * Recomputed whenever any field's text changes, and the non-short-circuit and reads every
     * field each time; e.g. a 15-digit card number keeps it false whatever the other fields hold.
     */
    val enableConfirmButton by derivedStateOf { (cardNumberField.text.length == 16) and (cvv2FieldState.text.length >= 3) and (monthFieldState.text.length == 2) and (yearFieldState.text.length == 2) and !otpFieldState.text.isBlank() }

    fun requestCardOtp() {
        viewModelScope.launch {
            // Only the card number is sent; any DataResponse other than Success or Error is
            // ignored and leaves the button state unchanged.
            when (val result = verificationCardOtpUseCase(VerificationCardOtpRequest(cardNumberField.text.toString()))) {
                is DataResponse.Success -> startOtpTimer()
                is DataResponse.Error -> SnackBarManager.showMessage(UiText.DynamicString(result.message), SnackType.ERROR)
                else -> Unit
            }
        }
    }

    fun loginByCard() {
        // Set before launching so loading shows at once, and cleared after the call returns
        // whatever its result.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val request = LoginByCardRequest(cvv2 = cvv2FieldState.text.toString(), expMonth = monthFieldState.text.toString(), expYear = yearFieldState.text.toString(), cardNumber = cardNumberField.text.toString(), otp = otpFieldState.text.toString())
            when (val result = loginByCardUseCase(request)) {
                is DataResponse.Success -> navigator.navigate(NewPasswordScreen(route.nationalCode))
                is DataResponse.Error -> SnackBarManager.showMessage(UiText.DynamicString(result.message), SnackType.ERROR)
                else -> Unit
            }
            // Also runs on success, after navigate has returned.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    private fun startOtpTimer() {
        // Cancelling first stops a resend from leaving two countdowns writing the same state.
        otpTimerJob?.cancel()
        otpTimerJob = viewModelScope.launch {
            // Each tick maps isRunning to CountingDown or Resend and copies remainSeconds, e.g. a
            // running tick with 45 left gives CountingDown and 45; onFinish sets Resend with the
            // full 120 seconds.
            countDownTimer.countDown(otpResendSeconds, onFinish = {
                _uiState.update { it.copy(otpButtonState = OtpButtonState.Resend, otpResendSecondsLeft = otpResendSeconds) }
            }).collect { tick ->
                _uiState.update { it.copy(otpButtonState = if (tick.isRunning) OtpButtonState.CountingDown else OtpButtonState.Resend, otpResendSecondsLeft = tick.remainSeconds) }
            }
        }
    }
}
