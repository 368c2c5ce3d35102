package co.calrato.hamrah.plus.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import co.calrato.core.navigation.Navigator
import co.calrato.core.network.SessionEffect
import co.calrato.deposits.firstPinChange.FirstPinChangedSuccessDialog
import co.calrato.feature.login.LoginSheet
import co.calrato.hamrah.AppState
import co.calrato.hamrah.NavBarDestination
import co.calrato.hamrahplus.designsystem.components.alert.SnackMessage
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.ui.core.localAppChromeController

private fun isLoginSheetShown(state: MutableState<Boolean>): Boolean = state.value

private fun setLoginSheetShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

private fun isPinChangeShown(state: MutableState<Boolean>): Boolean = state.value

private fun setPinChangeShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

private fun isSheetOpen(state: MutableState<Boolean>): Boolean = state.value

internal fun setSheetOpen(state: MutableState<Boolean>, isOpen: Boolean) {
    state.value = isOpen
}

/**
 * The state starts as false.
 */
internal fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

private fun isDrawerOpen(state: MutableState<Boolean>): Boolean = state.value

private fun setDrawerOpen(state: MutableState<Boolean>, isOpen: Boolean) {
    state.value = isOpen
}

/**
 * This is true for both the expanded and the partially expanded values.
 */
internal fun isSheetNotHidden(sheetValue: SheetValue): Boolean = sheetValue != SheetValue.Hidden

/**
 * The bottom bar starts on Dashboard.
 */
internal fun createDestinationState(): MutableState<NavBarDestination> =
    mutableStateOf(NavBarDestination.Dashboard)

private fun currentTitle(state: MutableState<String>): String = state.value

@Composable
private fun AppScaffoldContent(
    appState: AppState,
    modifier: Modifier,
    sheetState: androidx.compose.material3.SheetState,
    effect: SessionEffect,
    controller: NavHostController,
    destination: MutableState<NavBarDestination>,
    snackbarHostState: SnackbarHostState,
    navigator: BottomSheetNavigator,
    enabled: Boolean,
    navigator1: Navigator,
    function: () -> Unit,
    flag4: MutableState<*>,
    flag5: MutableState<*>,
    pinChangeShown: MutableState<Boolean>,
    loginSheetShown: MutableState<Boolean>
) {
    // Everything sits inside this layout so the padded content can receive its scope as
    // this@SharedTransitionLayout for shared-element transitions.
    SharedTransitionLayout {
        Box(modifier) {
        MainSurface(Modifier.fillMaxSize()) {
            // The container color is Color.Unspecified, so the Scaffold paints no background of
            // its own and MainSurface shows through.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    val customTopBar = appState.customTopBar
                    AnimatedVisibility(
                        visible = appState.showToolbar && (customTopBar != null || appState.topBarConfig.visible),
                        enter = slideInVertically(animationSpec = tween(700)) + fadeIn(),
                        exit = slideOutVertically() + fadeOut(),
                    ) {
                        // The bar shows only while showToolbar is set and either a custom bar
                        // exists or topBarConfig is visible. It slides in over 700 ms, but exits
                        // with the default timing.
                        AppScaffoldAnimatedTopBar(customTopBar, appState, controller, this)
                    }
                },
                bottomBar = {
                    AppScaffoldBottomBar(appState, destination, controller)
                },
                snackbarHost = {
                    Box(Modifier.fillMaxSize()) {
                        // The snackbar sits at the top center, 48 dp down with 24 dp side insets.
                        // The Box around it fills the slot so that align can take effect.
                        SnackMessage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 48.dp, end = 24.dp)
                                .align(Alignment.TopCenter),
                            snackbarHostState = snackbarHostState,
                        )
                    }
                },
                containerColor = Color.Unspecified,
            ) { paddingValues ->
                AppScaffoldPaddedContent(
                    navigator = navigator,
                    scope = this@SharedTransitionLayout,
                    appState = appState,
                    controller = controller,
                    enabled = enabled,
                    navigator1 = navigator1,
                    function = function,
                    flag4 = flag4,
                    flag5 = flag5,
                    paddingValues = paddingValues,
                )

            }
        }
        // The dialog is drawn after MainSurface in the same Box, so it overlays the scaffold.
        // Clearing the flag on dismiss removes it on the next recomposition.
        if (isPinChangeShown(pinChangeShown)) {
            FirstPinChangedSuccessDialog(
                onDismiss = {
                    setPinChangeShown(pinChangeShown, false)
                },
            )
        }
        // The sheet exists only while the flag is true. Its dismissal is reported through
        // effect.onLoginDismissed, and nothing here resets loginSheetShown.
        if (isLoginSheetShown(loginSheetShown)) {
            LoginSheet(
                modifier = Modifier.fillMaxWidth(),
                sheetState = sheetState,
                effectHandler = effect::onLoginDismissed,
            )
        }
        }
    }
    CompositionLocalProvider(localAppChromeController provides appState) {
    }
}
