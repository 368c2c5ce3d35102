/*
 * Draws the credentials step of registration: a title, username, password, confirm-password and
 * referrer fields, a biometric switch, and a submit button. The caller supplies every text state,
 * error string and enable flag, so the form does no validation itself and only passes user actions
 * back through onBiometricCheckChange and onSubmit. It must be composed under providers for
 * LocalTranstionScope and LocalVisibilityTransitionScope, because the submit button takes part in
 * a shared-element transition.
 */
package co.calrato.feature.register.credentials

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import co.calrato.feature.login.R
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.forceTheme.ForceLightStatusBar
import co.calrato.hamrahplus.designsystem.components.switch_.TextSwitch
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import kotlinx.coroutines.launch

/**
 * Each TextFieldState defaults to a remembered state, so a caller that omits one gets a field
 * whose text it cannot read. biometricNotAvailable defaults to true, so unless a caller passes
 * false, every tap on the switch shows the error snack instead of reaching onBiometricCheckChange.
 */
@Composable
fun CredentialsForm(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    passwordFieldState: TextFieldState = rememberTextFieldState(),
    confirmPasswordFieldState: TextFieldState = rememberTextFieldState(),
    usernameFieldState: TextFieldState = rememberTextFieldState(),
    referrerFieldState: TextFieldState = rememberTextFieldState(),
    passwordError: String? = null,
    confirmPasswordError: String? = null,
    usernameError: String? = null,
    isSubmitEnabled: Boolean = false,
    enabledBiometricLoginBefore: Boolean = false,
    enableBiometricSwitch: Boolean = false,
    onBiometricCheckChange: (Boolean) -> Unit = {},
    biometricNotAvailable: Boolean = true,
    onSubmit: () -> Unit = {},
) {
    // Both locals are nullable, and throwing here makes a missing provider fail at composition
    // rather than quietly losing the shared-element animation.
    val sharedTransitionScope = LocalTranstionScope.current
        ?: throw IllegalStateException("SharedTransitionScope notfound")
    val animatedVisibilityScope = LocalVisibilityTransitionScope.current
        ?: throw IllegalStateException("VisibilityTransitionScope notfound")
    // The scope belongs to this composition, so a snackbar coroutine launched from the switch is
    // cancelled if the form leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val feedback = LocalHapticFeedback.current
    ForceLightStatusBar()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Bold14(
                stringResource(R.string.credential_form_title),
                modifier = Modifier.align(Alignment.End),
                color = AppTheme.palette.tertiary4
            )
            InputText(
                modifier = Modifier.fillMaxWidth(),
                state = usernameFieldState,
                label = {},
                placeholder = {},
                // Supporting text is shown only while there is no error
                supportingText = if (usernameError == null) {
                    {}
                } else
                    null,
                error = usernameError
            )
            // Uses the same pattern as the username field: supportingText is null exactly when an
            // error string is present, so the error and the supporting slot never show together.
            PasswordInputText(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                state = passwordFieldState,
                label = {},
                placeholder = {},
                supportingText = if (passwordError == null) {
                    {}
                } else
                    null,
                error = passwordError
            )
            // No supportingText is passed here, so this field only ever shows its error slot.
            PasswordInputText(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                state = confirmPasswordFieldState,
                label = {},
                placeholder = {},
                error = confirmPasswordError
            )
            // The referrer field is forced to left-to-right whatever the ambient layout direction,
            // and it takes no error, so nothing here can flag its content.
            InputText(
                modifier = Modifier.fillMaxWidth(),
                state = referrerFieldState,
                label = {},
                direction = LayoutDirection.Ltr,
            )
            // The switch fades out once enabledBiometricLoginBefore is true and fades back in if
            // that flag turns false again.
            AnimatedVisibility(
                visible = !enabledBiometricLoginBefore,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // checked comes only from enableBiometricSwitch, so the switch changes only when
                // the caller updates that flag in response to onBiometricCheckChange.
                TextSwitch(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.biometric_switch),
                    checked = enableBiometricSwitch,
                    onCheckedChange = {
                        if (biometricNotAvailable) {
                            // When biometrics are unavailable the tap is absorbed: the callback is
                            // not called, checked stays unchanged, and the error snack is shown
                            // from a coroutine on the remembered scope.
                            coroutineScope.launch {
                                SnackBarManager.showMessage(
                                    UiText.StringResource(
                                        R.string.biometric_not_available
                                    ),
                                    type = SnackType.ERROR
                                )
                            }
                        } else {
                            // The caller is notified first, then haptics follow the requested
                            // value, for example true gives ToggleOn and false gives ToggleOff.
                            onBiometricCheckChange(it)
                            feedback.performHapticFeedback(
                                if (it) HapticFeedbackType.ToggleOn else HapticFeedbackType.ToggleOff
                            )
                        }

                    }
                )
            }
            // onClick is forwarded unchanged, so the button itself does not guard against repeat
            // taps; isLoading and isSubmitEnabled are the only controls the caller has over it.
            PrimaryGradientButton(
                modifier = with(sharedTransitionScope) {
                    // The modifier is built inside sharedTransitionScope so that sharedElement is
                    // available; the button animates with any element registered under the same
                    // "submit" key in that scope.
                    Modifier
                        .padding(top = 20.dp)
                        .padding(bottom = 8.dp)
                        .sharedElement(
                            rememberSharedContentState(key = "submit"),
                            animatedVisibilityScope
                        )
                },
                onClick = onSubmit,
                text = stringResource(R.string.register_credentials_submit_btn),
                isLoading = isLoading,
                enable = isSubmitEnabled
            )
        }
    }
}

@Composable
private fun RegisterFormPreview() {
    HamrahPlusTheme {

    }
}
