/*
 * Bridges the registration view model to a stateless credentials layout: it collects UI state,
 * works out form validity and biometric availability, and passes the view model's own text field
 * states down for editing. When the view model sets isSubmittedDetails, an effect stores the
 * national code and mobile number in Ekyc2FlowContext. If the biometric switch is on and a
 * FragmentActivity is available, it first enrolls the typed username and password for biometric
 * login. It then calls onSuccess with the IPG link and clears the flag. The stateless layout
 * throws unless both transition scopes are provided through composition locals.
 */
package co.calrato.feature.register.credentials

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.core.domain.Ekyc2FlowContext
import co.calrato.feature.WelcomeLogoType
import co.calrato.feature.login.BiometricLoginHelper
import co.calrato.feature.login.UserCredentials
import co.calrato.feature.register.RegisterViewModel
import co.calrato.feature.register.isCredentialsFormValid
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import kotlinx.coroutines.launch

@Composable
fun RegisterCredentialsScreen(
    modifier: Modifier = Modifier,
    viewModel: RegisterViewModel,
    isLoading: Boolean = false,
    onSubmit: () -> Unit = {},
    onSuccess: (String) -> Unit = {},
) {
    // Lifecycle-aware collection, so reading state.value anywhere below makes this composable
    // recompose on each new UI state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // The effect and the biometric success callback can outlive the recomposition that started
    // them, so they read onSuccess through this holder to call the latest lambda the parent
    // passed.
    val currentOnSuccess = rememberUpdatedState(onSuccess)

    val biometricHelper = viewModel.biometricHelper
    // Computed once when the screen enters composition and not rechecked on recomposition, and
    // true only when biometric login is enabled and stored credentials exist.
    val enabledBiometricLoginBefore = remember {
        biometricHelper.isEnableBiometricLogin() && biometricHelper.credentialsAvailable()
    }
    // Plain remember, not rememberSaveable, so the switch returns to off if the activity is
    // recreated.
    val enableBiometricSwitch = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The safe cast gives null when the host is not a FragmentActivity, which sends the effect
    // down the no-biometric branch.
    val activity = LocalActivity.current as? FragmentActivity

    // Restarts whenever the flag changes. The inner check makes the restart caused by
    // resetSubmittedDetails flipping it back to false do nothing.
    LaunchedEffect(state.value.isSubmittedDetails) {
        if (state.value.isSubmittedDetails) {
            // Field text is read at the moment of submission, not when the screen was first shown.
            Ekyc2FlowContext.setRegistrationFlow(
                viewModel.nationalCodeFieldState.text.toString(),
                viewModel.mobileFieldState.text.toString()
            )
            // Both conditions are required; with the switch on but no FragmentActivity, the user
            // still proceeds without enrollment.
            if (enableBiometricSwitch.value && activity != null) {
                biometricHelper.registerUserBiometric(
                    fragmentActivity = activity,
                    userCredentials = UserCredentials(
                        viewModel.usernameTextFieldState.text.toString(),
                        viewModel.passwordTextFieldState.text.toString()
                    ),
                    onError = { code, message ->
                        scope.launch {
                            // The error callback shows the snackbar from a coroutine in this
                            // composable's scope, mapping the biometric error code to a string
                            // resource. On this path onSuccess is not called, so the user stays on
                            // the screen.
                            SnackBarManager.showMessage(
                                UiText.StringResource(BiometricLoginHelper.biometricErrorCodeToMessageRes(code)),
                                SnackType.ERROR
                            )
                        }
                    },
                    onSuccess = {
                        currentOnSuccess.value(state.value.ipgLink.orEmpty())
                    },
                )
            } else {
                // A null ipgLink is passed on as an empty string rather than null.
                currentOnSuccess.value(state.value.ipgLink.orEmpty())
            }
            // Reached as soon as registerUserBiometric returns, whether or not its callbacks have
            // run yet, so the flag is cleared independently of the enrollment result.
            viewModel.resetSubmittedDetails()
        }
    }

    // Recomputed on every recomposition from the current field text and the error messages in
    // state; the result only gates the submit button.
    val credentialsFormValid = isCredentialsFormValid(
        password = viewModel.passwordTextFieldState.text.toString(),
        confirmPassword = viewModel.confirmPasswordTextFieldState.text.toString(),
        username = viewModel.usernameTextFieldState.text.toString(),
        passwordError = state.value.passwordError,
        confirmPasswordError = state.value.confirmPasswordError,
        usernameError = state.value.usernameError,
    )

    // Loading comes from view model state, and biometric availability is queried again on every
    // recomposition.
    RegisterCredentialsScreenStateless(
        modifier = modifier,
        onSubmit = onSubmit,
        isLoading = state.value.isLoading,
        passwordFieldState = viewModel.passwordTextFieldState,
        confirmPasswordFieldState = viewModel.confirmPasswordTextFieldState,
        usernameFieldState = viewModel.usernameTextFieldState,
        referrerFieldState = viewModel.referrerTextFieldState,
        passwordError = state.value.passwordError,
        confirmPasswordError = state.value.confirmPasswordError,
        usernameError = state.value.usernameError,
        isSubmitEnabled = credentialsFormValid,
        enabledBiometricLoginBefore = enabledBiometricLoginBefore,
        enableBiometricSwitch = enableBiometricSwitch.value,
        onBiometricCheckChange = {
            enableBiometricSwitch.value = it
        },
        biometricNotAvailable = !biometricHelper.isBiometricAvailable(),
    )
}

