/*
 * Registers the dashboard's nested navigation graph and provides helpers that navigate into it.
 * The graph holds a start screen, a notifications screen and a bottom sheet for choosing popular
 * services, and passes the caller's padding and click callbacks down to them. The two screens each
 * configure the shared top bar through the controller from localAppChromeController when they
 * open. The navigateTo helpers push these routes on a NavHostController, so that controller's
 * graph must already include dashboardNavigation.
 */
package co.calrato.feature.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.hamrahplus.designsystem.sheet.BottomSheetWithCloseButtonLayout
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * onClickAllContact is the only parameter without a default, so every caller must supply it.
 * onBackPressed serves both the notifications back button and the sheet's close button.
 */
fun NavGraphBuilder.dashboardNavigation(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onTransferMoneyClick: (String) -> Unit = {},
    onStatementClick: (String) -> Unit = {},
    onContactClick: (username: String, amount: Long) -> Unit = { _, _ -> },
    onClickAllContact: () -> Unit,
    onclickService: (DomainServiceItemProvider) -> Unit = {},
    onBackPressed: () -> Unit = {},
    onStartForcedChangeFlow: () -> Unit = {},
) {
    navigation<DashboardGraph>(
        startDestination = DashboardScreen
    ) {
        composable<DashboardScreen> {
            val controller = localAppChromeController.current
            // Keyed on Unit, so the top bar is set once when this destination enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                controller.setScreenState(topBarConfig = TopBarConfig(showTopAppBar = true, title = null))
            }
            DashboardScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                onTransferMoneyClick = onTransferMoneyClick,
                onStatementClick = onStatementClick,
                onContactClick = onContactClick,
                onClickAllContact = onClickAllContact,
                onclickService = onclickService,
                onStartForcedChangeFlow = onStartForcedChangeFlow,
            )
        }

        composable<NotifScreen> {
            val controller = localAppChromeController.current
            LaunchedEffect(Unit) {
                // The back button calls onBackPressed, so the caller decides what going back means
                // here.
                controller.setScreenState(
                    topBarConfig = TopBarConfig(
                        showTopAppBar = true,
                        title = "پیام ها",
                        showBackButton = true,
                        onBackClick = onBackPressed
                    )
                )
            }
            NotificationScreen(
                contentPaddingValues = contentPaddingValues, modifier = Modifier.fillMaxSize()
            )
        }
        bottomSheet<SelectPopularServiceSheetRoute> {
            // No owner is passed, so this view model is scoped to the sheet's own back stack
            // entry.
            val model = hiltViewModel<DashboardViewModel>()
            // Collection pauses while the sheet's lifecycle is below STARTED.
            val state = model.serviceItems.collectAsStateWithLifecycle()
            BottomSheetWithCloseButtonLayout(
                onCloseClick = onBackPressed,
                title = "انتخاب خدمات پرکاربرد"
            ) {
                SelectPopularServiceSheet(
                    modifier = Modifier.padding(bottom = contentPaddingValues.calculateBottomPadding()),
                    services = state.value,
                    onClickService = { item, value ->
                        model.toggleFavoriteService(item.provider, value)
                    },
                )
            }

        }
    }
}

/**
 * By default this pops any existing DashboardGraph including itself, avoids a duplicate top entry
 * and restores saved state. A custom builder replaces all three settings.
 */
fun NavHostController.navigateToDashboardGraph(
    builder: NavOptionsBuilder.() -> Unit = {

        popUpTo(DashboardGraph) {
            inclusive = true // remove this graph from the backstack
        }
        launchSingleTop = true
        restoreState = true
    }
) {
    navigate(route = DashboardGraph, builder)
}


fun NavHostController.navigateToNotifScreen(
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // The empty default builder makes this a plain push onto the back stack.
    navigate(route = NotifScreen, builder)
}

fun NavHostController.navigateToSelectPopularServiceSheet(
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    navigate(route = SelectPopularServiceSheetRoute, builder)
}
