/*
 * Adds a nested navigation graph whose start destination is the guest dashboard screen, and a
 * NavHostController extension that opens that graph. On entering, the screen hides the bottom bar
 * and top bar through the shared app chrome controller, gets its Hilt view model, and passes the
 * caller's padding and three click callbacks straight to GuestDashboardScreen.
 */
package co.calrato.feature.guestdashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

// Guest dashboard graph built with type-safe navigation routes
fun NavGraphBuilder.guestDashboardNavigation(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onGuaranteeClick: () -> Unit,
    onBranchesClick: () -> Unit,
    onClickLoginRegister: () -> Unit
) {
    navigation<GuestDashboardGraphRoute>(
        startDestination = GuestDashboardRoute
    ) {
        composable<GuestDashboardRoute> {
            val appState = LocalAppChromeController.current

            // Keyed on Unit, so the chrome is reset once each time the destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                appState.setScreenState(
                    showBottomBar = false,
                    topBarConfig = TopBarConfig(false, null)
                )
            }
            // Scoped to this destination's back stack entry, so the view model lives as long as
            // that entry.
            val guestDashboardViewModel: GuestDashboardViewModel = hiltViewModel()
            GuestDashboardScreen(
                contentPaddingValues = contentPaddingValues,
                guestDashboardViewModel = guestDashboardViewModel,
                onGuaranteeClick = onGuaranteeClick,
                onBranchesClick = onBranchesClick,
                onClickLoginRegister = onClickLoginRegister
            )
        }
    }
}

fun NavHostController.navigateToGuestDashboardGraph(
    builder: NavOptionsBuilder.() -> Unit =  {
        popUpTo(GuestDashboardGraphRoute) {
            // Popping inclusively also removes an existing graph entry, so a repeat call replaces
            // it rather than stacking a second copy.
            inclusive = true
        }
        launchSingleTop = true
        restoreState = true
    }
) = navigate(route = GuestDashboardGraphRoute, builder = builder)
