package co.calrato.hamrah.plus.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import co.calrato.core.navigation.Navigator
import co.calrato.deposits.navigateToCardDepositGraph
import co.calrato.feature.dashboard.navigateToDashboardGraph
import co.calrato.feature.dashboard.navigateToNotifScreen
import co.calrato.feature.home.navigateToHomeGraph
import co.calrato.feature.profile.navigateToProfileGraph
import co.calrato.hamrah.AppNavBar
import co.calrato.hamrah.AppState
import co.calrato.hamrah.AppTopBar
import co.calrato.hamrah.NavBarDestination
import co.calrato.hamrah.plus.splash.SplashScreen
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.moneytransfer.navigateTransferGraph

@Composable
private fun AnimatedVisibilityScope.topBarContent(
    customTopBar: (@Composable () -> Unit)?,
    state: AppState,
    controller: NavHostController
) {
    // A supplied custom top bar fully replaces the default one, including its notifications
    // action.
    if (customTopBar != null) customTopBar()
    else AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        state = state.topBarConfig,
        toNotifications = { controller.navigateToNotifScreen() }
    )
}

@Composable
private fun bottomNavBar(
    state: AppState,
    selected: MutableState<NavBarDestination>,
    controller: NavHostController
) {
    // The bar slides in over 700 ms with the offset from slideOffset and leaves with the default
    // slide and a fade.
    AnimatedVisibility(
        visible = state.showBottomNav,
        enter = slideInVertically(tween(700), ::slideOffset) + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        // The shadow gradient runs from transparent at the top to black at the bottom.
        Modifier.fillMaxWidth().dropShadow(
            shape = RectangleShape,
            shadow = Shadow(8.dp, Brush.verticalGradient(listOf(Color.Transparent, Color.Black)), 10.dp)
        ).let { mod ->
            AppNavBar(
                modifier = mod,
                onDestinationChange = {
                    // Only navigate when a different tab is picked
                    if (selected.value != it) {
                        // The new tab is stored before navigating, so the bar highlights it even
                        // while the graph switch runs.
                        selected.value = it
                        when (it) {
                            NavBarDestination.CardAndDeposit -> controller.navigateToCardDepositGraph()
                            NavBarDestination.Dashboard -> controller.navigateToDashboardGraph()
                            NavBarDestination.Profile -> controller.navigateToProfileGraph()
                            NavBarDestination.Transfer -> controller.navigateTransferGraph()
                            NavBarDestination.Home -> controller.navigateToHomeGraph()
                        }
                    }
                },
                selectedDestination = selected.value
            )
        }
    }
}

@Composable
private fun modalSheetContent(
    navigator: BottomSheetNavigator,
    scope: SharedTransitionScope,
    state: AppState,
    controller: NavHostController,
    hasBottomNav: Boolean,
    appNavigator: Navigator,
    function: () -> Unit,
    state1: MutableState<Any?>,
    state2: MutableState<Any?>,
    values: PaddingValues
) {
    // The NavHost is the sheet layout's content, so bottom-sheet destinations from navigator open
    // over whichever screen is showing.
    ModalBottomSheetLayout(
        bottomSheetNavigator = navigator,
        modifier = Modifier.fillMaxSize(),
        sheetShape = BottomSheetDefaults.ExpandedShape,
        sheetBackgroundColor = AppTheme.palette.background2
    ) {
        // Every destination in the NavHost can read the shared-transition scope and the app state
        // as chrome controller without taking them as parameters.
        CompositionLocalProvider(
            LocalTranstionScope provides scope,
            LocalAppChromeController provides state
        ) {
            // Forward moves only cross-fade. On back, the returning screen shrinks from 1.1x to
            // full size and the leaving one shrinks to 0.9x, both from the center, while fading.
            NavHost(
                navController = controller,
                startDestination = SplashScreen,
                modifier = Modifier.fillMaxSize(),
                enterTransition = { fadeIn() },
                exitTransition = { fadeOut() },
                popEnterTransition = { scaleIn(initialScale = 1.1f, transformOrigin = TransformOrigin(0.5f, 0.5f)) + fadeIn() },
                popExitTransition = { scaleOut(targetScale = 0.9f, transformOrigin = TransformOrigin(0.5f, 0.5f)) + fadeOut() }
            ) {
                // Destinations are added to this NavHost's builder, and the padding values are
                // passed down to them.
                buildNavGraph(controller, appNavigator, values, hasBottomNav, function, state1, state2, this)
            }
        }
    }
}
