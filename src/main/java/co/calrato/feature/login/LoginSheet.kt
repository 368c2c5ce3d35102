/*
 * Shows a login form in a modal bottom sheet that the user cannot swipe or back out of, and sends
 * credentials to LoginViewModel. LoginSheet connects the view model: it reads the loading flag
 * from the UI state, calls onSuccessfullyLogin when the effect stream reports success, and starts
 * a biometric prompt when the helper says biometric login is enabled and credentials are
 * available. It also stores the Firebase messaging token on the view model. Both typed credentials
 * and credentials returned by the biometric prompt go through viewModel.login. LoginSheetStateLess
 * only renders, driven by the field states, isLoading and an onAction callback.
 */
package co.calrato.feature.login

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.feature.login.state.LoginEffect
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch

@Composable
fun LoginSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    passwordFieldState: TextFieldState = rememberTextFieldState(),
    usernameFieldState: TextFieldState = rememberTextFieldState(),
    onSuccessfullyLogin: () -> Unit = {},
) {
    val viewModel = hiltViewModel<LoginViewModel>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The safe cast yields null when the host activity is not a FragmentActivity, and that null
    // stops the biometric prompt from being started below.
    val activity = LocalActivity.current as? FragmentActivity

    val biometricHelper = viewModel.biometricHelper
    val coroutineScope = rememberCoroutineScope()

    // This is recomputed from the helper on every recomposition, but the effect keyed on it
    // restarts only when the resulting Boolean changes.
    val shouldAttemptBiometricLogin = shouldAttemptBiometricLogin(
        biometricHelper.isEnableBiometricLogin(),
        biometricHelper.credentialsAvailable()
    )

    // Keyed on Unit, so a single collector runs for as long as LoginSheet is composed; any effect
    // other than LoggedInSuccessfully is ignored.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            if (effect == LoginEffect.LoggedInSuccessfully) onSuccessfullyLogin()
        }
    }

    // Keyed on both values, so the prompt is started again if either one changes, for example when
    // the activity goes from null to available.
    LaunchedEffect(shouldAttemptBiometricLogin, activity) {
        if (shouldAttemptBiometricLogin && activity != null) {
            biometricHelper.loginAuthentication(
                fragmentActivity = activity,
                onError = { errorCode, _ ->
                    coroutineScope.launch {
                        // The message is shown from a coroutine in the composition's remembered
                        // scope, and that scope is cancelled when LoginSheet leaves composition.
                        SnackBarManager.showMessage(
                            message = UiText.StringResource(
                                BiometricLoginHelper.biometricErrorCodeToMessageRes(errorCode)
                            ),
                            type = SnackType.ERROR
                        )
                    }
                },
                onSuccess = { credentials ->
                    viewModel.login(credentials.username, credentials.password)
                },
                onFailed = {
                    coroutineScope.launch {
                        SnackBarManager.showMessage(
                            message = UiText.StringResource(R.string.biometric_prompt_dismiss_msg),
                            type = SnackType.ERROR
                        )
                    }
                },
            )
        }
    }

    LaunchedEffect(Unit) {
        // The token arrives asynchronously and may come after the user has already pressed login;
        // a failed task leaves firebaseToken unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModel.firebaseToken = task.result
            }
        }
    }

    // Remembering the lambda keeps its identity stable across recompositions. It is rebuilt only
    // when the view model or one of the field states is replaced.
    val onAction: (LoginSheetAction) -> Unit = remember(
        viewModel,
        usernameFieldState,
        passwordFieldState,
    ) {
        { action ->
            when (action) {
                LoginSheetAction.BiometricClick -> {}
                LoginSheetAction.LoginClick -> {
                    viewModel.login(
                        username = usernameFieldState.text.toString(),
                        password = passwordFieldState.text.toString()
                    )
                }
            }
        }
    }

    // The only part of uiState this sheet uses is isLoading.
    LoginSheetStateLess(
        modifier = modifier,
        sheetState = sheetState,
        passwordFieldState = passwordFieldState,
        usernameFieldState = usernameFieldState,
        onAction = onAction,
        isLoading = uiState.isLoading
    )
}

@Composable
internal fun LoginSheetStateLess(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    passwordFieldState: TextFieldState = rememberTextFieldState(),
    usernameFieldState: TextFieldState = rememberTextFieldState(),
    onAction: (LoginSheetAction) -> Unit = {},
    isLoading: Boolean = false,
) {
    // The empty onDismissRequest, disabled gestures, missing drag handle and ignored back press
    // keep the sheet open until the caller removes it. SecureOn keeps its content out of
    // screenshots.
    ModalBottomSheet(
        onDismissRequest = {},
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        contentColor = Color.Unspecified,
        containerColor = AppTheme.palette.background2,
        dragHandle = {},
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false,
            securePolicy = SecureFlagPolicy.SecureOn,
        ),
        content = {
            LoginForm(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 24.dp),
                passwordFieldState = passwordFieldState,
                usernameFieldState = usernameFieldState,
                enabledBiometricLoginBefore = true,
                isLoading = isLoading,
                sheetMode = true,
                onLoginClick = { onAction(LoginSheetAction.LoginClick) },
            )
        }
    )
}

/**
 * Renders with the defaults: empty fields, not loading and a no-op onAction.
 */
@Preview
@Composable
private fun LoginSheetPreview() {
    HamrahPlusTheme {
        LoginSheetStateLess()
    }
}

/**
 * Both flags must be true to start biometric login. For example, enabled true with no credentials
 * gives false.
 */
fun shouldAttemptBiometricLogin(isBiometricEnabled: Boolean, credentialsAvailable: Boolean): Boolean =
    isBiometricEnabled && credentialsAvailable
