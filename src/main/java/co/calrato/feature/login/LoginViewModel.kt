/*
 * Runs the login screen's state: it holds the username, password and OTP text fields, publishes
 * LoginScreenState through a StateFlow and sends one-shot LoginEffect events through a Channel.
 * login passes the credentials to AuthRepository. A success that carries a token saves the
 * username and emits LoggedInSuccessfully, while a "VERIFY_OTP" error stores the mobile number and
 * emits NavigateToLoginOtp. The OTP screen then calls verifyLoginOtp and resendLoginOtp, which
 * share the isOtpLoading flag so that only one of those requests runs at a time. A successful
 * resend starts a countdown job that keeps canResendOtp false until the countdown ends.
 */
package co.calrato.feature.login

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.AppPreference
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.PasswordValidator
import co.calrato.data.validators.UsernameValidator
import co.calrato.domain.ResendLoginOtpUseCase
import co.calrato.domain.VerifyLoginOtpUseCase
import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.LoginRequest
import co.calrato.feature.login.state.LoginEffect
import co.calrato.feature.login.state.LoginScreenState
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val biometricHelper: BiometricLoginHelper,
    private val appPreference: AppPreference,
    private val usernameValidator: UsernameValidator,
    private val passwordValidator: PasswordValidator,
    private val resourceProvider: ResourceProvider,
    private val resendLoginOtpUseCase: ResendLoginOtpUseCase,
    private val verifyLoginOtpUseCase: VerifyLoginOtpUseCase,
) : ViewModel() {

    val usernameFieldState = TextFieldState()
    val passwordFieldState = TextFieldState()
    val otpTextFieldState = TextFieldState()

    var firebaseToken: String? = null
    private val _uiState = MutableStateFlow(LoginScreenState())
    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the effect, and receiveAsFlow hands each effect to only one collector.
     */
    private val _effect = Channel<LoginEffect>()
    val uiState: StateFlow<LoginScreenState>
        get() = _uiState.asStateFlow()
    /**
     * Set before the request is made, so it holds the last submitted pair whether the login
     * succeeds or fails.
     */
    var lastSubmittedCredentials: Pair<String, String>? = null
        private set
    /**
     * Kept so that a new countdown can cancel the running one instead of two countdowns writing to
     * the state in turn.
     */
    private var resendOtpJob: Job? = null

    init {
        val lastUsername = appPreference.getLastUsername()
        if (lastUsername.isNotBlank()) {
            // Replaces the whole range from 0 to length, which pre-fills the field with the saved
            // username; a blank saved value leaves the field untouched.
            usernameFieldState.edit { replace(0, length, lastUsername) }
        }
    }

    val effect: Flow<LoginEffect>
        get() = _effect.receiveAsFlow()

    fun login(username: String, password: String) {
        lastSubmittedCredentials = username to password;
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            when (val response = authRepository.login(LoginRequest(username, password, firebaseToken))) {
                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            mobileNumber = response.data.mobileNumber
                        )
                    }
                    // A success response with a blank token shows an error snackbar and neither
                    // saves the username nor emits an effect, so the screen stays where it is.
                    if(response.data.token.isBlank()){
                        SnackBarManager.showMessage(
                            message = UiText.DynamicString("Login requires additional action"),
                            type = SnackType.ERROR,
                        )
                    } else {
                        appPreference.saveLastUsername(username)
                        _effect.send(LoginEffect.LoggedInSuccessfully)
                    }
                }
                is DataResponse.Error -> {
                    // An OTP step is required; the error code carries the mobile number
                    if(response.message == "VERIFY_OTP") {
                        // A null errorCode becomes an empty mobileNumber.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                mobileNumber = response.errorCode ?: ""
                            )
                        }
                        _effect.send(LoginEffect.NavigateToLoginOtp)
                    }else {
                        _uiState.update { it.copy(isLoading = false) }
                        SnackBarManager.showMessage(
                            message = UiText.DynamicString((response.message)),
                            type = SnackType.ERROR,
                        )
                    }
                }
            }
        }
    }



    fun getGuestTokenStatus() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingGuestCLick = true) }
            val isAvailable = authRepository.isGuestTokenAvailable()
            // Because of the rendezvous channel, isLoadingGuestCLick stays true until the screen
            // collects this effect.
            _effect.send(
                element = LoginEffect.GuestTokenStatus(available = isAvailable)
            )
            _uiState.update { it.copy(isLoadingGuestCLick = false) }
        }
    }

    fun resendLoginOtp() {
        // Returns without doing anything while an OTP resend or verify is in flight.
        if (_uiState.value.isOtpLoading) return
        viewModelScope.launch {
            _uiState.update { it.copy(isOtpLoading = true) }
            when(resendLoginOtpUseCase()){
                is DataResponse.Success -> startResendOtpCooldown()
                is DataResponse.Error -> SnackBarManager.showMessage(
                    message = UiText.DynamicString("Unable to resend OTP"),
                    type = SnackType.ERROR,
                )
            }
            // Runs after both branches, so the flag is cleared whether the request succeeded or
            // failed.
            _uiState.update { it.copy(isOtpLoading = false) }
        }
    }

    /**
     * Trace with seconds = 60: the state is set to 60, then straight away to 59, then drops by one
     * each second down to 1; after about 59 seconds it becomes 0 and canResendOtp turns true. With
     * seconds = 1 the loop is empty, so resending is allowed again at once.
     */
    fun startResendOtpCooldown(seconds: Int = 60) {
        if(_uiState.value.canResendOtp.not()) resendOtpJob?.cancel()
        // Cancels any earlier countdown so that only the newest job updates resendOtpSecondsLeft.
        resendOtpJob?.cancel()
        resendOtpJob = viewModelScope.launch {
            _uiState.update { it.copy(canResendOtp = false, resendOtpSecondsLeft = seconds) }
            for (i in seconds - 1 downTo 1) {
                _uiState.update { it.copy(canResendOtp = false, resendOtpSecondsLeft = i) }
                delay(1000)
            }
            _uiState.update { it.copy(canResendOtp = true, resendOtpSecondsLeft = 0) }
        }
    }

    fun verifyLoginOtp(otp: String, onVerified: () -> Unit) {
        // Ignores, with no message, any OTP whose length is not 6 and any call made while another
        // OTP request is running.
        if (otp.length != 6 || _uiState.value.isOtpLoading) return
        viewModelScope.launch {
            _uiState.update { it.copy(isOtpLoading = true) }
            // onVerified runs inside this coroutine before isOtpLoading is cleared, so the flag is
            // still true while the callback runs.
            when(verifyLoginOtpUseCase(otp)){
                is DataResponse.Success -> onVerified()
                is DataResponse.Error -> SnackBarManager.showMessage(
                    message = UiText.DynamicString("OTP verification failed"),
                    type = SnackType.ERROR,
                )
            }
            _uiState.update { it.copy(isOtpLoading = false) }
        }
    }

}