/**
 * All inputs are hoisted, and every parameter has a default so the preview can render with its own
 * remembered field states. biometricNotAvailable defaults to true.
 */
@Composable
fun RegisterCredentialsScreenStateless(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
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
) {
    // Callers must provide a SharedTransitionScope and an AnimatedVisibilityScope via these
    // locals; a missing one fails fast with an exception rather than rendering without
    // shared-element animation.
    val transitionScope = LocalTranstionScope.current
        ?: throw IllegalStateException("SharedTransitionScope notfound")
    val visibilityTransitionScope = LocalVisibilityTransitionScope.current
        ?: throw IllegalStateException("VisibilityTransitionScope notfound")
    ArcSurfaceDark(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Supplies the receiver needed for sharedElement and rememberSharedContentState.
            with(transitionScope) {
                // This is the only weighted child in the Column, so weight 0.5f still gives the
                // logo all the height the form does not use. The "Welcome" key pairs it with the
                // same-keyed element on other screens in the shared transition.
                WelcomeLogoType(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.5f)
                        .sharedElement(
                            rememberSharedContentState("Welcome"),
                            animatedVisibilityScope = visibilityTransitionScope
                        )
                )
                // Order matters: background is applied before verticalScroll, so the rounded top
                // stays fixed while the content scrolls. The navigation bar, fixed and IME
                // paddings sit inside the scroll, so the keyboard inset lengthens scrollable
                // content instead of shrinking the card.
                CredentialsForm(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sharedElement(
                            rememberSharedContentState("form"),
                            animatedVisibilityScope = visibilityTransitionScope,
                        )
                        .background(
                            AppTheme.palette.background2,
                            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                        )
                        .verticalScroll(rememberScrollState())
                        .navigationBarsPadding()
                        .padding(vertical = 48.dp)
                        .padding(horizontal = 24.dp)
                        .imePadding(),
                    isLoading = isLoading,
                    passwordFieldState = passwordFieldState,
                    confirmPasswordFieldState = confirmPasswordFieldState,
                    usernameFieldState = usernameFieldState,
                    referrerFieldState = referrerFieldState,
                    passwordError = passwordError,
                    confirmPasswordError = confirmPasswordError,
                    usernameError = usernameError,
                    isSubmitEnabled = isSubmitEnabled,
                    enabledBiometricLoginBefore = enabledBiometricLoginBefore,
                    enableBiometricSwitch = enableBiometricSwitch,
                    onBiometricCheckChange = onBiometricCheckChange,
                    biometricNotAvailable = biometricNotAvailable,
                    onSubmit = onSubmit,
                )
            }
        }
    }
}

@Preview
@Composable
private fun RegisterScreenPreview() {
    // Renders the layout with all defaults inside the app theme.
    HamrahPlusTheme {
        RegisterCredentialsScreenStateless()
    }
}
