/*
 * Registers a nested navigation graph whose start destination is its only screen, and gives
 * callers a shortcut to navigate to that screen. On entering the destination, the screen sets the
 * shared app chrome to show a titled top bar that calls the caller's back handler. It then draws
 * the start screen to fill the space, using the padding the caller passed in.
 */
package co.calrato.feature.videobanking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.videoBankingNavigation(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onBackPressed: () -> Unit
) {
    navigation<VideoBankingGraphRoute>(startDestination = StartScreenRoute) {
        composable<StartScreenRoute> {
            val sharedAppChromeController = LocalAppChromeController.current

            // Keyed on Unit, so the top bar is set once each time this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                sharedAppChromeController.setScreenState(
                    topBar = TopBarConfig(
                        visible = true,
                        title = "بانکداری الکترونیکی",
                        true,
                        onBackClick = onBackPressed
                    )
                )
            }
            VideoBankingStartScreen(
                modifier = Modifier.fillMaxSize(), contentPaddingValues = contentPaddingValues
            )
        }
    }
}

fun NavController.navigateVideoBankingScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(StartScreenRoute, builder)
}
