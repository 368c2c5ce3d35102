/*
 * Renders the login OTP step in two layers: a stateful composable reads LoginViewModel state and
 * routes actions, and a stateless one lays out the logo and the OTP form. The typed code stays in
 * composable text state and reaches verifyLoginOtp only on submit; resend goes to resendLoginOtp.
 * On entry the screen starts the resend cooldown and listens for LoggedInSuccessfully to call
 * onVerified.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.feature.WelcomeLogoType
import co.calrato.feature.login.state.LoginEffect
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Serializable object sharing its name with the composable below; each use resolves to one or the
 * other.
 */
@Serializable
data object LoginOtpScreen

@Composable
fun LoginOtpScreen(
    modifier: Modifier = Modifier,
    onVerified: () -> Unit = {},
    viewModel: LoginViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, and the last value is kept
    // meanwhile.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Saveable text state, held here rather than in the view model.
    val otpState = rememberTextFieldState()

    // Start the resend cooldown and react to a successful login effect
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition, not on each recomposition.
        viewModel.startResendOtpCooldown()
        // Collected in the effect's scope, so it is cancelled when the screen leaves composition;
        // other effects are ignored.
        viewModel.effect.onEach { effect ->
            if (effect == LoginEffect.LoggedInSuccessfully) {
                onVerified()
            }
        }.launchIn(this)
    }

    // A blank mobileNumber is shown as a dash.
    LoginOtpScreenStateless(
        modifier = modifier,
        mobile = uiState.mobileNumber.ifBlank { "—" },
        otpFieldState = otpState,
        isLoading = uiState.isOtpLoading,
        canResend = uiState.canResendOtp,
        resendSecondsLeft = uiState.resendOtpSecondsLeft,
        onAction = { action ->
            when (action) {
                OtpFormAction.OnSubmit -> {
                    // Text is read only now; onVerified is also handed to the view model, besides
                    // the effect listener above.
                    viewModel.verifyLoginOtp(
                        otp = otpState.text.toString(),
                        onVerified = onVerified
                    )
                }

                OtpFormAction.ResendOtp -> {
                    viewModel.resendLoginOtp()
                }
            }
        }
    )
}

/**
 * Uses every default, for example canResend true and resendSecondsLeft 0.
 */
@Preview
@Composable
private fun LoginOtpScreenPreview() {
    HamrahPlusTheme {
        LoginOtpScreenStateless()
    }
}

/**
 * Every parameter has a default, so it renders without a view model.
 */
@Composable
fun LoginOtpScreenStateless(
    modifier: Modifier = Modifier,
    mobile: String = "+989123456789",
    otpFieldState: TextFieldState = rememberTextFieldState(),
    isLoading: Boolean = false,
    canResend: Boolean = true,
    resendSecondsLeft: Int = 0,
    onAction: (OtpFormAction) -> Unit = {},
) {
    ArcSurfaceDark(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The only weighted child, so it takes all height the form leaves.
            WelcomeLogoType(modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f))

            // Background is applied before padding, so the padding sits inside the rounded colored
            // area; imePadding keeps the form above the keyboard.
            LoginOtpForm(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.palette.background2,
                        shape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp,
                        )
                    )
                    .padding(vertical = 48.dp)
                    .padding(horizontal = 24.dp)
                    .imePadding(),
                onAction = onAction,
                mobile = mobile,
                otpFieldState = otpFieldState,
                isLoading = isLoading,
                canResend = canResend,
                resendSecondsLeft = resendSecondsLeft,
                onClickResend = { onAction(OtpFormAction.ResendOtp) },
            )
        }
    }
}
