/*
 * Drives a two-step guest sign-in. login sends the mobile number and national code; on success it
 * stores the returned id, starts the resend countdown and emits ON_LOGIN. sendOtp then posts the
 * typed code together with that id and both fields, and emits ON_VERIFY on success. Errors from
 * either call appear as error snacks. All screen state lives in _uiState and is changed through
 * update, which applies each change atomically.
 */
package co.calrato.feature.login.guestLogin

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.GuestLoginRequest
import co.calrato.domain.model.auth.GuestLoginResponse
import co.calrato.domain.model.auth.VerifyGuestLoginRequest
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class GuestLoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState: MutableStateFlow<GuestLoginUiState> = MutableStateFlow(GuestLoginUiState())
    val uiState: StateFlow<GuestLoginUiState> = _uiState.asStateFlow()

    /**
     * CONFLATED keeps only the newest unread action, so send never suspends and an uncollected
     * action is replaced by a later one.
     */
    private val effectChannel = Channel<ChannelAction>(Channel.CONFLATED)
    /**
     * receiveAsFlow delivers each action to a single collector, even when several collectors are
     * active.
     */
    val effect: Flow<ChannelAction>
        get() = effectChannel.receiveAsFlow()

    /**
     * Kept so that a new countdown can cancel the old one instead of two loops writing to the same
     * state.
     */
    private var otpTimerJob: Job? = null
    val nationalCodeFieldState: TextFieldState = TextFieldState()
    val mobileFieldState: TextFieldState = TextFieldState()
    val otpTextFieldState: TextFieldState = TextFieldState()

    /**
     * Length, in seconds, of the resend lockout after each successful login.
     */
    private val otpResendSeconds = 120

    fun login() {
        viewModelScope.launch {
            // Both branches below clear this flag, and no other code here resets it.
            _uiState.update { it.copy(isLoadingLogin = true) }
            val response = authRepository.guestLogin(
                GuestLoginRequest(
                    mobileNumber = mobileFieldState.text.toString(),
                    nationalCode = nationalCodeFieldState.text.toString()
                )
            )
            when (response) {
                is DataResponse.Error -> {
                    _uiState.update { it.copy(isLoadingLogin = false) }
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    // sendOtp later sends this id back along with the code.
                    _uiState.update { it.copy(isLoadingLogin = false, id = response.data.id) }
                    // Each successful login restarts the countdown from the full 120 seconds.
                    startOtpResendTimer()
                    effectChannel.send(ChannelAction.ON_LOGIN)
                }
            }
        }
    }

    fun sendOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingVerify = true) }
            // The id comes from the last successful login.
            val response = authRepository.verifyGuestLogin(
                VerifyGuestLoginRequest(
                    code = otpTextFieldState.text.toString(),
                    id = _uiState.value.id.orEmpty(),
                    mobileNumber = mobileFieldState.text.toString(),
                    nationalCode = nationalCodeFieldState.text.toString()
                )
            )
            when (response) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    effectChannel.send(ChannelAction.ON_VERIFY)
                }
            }
            // This runs after either branch, so the verify spinner clears on both success and
            // error.
            _uiState.update { it.copy(isLoadingVerify = false) }
        }
    }

    private fun startOtpResendTimer() {
        // Stops any running countdown before the state is reset for a new one.
        otpTimerJob?.cancel()
        otpTimerJob = viewModelScope.launch {
            // Locks resending at once and shows the full count before the first delay.
            _uiState.update {
                it.copy(
                    canResendOtp = false,
                    resendOtpSecondsLeft = otpResendSeconds
                )
            }

            // Count down once per second; resending is allowed again when it reaches zero
            for (i in otpResendSeconds - 1 downTo 0) {
                // With otpResendSeconds = 120, i runs from 119 down to 0. After 120 one-second
                // delays the state reaches 0 and canResendOtp becomes true; every earlier tick
                // keeps it false.
                delay(1000)
                _uiState.update {
                    it.copy(
                        canResendOtp = i == 0,
                        resendOtpSecondsLeft = i
                    )
                }
            }
        }
    }

}
