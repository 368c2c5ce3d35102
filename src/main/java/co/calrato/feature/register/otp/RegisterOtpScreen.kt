/*
 * Shows the OTP step of registration. RegisterOtpScreen collects RegisterViewModel's UI state,
 * turns form actions into RegisterScreenAction calls and hosts three dialogs whose dismissal
 * triggers navigation. It detects a dismissal by remembering each dialog's last visibility flag
 * and comparing it when the flag changes. RegisterOtpScreenStateless draws the logo and OtpForm as
 * shared elements, so it needs both transition scopes supplied through composition locals. The
 * previews wrap these pieces in HamrahPlusTheme.
 */
package co.calrato.feature.register.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.WelcomeLogoType
import co.calrato.feature.register.RegisterScreenAction
import co.calrato.feature.register.RegisterViewModel
import co.calrato.feature.register.dialogs.EkycDoneDialog
import co.calrato.feature.register.dialogs.UserAlreadyRegisteredDialog
import co.calrato.feature.register.dialogs.UsernameWarningDialog
import co.calrato.hamrahplus.designsystem.components.dialog.DsDialog
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.localTranstionScope
import co.calrato.hamrahplus.designsystem.utils.localVisibilityTransitionScope

@Composable
fun RegisterOtpScreen(
    modifier: Modifier = Modifier,
    onVerified: () -> Unit = {},
    onNavigateToLogin: () -> Unit = {},
    mobile: String,
    otpFieldState: TextFieldState = rememberTextFieldState(),
    viewModel: RegisterViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made in the background reach this screen when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The effects below restart only when a dialog flag changes, so they read the latest callbacks
    // through these holders instead of the lambdas captured at launch.
    val currentOnVerified = rememberUpdatedState(newValue = onVerified)
    val currentOnNavigateToLogin = rememberUpdatedState(newValue = onNavigateToLogin)

    // Track previous dialog states
    var wasDialogVisible by remember { mutableStateOf(false) }
    // Each flag pairs with one dialog; wasDialogVisible belongs to the user-registered dialog.
    var wasEkycDialogVisible by remember { mutableStateOf(false) }
    var wasUsernameWarningDialogVisible by remember { mutableStateOf(false) }

    // Observe username warning dialog dismissal
    LaunchedEffect(uiState.showUsernameWarningDialog) {
        // Each effect also runs on first composition while its stored flag is still false, so it
        // never navigates then. Example: the flag going false→true only records true, and a later
        // true→false calls onVerified once.
        if (wasUsernameWarningDialogVisible && !uiState.showUsernameWarningDialog) {
            currentOnVerified.value()
        }
        // This is stored after the check, so the next run compares against the old value.
        wasUsernameWarningDialogVisible = uiState.showUsernameWarningDialog
    }

    // Observe user registered dialog dismissal
    LaunchedEffect(uiState.showUserRegisteredDialog) {
        // Dismissing the already-registered dialog leads to login rather than to the verified
        // step.
        if (wasDialogVisible && !uiState.showUserRegisteredDialog) {
            // Dialog was dismissed, navigate to login
            currentOnNavigateToLogin.value()
        }
        wasDialogVisible = uiState.showUserRegisteredDialog
    }

    // Observe Ekyc done dialog dismissal
    LaunchedEffect(uiState.showEkycDoneDialog) {
        // The eKYC-done dialog also ends at login once dismissed.
        if (wasEkycDialogVisible && !uiState.showEkycDoneDialog) {
            // Dialog was dismissed, navigate to login
            currentOnNavigateToLogin.value()
        }
        wasEkycDialogVisible = uiState.showEkycDoneDialog
    }

    // The Box stacks the dialogs over the form. The caller's modifier goes to the stateless
    // content, not to this Box.
    Box(modifier = Modifier.fillMaxSize()) {
        RegisterOtpScreenStateless(
            modifier = modifier,
            mobile = mobile,
            otpFieldState = otpFieldState,
            isLoading = uiState.isLoading,
            canResend = uiState.canResendOtp,
            resendSecondsLeft = uiState.resendOtpSecondsLeft,
            onAction = { action ->
                when (action) {
                    // The form's two actions map to view-model actions: submit verifies the code
                    // and resend requests a new one.
                    OtpFormAction.OnSubmit -> viewModel.onAction(RegisterScreenAction.VerifyOtpClick)
                    OtpFormAction.ResendOtp -> viewModel.onAction(RegisterScreenAction.ResendOtpClick)
                }
            }
        )

        // User Already Registered Dialog
        DsDialog(
            show = uiState.showUserRegisteredDialog,
            onDismissRequest = viewModel::dismissUserRegisteredDialog
        ) {
            // The button and an outside dismissal call the same method, so either path clears the
            // flag and fires the navigation effect above.
            UserAlreadyRegisteredDialog(onClick = viewModel::dismissUserRegisteredDialog)
        }

        // Ekyc Done Dialog
        DsDialog(
            show = uiState.showEkycDoneDialog,
            onDismissRequest = viewModel::dismissEkycDoneDialog
        ) {
            EkycDoneDialog(onClick = viewModel::dismissEkycDoneDialog)
        }

        // Username Warning Dialog
        DsDialog(
            show = uiState.showUsernameWarningDialog,
            onDismissRequest = viewModel::dismissUsernameWarningDialog
        ) {
            UsernameWarningDialog(onClick = viewModel::dismissUsernameWarningDialog)
        }
    }
}

