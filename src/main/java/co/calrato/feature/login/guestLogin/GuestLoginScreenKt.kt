/*
 * Shows a guest login form for a national code and a mobile number on a dark arc surface, with the
 * logo and the form taking part in shared element transitions. GuestLoginScreen connects a
 * GuestLoginViewModel: it collects the view model's uiState, passes its two text field states and
 * its login function to the stateless composable, and watches its effect flow to call
 * onSuccessLogin on ChannelAction.ON_LOGIN. GuestLoginScreenStateLess draws only what it is given.
 * It must run inside providers for LocalTranstionScope and LocalVisibilityTransitionScope, or it
 * throws.
 */
package co.calrato.feature.login.guestLogin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.WelcomeLogoType
import co.calrato.feature.register.RegisterForm
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun GuestLoginScreen(
    modifier: Modifier = Modifier,
    viewModel: GuestLoginViewModel,
    onSuccessLogin: () -> Unit
) {
    // The state is collected only while the lifecycle is at least STARTED, so the form stops
    // updating when the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Navigate away once the view model reports a successful login
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the screen enters composition and is
        // cancelled with the effect's scope when it leaves. Any action other than ON_LOGIN is
        // ignored.
        viewModel.effect.onEach { action ->
            if (action == ChannelAction.ON_LOGIN) {
                onSuccessLogin()
            }
        }.launchIn(this)
    }
    // These field states belong to the view model, so the typed text is kept there and not in this
    // composition.
    val nationalCodeState = viewModel.nationalCodeFieldState
    val mobileState = viewModel.mobileFieldState
    GuestLoginScreenStateLess(
        modifier,
        nationalCodeState,
        mobileState,
        uiState,
        viewModel::login,
    )
}

/**
 * Every parameter has a default, so it can be called with no arguments; when no field states are
 * passed, freshly remembered empty ones are used.
 */
@Composable
fun GuestLoginScreenStateLess(
    modifier: Modifier = Modifier,
    nationalCodeFieldState: TextFieldState = rememberTextFieldState(),
    mobileFieldState: TextFieldState = rememberTextFieldState(),
    uiState: GuestLoginUiState = GuestLoginUiState(),
    onLoginClick: () -> Unit = {}
) {
    // Both locals are nullable, and error throws IllegalStateException when either scope is not
    // provided above this composable.
    val sharedTransitionScope =
        LocalTranstionScope.current ?: error("SharedTransitionScope notfound")
    val sharedAnimateScope =
        LocalVisibilityTransitionScope.current ?: error("VisibilityTransitionScope notfound")
    var visibleBirthDateSheet by remember { mutableStateOf(false) }
    val birthDateSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Expand the birth date sheet whenever it is flagged visible
    LaunchedEffect(visibleBirthDateSheet) {
        if (visibleBirthDateSheet) {
            birthDateSheetState.show()
        }
    }
    ArcSurfaceDark(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // App logo
            WelcomeLogoType(
                modifier = with(sharedTransitionScope) {
                    // The logo is the only weighted child in the Column, so the 0.5f value only
                    // marks it as weighted: it takes all the height left after the form is
                    // measured.
                    Modifier
                        .fillMaxWidth()
                        .weight(0.5f)
                        .sharedElement(
                            sharedContentState = rememberSharedContentState("Welcome"),
                            animatedVisibilityScope = sharedAnimateScope
                        )
                }
            )
            // While a login is in progress, this flag is passed to the form as isLoading.
            val loadingLogin = uiState.isLoadingLogin
            RegisterForm(
                modifier = with(sharedTransitionScope) {
                    // Background and paddings are chained after sharedElement.
                    // navigationBarsPadding consumes the navigation bar inset first, so the later
                    // imePadding adds only the part of the keyboard height above that inset.
                    Modifier
                        .fillMaxWidth()
                        .sharedElement(
                            sharedContentState = rememberSharedContentState("form"),
                            animatedVisibilityScope = sharedAnimateScope
                        )
                }
                    .background(
                        color = AppTheme.palette.background2,
                        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                    )
                    .navigationBarsPadding()
                    .padding(vertical = 48.dp)
                    .padding(horizontal = 24.dp)
                    .imePadding(),
                nationalCodeFieldState, mobileFieldState, onSubmit = onLoginClick, isLoading = loadingLogin,
                haveLoginButton = false
            )
        }
    }
}

@Preview
@Composable
private fun RegisterScreenPreview() {
    HamrahPlusTheme {
        // Uses the default empty field states and a default GuestLoginUiState.
        GuestLoginScreenStateLess(Modifier)
    }
}
