/*
 * Builds a nested navigation graph under BranchesGraphRoute that starts at the city selection
 * screen and leads to the branch list and then the map. Each destination finds the graph's own
 * back stack entry and asks Hilt for a BranchesSharedViewModel scoped to it, so all three screens
 * share one instance while the graph is on the back stack. The chosen city travels to the list
 * screen as BranchesListRoute arguments, while the map screen gets its data only through the
 * shared model. Each screen sets the top bar through the app chrome controller when it enters
 * composition.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.domain.model.branches.CityItem
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.branchesGraph(
    navController: NavHostController,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onBackPressed: () -> Unit
) {

    navigation<BranchesGraphRoute>(startDestination = BranchesSelectionRoute) {
        composable<BranchesSelectionRoute> { it ->

            val appChromeController = LocalAppChromeController.current
            // Keyed on the current entry, so the graph entry is looked up once per destination
            // entry; getBackStackEntry throws if BranchesGraphRoute is not on the back stack.
            val navGraphRoute = remember(it) {
                navController.getBackStackEntry<BranchesGraphRoute>()
            }
            val model: BranchesSharedViewModel = hiltViewModel(navGraphRoute)
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    isFullScreen = false,
                    config = TopBarConfig(
                        backVisible = true,
                        title = "لیست شعب",
                        onBackClick = onBackPressed
                    )
                )
            }



            BranchesSelectionScreen(
                modifier = Modifier,
                contentPaddingValues = contentPaddingValues,
                onSearchClicked = { city ->
                    model.clearBranches()
                    navController.navigate(
                        BranchesListRoute(city.code, city.name, city.stateId, city.stateName)
                    )
                },
                navController = navController
                )
        }


        composable<BranchesListRoute> {


            val appChromeController = LocalAppChromeController.current
            val navGraphRoute = remember(it) {
                navController.getBackStackEntry<BranchesGraphRoute>()
            }


            // Decodes the typed route object from this entry's saved arguments.
            val args = it.toRoute<BranchesListRoute>()

            // The route carries only code, name and province fields, so id is fixed at 0,
            // isEnabled at true, and englishName repeats cityName; provinceCode and provinceName
            // fill stateId and stateName.
            val cityItem = CityItem(
                id = 0,
                code = args.cityCode,
                name = args.cityName,
                isEnabled = true,
                englishName = args.cityName,
                stateId = args.provinceCode,
                stateName = args.provinceName
            )

            // Keyed on Unit, so it runs when this destination enters composition, not on
            // recomposition; coming back from the map recomposes it and sets this title again.
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    isFullScreen = false,
                    config = TopBarConfig(
                        backVisible = true,
                        title = "لیست شعب",
                        onBackClick = onBackPressed
                    )
                )
            }


            val model: BranchesSharedViewModel = hiltViewModel(navGraphRoute)

            BranchesListScreen(
                modifier = Modifier,
                contentPaddingValues = contentPaddingValues,
                selectedCity = cityItem,
                sharedViewModel = model,
                onBranchClicked = {
                    navController.navigate(BranchesOnMapRoute)
                }
            )
        }

        composable<BranchesOnMapRoute> {

            val appChromeController = LocalAppChromeController.current
            val navGraphRoute = remember(it) {
                navController.getBackStackEntry<BranchesGraphRoute>()
            }
            // Same pattern as the other screens, with a different title and an action label added
            // to the top bar.
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    isFullScreen = false,
                    config = TopBarConfig(
                        backVisible = true,
                        title = "شعب روی نقشه",
                        onBackClick = onBackPressed,
                        actionText = "لیست شعب",
                    )
                )

            }

            val model: BranchesSharedViewModel = hiltViewModel(navGraphRoute)

            BranchesOnMapScreen(
                contentPaddingValues = contentPaddingValues,
                sharedViewModel = model
                )
        }

    }
}

/**
 * The builder defaults to empty, so callers get default navigation options unless they set
 * popUpTo, launchSingleTop and the like.
 */
fun NavHostController.navigateToBranchesSelectionScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(
        BranchesSelectionRoute,
        builder
    )
}


/**
 * The caller builds the BranchesListRoute, so it must supply the city and province fields that the
 * list destination turns into a CityItem.
 */
fun NavHostController.navigateToBranchesListScreen(route: BranchesListRoute, builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(
        route,
        builder
    )
}