@Composable
@PreviewLightDark
@Suppress("UnusedPrivateMember")
private fun RegisterOtpScreenPreview() {
    HamrahPlusTheme {
        // Every argument takes its default, such as the sample mobile number and no resend
        // allowed.
        RegisterOtpScreenStateless()
    }
}

@Composable
@PreviewLightDark
fun EkycDoneDialogPreview() {
    HamrahPlusTheme {
        // The click is a no-op here because a preview has nothing to dismiss.
        EkycDoneDialog(onClick = {})
    }
}

@Composable
@PreviewLightDark
fun UserAlreadyRegisteredDialogPreview() {
    HamrahPlusTheme {
        // This previews the dialog on its own, without the DsDialog wrapper.
        UserAlreadyRegisteredDialog(onClick = {})
    }
}

@Composable
fun RegisterOtpScreenStateless(
    modifier: Modifier = Modifier,
    mobile: String = "+989123456789",
    otpFieldState: TextFieldState = rememberTextFieldState(),
    isLoading: Boolean = false,
    canResend: Boolean = false,
    resendSecondsLeft: Int = 0,
    onAction: (OtpFormAction) -> Unit = {}
) {
    // error() throws IllegalStateException if the local is null, so this composable must sit
    // inside providers of both scopes.
    val animatedScope = localTranstionScope.current
        ?: error("SharedTransitionScope notfound")
    val visibilityScope = localVisibilityTransitionScope.current
        ?: error("VisibilityTransitionScope notfound")

    ArcSurfaceDark(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            WelcomeLogoType(
                modifier = with(animatedScope) {
                    // Being the only weighted child in the Column, the logo takes all the height
                    // left after the form is measured. With fill on, a lone weight gets all
                    // remaining space whatever its value.
                    Modifier
                        .fillMaxWidth()
                        .weight(0.5f)
                        .sharedElement(
                            rememberSharedContentState("Welcome"),
                            visibilityScope
                        )
                }
            )
            // onClickResend sends the same ResendOtp action as onAction does, so both resend paths
            // reach ResendOtpClick.
            OtpForm(
                modifier = with(animatedScope) {
                    // The modifiers chained after sharedElement are drawn within the shared
                    // element, so the rounded background and the paddings move with it. imePadding
                    // comes last, so the keyboard inset is added inside the padding and lifts the
                    // form's content.
                    Modifier
                        .fillMaxWidth()
                        .sharedElement(
                            rememberSharedContentState("form"),
                            visibilityScope
                        )
                }
                    .background(
                        color = AppTheme.palette.background2,
                        shape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp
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
                onClickResend = { onAction(OtpFormAction.ResendOtp) }
            )
        }
    }
}
