/*
 * Turns each LoginEffect value into a navigation call, or into a biometric registration after a
 * successful login when the biometric switch is on. As a FlowCollector it is handed to a flow's
 * collect, and each emit call handles one effect. The switch value and the credentials are read
 * when the effect arrives, not when login was requested.
 */
package co.calrato.feature.login

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import co.calrato.feature.login.state.LoginEffect
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Holds the screen's callbacks and shared state. enableBiometricSwitch is read at emit time, and
 * scope is used only to show a snack from the registration's error callback.
 */
class LoginEffectCollector(
    private val viewmodel: LoginViewModel,
    private val usernameFieldState: TextFieldState,
    private val passwordFieldState: TextFieldState,
    private val biometricLogin: BiometricLoginHelper,
    private val localActivity: FragmentActivity,
    private val onLoggedOn: () -> Unit,
    private val onNavigateToLoginOtp: () -> Unit,
    private val onNavigateToGuestDashboard: () -> Unit,
    private val onclickGuestLogin: () -> Unit,
    private val enableBiometricSwitch: MutableState<Boolean>,
    private val scope: CoroutineScope
) : FlowCollector<LoginEffect> {
    override suspend fun emit(effect: LoginEffect) {
        when (effect) {
            LoginEffect.LoggedInSuccessfully -> {
                // With the switch on, onLoggedOn runs only from the registration's onSuccess. On
                // error an error snack is shown and no navigation happens, so the user stays on
                // the login screen.
                if (enableBiometricSwitch.value) {
                    // Try to get username/password from the last login attempt if available
                    val (username, password) = viewmodel.lastSubmittedCredentials ?: (
                        usernameFieldState.text.toString() to passwordFieldState.text.toString()
                    )
                    // Example: with empty fields and lastSubmittedCredentials set, the submitted
                    // pair is registered. When that property is null, the current text of both
                    // fields is used instead.
                    biometricLogin.registerUserBiometric(
                        fragmentActivity = localActivity,
                        userCredentials = UserCredentials(username, password),
                        onError = { code, _ ->
                            scope.launch {
                                // Launched in scope because the onError lambda is not a suspend
                                // function. The error code is turned into a string resource by
                                // BiometricLoginHelper.biometricErrorCodeToMessageRes.
                                SnackBarManager.showMessage(
                                    UiText.StringResource(
                                        BiometricLoginHelper.biometricErrorCodeToMessageRes(
                                            code
                                        )
                                    ),
                                    SnackType.ERROR
                                )
                            }
                        },
                        onSuccess = {
                            onLoggedOn()
                        }
                    )
                } else {
                    onLoggedOn()
                }
            }
            is LoginEffect.NavigateToLoginOtp -> {
                onNavigateToLoginOtp()
            }
            is LoginEffect.GuestTokenStatus -> {
                // Navigate to guest dashboard if available, otherwise start guest login
                if (effect.available) {
                    onNavigateToGuestDashboard()
                } else {
                    onclickGuestLogin()
                }
            }
        }
    }
}
