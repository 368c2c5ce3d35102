/*
 * Adds the onboarding nested graph, whose start and only destination is the onboarding screen. On
 * entry it sets bottomBarSelection to false and hides the top bar through the shared chrome
 * controller, then shows the screen full size and passes onFinish through.
 */
package co.calrato.feature.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.localAppChromeController

fun NavGraphBuilder.onboardingNavigation(
    onFinish: () -> Unit = {}
) {
    navigation<OnboardingGraph>(
        startDestination = OnboardingScreen
    ) {
        composable<OnboardingScreen> {
            val chromeController = localAppChromeController.current
            // The Unit key runs this once per entry into the composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                chromeController.setScreenState(
                    bottomBarSelection = false,
                    topBarConfig = TopBarConfig(showTopBar = false)
                )

            }
            OnboardingScreen(
                Modifier.fillMaxSize(),
                onFinish = onFinish
            )
        }
    }
}
