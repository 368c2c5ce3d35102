/*
 * Registers a nested navigation graph holding a list screen and an advanced search screen, plus
 * NavController helpers that open each one. Each screen sets its own top bar in the shared app
 * chrome. Both screens get one KartablSharedViewModel scoped to the graph's back stack entry, so
 * filter state set on the search screen reaches the list screen while the graph stays on the back
 * stack.
 */
package co.calrato.feature.kartabl

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.NavGraphBuilder

import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.kartablGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    navController: NavController,
    onBackPressed: () -> Unit,
    onClickFilter: () -> Unit = {},
) {
    // KartablListRoute is the start destination, so entering the graph lands on the list.
    navigation<KartablGraph>(
        startDestination = KartablListRoute
    ) {

        composable<KartablListRoute> { backEntry ->
            val controller = LocalAppChromeController.current

            // Set scaffold state for this screen
            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once each time the screen enters composition, and the
                // back button calls the caller's onBackPressed.
                controller.setScreenState(
                    topBarConfig = TopBarConfig(
                        show = true,
                        title = "کارپوشه",
                        showBackButton = true,
                        onBackClick = onBackPressed
                    )
                )
            }

            // Remembered per back entry so the graph entry lookup is not repeated on every
            // recomposition; getBackStackEntry throws if KartablGraph is not on the back stack.
            val parentEntry = remember(backEntry) {
                navController.getBackStackEntry(KartablGraph::class)
            }
            // Scoping to the parent graph entry rather than backEntry is what makes both screens
            // share one instance.
            val sharedViewModel: KartablSharedViewModel = hiltViewModel(parentEntry)
            KartablListScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                onClickFilter = onClickFilter,
                kartablSharedViewModel = sharedViewModel,
            )
        }

        composable<KartablSearchRoute> { backEntry ->
            val controller = LocalAppChromeController.current

            // Set scaffold state for this screen
            LaunchedEffect(Unit) {
                controller.setScreenState(
                    topBarConfig = TopBarConfig(
                        show = true,
                        title = "جستجوی پیشرفته",
                        showBackButton = true,
                        onBackClick = onBackPressed
                    )
                )
            }

            val parentEntry = remember(backEntry) {
                navController.getBackStackEntry(KartablGraph::class)
            }
            val sharedViewModel: KartablSharedViewModel = hiltViewModel(parentEntry)
            // The filter screen closes through the same onBackPressed that the top bar uses.
            KartablFilterScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                kartablSharedViewModel = sharedViewModel,
                popBackStack = onBackPressed,
            )
        }
    }
}

fun NavController.navigateToKartablListScreen(
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // The builder lets callers set navigation options such as popUpTo; the default adds none.
    this.navigate(KartablListRoute, builder)
}

fun NavController.navigateToKartablSearchScreen(
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    this.navigate(KartablSearchRoute, builder)
}
