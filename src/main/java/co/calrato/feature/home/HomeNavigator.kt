/*
 * Registers the home nested graph and a NavController helper that navigates to it. The graph's
 * start destination sets the app top bar, gets a Hilt view model and passes the caller's padding
 * and callbacks to the HomeScreen composable.
 */
package co.calrato.feature.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.home.homeScreen.HomeScreen
import co.calrato.feature.home.homeScreen.HomeViewModel
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.homeGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onclickService: (DomainServiceItemProvider) -> Unit = {},
    onConvertNumber: (String) -> Unit = {},
    onBackPressed: () -> (Unit),
) {
    navigation<HomeGraph>(
        startDestination = HomeScreen,
    ) {
        composable<HomeScreen> {
            val controller = LocalAppChromeController.current
            // Keyed on Unit, so the top bar is set once each time this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                // Positional arguments; only onBackPressed comes from the caller.
                controller.setScreenState(
                    topConfig = TopBarConfig(
                        true,
                        null,
                        true,
                        onBackPressed
                    )
                )
            }
            // Scoped to this destination's back-stack entry, so it survives recomposition and is
            // cleared when the entry is popped.
            val model: HomeViewModel = hiltViewModel()


            HomeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                onclickService = onclickService,
                onConvertNumbers = onConvertNumber,
                viewModel = model,
            )
        }
    }

}

fun NavController.navigateToHomeGraph(builder: NavOptionsBuilder.() -> Unit = {}) =
    navigate(HomeGraph) {
        // The inclusive pop removes any home graph already on the back stack, so navigating here
        // never leaves a second copy.
        popUpTo(HomeGraph) { inclusive = true }

        launchSingleTop = true
        restoreState = true

        // Runs last, so options set by the caller override the defaults above.
        builder()
    }
