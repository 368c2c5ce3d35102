/*
 * Registers a nested navigation graph with two destinations, a code-entry screen (the start) and a
 * result screen, plus NavController helpers that navigate to each. Both destinations look up the
 * GuaranteeGraph back stack entry and get GuaranteeSharedViewModel scoped to it, so the two
 * screens share one instance while the graph stays on the back stack. Each destination sets the
 * app top bar when it is first composed: visible with a back button on the code screen, hidden on
 * the result screen.
 */
package co.calrato.feature.guarantee

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.guaranteeGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    navController: NavController,
    onConfirmSepamCodeCode: () -> Unit = {},
    onBackPressed: () -> Unit,
    onNavigateToDashboard: () -> Unit,
) {
    // Entering GuaranteeGraph lands on GuaranteeCodeRoute; the result route is reached only by
    // navigating to it explicitly.
    navigation<GuaranteeGraph>(startDestination = GuaranteeCodeRoute) {
        composable<GuaranteeCodeRoute> { navBackStack ->
            val controller = LocalAppChromeController.current
            // Keyed on Unit, so the top bar is set once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                controller.setScreenState(
                    config = TopBarConfig(
                        showBar = true,
                        title = "استعلام ضمانتنامه",
                        showBack = true,
                        onBack = onBackPressed
                    )
                )
            }

            // Keyed on this entry, so the parent lookup runs again only when the entry changes;
            // getBackStackEntry throws if GuaranteeGraph is not on the back stack.
            val parentEntry = remember(navBackStack) {
                navController.getBackStackEntry<GuaranteeGraph>()
            }
            // Scoping to the parent entry rather than navBackStack gives the same instance that
            // the result screen reads.
            val sharedViewModel: GuaranteeSharedViewModel = hiltViewModel(parentEntry)

            SepamCodeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                guaranteeSharedViewModel = sharedViewModel,
                onConfirmSepamCodeCode = onConfirmSepamCodeCode
            )
        }
        composable<GuaranteeResultRoute> { navBackStack ->
            val controller = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                controller.setScreenState(
                    config = TopBarConfig(
                        showBar = false,
                        title = null,
                        showBack = false,
                        onBack = onBackPressed
                    )
                )
            }

            val parentEntry = remember(navBackStack) {
                navController.getBackStackEntry<GuaranteeGraph>()
            }
            val sharedViewModel: GuaranteeSharedViewModel = hiltViewModel(parentEntry)
            // Leaving the result screen goes to the dashboard, not back to the code screen.
            SepamResultScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                guaranteeSharedViewModel = sharedViewModel,
                onBackPressed = onNavigateToDashboard
            )

        }
    }
}

/**
 * Extra options such as popUpTo or launchSingleTop can be passed through navOptions.
 */
fun NavController.navigateToGuaranteeCodeScreen(navOptions: NavOptionsBuilder.() -> Unit = {}) {
    navigate(GuaranteeCodeRoute, navOptions)
}

fun NavController.navigateToGuaranteeResultScreen(navOptions: NavOptionsBuilder.() -> Unit = {}) {
    navigate(GuaranteeResultRoute, navOptions)
}
