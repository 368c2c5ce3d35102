/*
 * Shows the guest-login OTP step. The logo and the OTP form slide in as shared elements from the
 * surrounding transition. The view model's UI state drives the loading and resend-countdown
 * fields, and a one-shot effect stream tells the caller when verification is done. The screen
 * keeps no state of its own; it reads everything from the view model and forwards form events back
 * to it.
 */
package co.calrato.feature.login.guestLogin

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import co.calrato.feature.WelcomeLogoType
import co.calrato.feature.register.otp.OtpForm
import co.calrato.feature.register.otp.OtpFormAction
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun GuestLoginOtpScreen(
    modifier: Modifier = Modifier,
    onVerified: () -> Unit = {},
    viewModel: GuestLoginViewModel,
) {
    // Both composition locals must be provided by an enclosing transition setup; if either is null
    // the screen throws on its first composition instead of rendering without animation.
    val scope = LocalTranstionScope.current
        ?: throw IllegalStateException("SharedTransitionScope notfound")
    val visibilityScope = LocalVisibilityTransitionScope.current
        ?: throw IllegalStateException("VisibilityTransitionScope notfound")
    // Collection pauses while the lifecycle is below STARTED; reading state.value below makes this
    // composable recompose on every new UI state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the collector starts once per entry into composition and is cancelled with
    // the effect's scope when the screen leaves; only ON_VERIFY is acted on and other actions are
    // dropped.
    LaunchedEffect(Unit) {
        viewModel.effect
            .onEach { action ->
                if (action == ChannelAction.ON_VERIFY) onVerified()
            }
            .launchIn(this)
    }
    ArcSurfaceDark(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // As the only weighted child of the Column, weight 0.5f still gives the logo all
            // height left after the unweighted form is measured.
            WelcomeLogoType(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .weight(0.5f)
                        .sharedElement(
                            sharedContentState = rememberSharedContentState("Welcome"),
                            animatedVisibilityScope = visibilityScope
                        )
                }
            )
            // This local shadows the modifier parameter, so the caller's modifier reaches only
            // ArcSurfaceDark; the key "form" pairs this element with a same-keyed element on the
            // other side of the transition.
            val modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .sharedElement(
                        sharedContentState = rememberSharedContentState("form"),
                        animatedVisibilityScope = visibilityScope
                    )
            }
            val backgroundColor = AppTheme.palette.background2
            // Background is applied before padding, so the rounded-top fill also covers the 48dp
            // and 24dp insets; imePadding comes last and lifts the content above the keyboard.
            OtpForm(
                modifier = modifier
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(
                            topStart = 24.dp, topEnd = 24.dp
                        )
                    )
                    .padding(vertical = 48.dp)
                    .padding(horizontal = 24.dp)
                    .imePadding(),
                mobile = (viewModel.mobileFieldState.text.toString()),
                otpFieldState = viewModel.otpTextFieldState,
                isLoading = state.value.isLoadingVerify,
                canResend = state.value.canResendOtp,
                resendSecondsLeft = state.value.resendOtpSecondsLeft,
                onAction = remember(viewModel) {
                    { action: OtpFormAction ->
                        when (action) {
                            OtpFormAction.OnSubmit -> viewModel.sendOtp()
                            OtpFormAction.ResendOtp -> {}
                        }
                    }
                },
                onClickResend = remember(viewModel) {
                    {
                        // The resend button is routed to login, not to the ResendOtp form action.
                        viewModel.login()
                    }
                }
            )
        }
    }
}

@Preview()
@Composable
private fun GuestLoginOtpScreenPreview() {
    HamrahPlusTheme {
        Box(Modifier.fillMaxSize()) {
        }
    }
}
