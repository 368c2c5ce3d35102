/*
 * Builds the registration screen by connecting a register view model to a stateless Compose
 * layout. RegisterScreen collects the view model's UI state with lifecycle awareness, and fires
 * the initialization callback when that state reports initialized. It passes the view model's
 * text-field states, its onAction handler and the login callback to RegisterScreenStateLess. The
 * stateless part reads a shared-transition scope and an animated-visibility scope from composition
 * locals. It then lays out a logo and the form as shared elements keyed "Welcome" and "form". The
 * preview supplies both scopes by nesting the screen inside SharedTransitionLayout and
 * AnimatedVisibility.
 */
package co.calrato.feature.register

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.WelcomeLogoType
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

@Composable
fun RegisterScreen(
    modifier: Modifier = Modifier,
    viewModel: RegisterViewModel,
    onInitialized: () -> Unit = {},
    onLoginClick: () -> Unit = {},
) {

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // rememberUpdatedState lets the effect below call whichever onInitialized lambda was passed
    // last, without restarting when the caller supplies a new one.
    val currentOnInitialized by rememberUpdatedState(onInitialized)
    // The effect is keyed on the flag, so it restarts only when isInitialized changes. Resetting
    // the flag after the callback stops the callback from firing again if the screen re-enters
    // composition while the flag is still true.
    LaunchedEffect(uiState.isInitialized) {
        if (uiState.isInitialized) {
            currentOnInitialized.invoke()
            viewModel.resetIsInitialized()
        }
    }
    // The field states are read from the view model rather than remembered here, so the typed text
    // is held by the view model instead of this composable.
    val nationalCodeFieldState = viewModel.nationalCodeFieldState
    val mobileFieldState = viewModel.mobileFieldState
    RegisterScreenStateLess(
        modifier = modifier,
        nationalCodeFieldState = nationalCodeFieldState,
        mobileFieldState = mobileFieldState,
        uiState = uiState,
        onAction = viewModel::onAction,
        onLoginClick = onLoginClick
    )
}

/**
 * Every parameter has a default, so this can be composed without a view model, as the preview
 * does. In that case the two field states come from rememberTextFieldState.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
internal fun RegisterScreenStateLess(
    modifier: Modifier = Modifier,
    nationalCodeFieldState: TextFieldState = rememberTextFieldState(),
    mobileFieldState: TextFieldState = rememberTextFieldState(),
    uiState: RegisterScreenState = RegisterScreenState(),
    onAction: (RegisterScreenAction) -> Unit = {},
    onLoginClick: () -> Unit = {},
) {

    // checkNotNull throws IllegalStateException with this message when no provider supplies the
    // scope. Any caller must therefore wrap the screen in providers for both locals.
    val scope = checkNotNull(LocalTranstionScope.current) { "SharedTransitionScope notfound" }

    val visibleScope = checkNotNull(LocalVisibilityTransitionScope.current) { "VisibilityTransitionScope notfound" }
    var visibleBirthDateSheet by remember {
        mutableStateOf(false)
    }
    val birthDateSheetState = rememberModalBottomSheetState()
    val scopeBirthDate = rememberCoroutineScope()
    LaunchedEffect(visibleBirthDateSheet) {
        if (visibleBirthDateSheet) {
            birthDateSheetState.show()
        }
    }
    ArcSurfaceDark(
        modifier = modifier
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {
            // This is the only weighted child in the column, so its total weight is 0.5 and it
            // receives 0.5/0.5 of the space. That means the logo fills all the height left after
            // the form is measured.
            WelcomeLogoType(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .weight(0.5f)
                        .sharedElement(
                            sharedContentState = rememberSharedContentState(key = "Welcome"),
                            animatedVisibilityScope = visibleScope
                        )
                }
            )

            val isLoading = uiState.isLoading
            val nationalCodeError = uiState.nationalCodeError
            val mobileError = uiState.mobileError
            // The background is applied before the paddings, so the colour with its top corners
            // rounded by 24 dp extends under the navigation-bar inset and the 48 dp and 24 dp
            // paddings. imePadding comes last so the fields are pushed above the keyboard.
            RegisterForm(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .sharedElement(
                            sharedContentState = rememberSharedContentState(key = "form"),
                            animatedVisibilityScope = visibleScope
                        )
                }.background(
                    AppTheme.palette.background2,
                    shape = RoundedCornerShape(
                        topEnd = 24.dp,
                        topStart = 24.dp
                    )
                )
                    .navigationBarsPadding()
                    .padding(vertical = 48.dp)
                    .padding(horizontal = 24.dp)
                    .imePadding(),
                nationalCodeFieldState = nationalCodeFieldState,
                mobileFieldState = mobileFieldState,
                nationalCodeError = nationalCodeError,
                mobileError = mobileError,
                onSubmit = {
                    onAction(RegisterScreenAction.SubmitClick)
                },
                onLoginClick = onLoginClick,
                isLoading = isLoading
            )
        }
    }

}

@OptIn(ExperimentalSharedTransitionApi::class)
@PreviewComposeAndroid
@Composable
private fun RegisterScreenPreview() {
    HamrahPlusTheme {
        // The screen requires both transition scopes to be provided
        SharedTransitionLayout {
            AnimatedVisibility(visible = true) {
                // this@SharedTransitionLayout is the SharedTransitionScope and the bare this is
                // the AnimatedVisibilityScope, which satisfy the two checkNotNull calls in the
                // screen.
                CompositionLocalProvider(
                    LocalTranstionScope provides this@SharedTransitionLayout,
                    LocalVisibilityTransitionScope provides this
                ) {
                    // With no arguments, the preview shows the default RegisterScreenState(),
                    // no-op callbacks and freshly remembered empty fields.
                    RegisterScreenStateLess()
                }
            }
        }
    }
}

/** Previews a screen on an Android phone frame. */
@Preview(showSystemUi = true, device = Devices.PIXEL_7)
annotation class PreviewComposeAndroid
