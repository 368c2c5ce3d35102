package co.calrato.hamrah.plus.ui

import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import co.calrato.core.navigation.Navigator
import co.calrato.core.network.SessionEffect
import co.calrato.core.network.SessionStatus
import co.calrato.core.network.guestAuth.GuestSessionManager
import co.calrato.deposits.CardDepositScreen
import co.calrato.feature.dashboard.DashboardScreen
import co.calrato.feature.home.HomeScreen
import co.calrato.feature.profile.ProfileScreen
import co.calrato.hamrah.NavBarDestination
import co.calrato.hamrah.rememberAppState
import co.calrato.hamrahplus.designsystem.utils.localSheetNavigator
import co.calrato.moneytransfer.InitTransferScreen
import co.teltania.sheet.impl.SheetViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    showOnboarding: Boolean = true,
    onFinishedOnboarding: () -> Unit,
    sessionEffect: SessionEffect,
    guestSessionManager: GuestSessionManager,
    appNavigator: Navigator,
) {

    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The sheet navigator is given to the controller so sheet destinations share one back stack
    // with screens.
    val navController = rememberNavController(bottomSheetNavigator)
    val appState = rememberAppState(navController = navController)
    val coroutineScope = rememberCoroutineScope()
    var isVisibleLoginSheet by remember { mutableStateOf(false) }
    var showFirstPinChangedSuccessDialog by remember { mutableStateOf(false) }
    var pendingFirstPinChangedSuccess by remember { mutableStateOf(false) }
    // Saveable, so this flag survives recreation, while the login sheet and PIN dialog flags reset
    // to false.
    var isEndedTheSession by rememberSaveable { mutableStateOf(false) }

    // The sheet opens only fully expanded, and every state change, including dismissal, is
    // accepted.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true })
    val snackBarHostState = remember { SnackbarHostState() }
    val sessionState by sessionEffect.sessionExpirationState.collectAsStateWithLifecycle()
    // Saveable, so the selected tab is restored after recreation.
    var currentNav by rememberSaveable { mutableStateOf(NavBarDestination.Home) }
    var currentRoute by remember { mutableStateOf<String?>(null) }

    // Every action emitted by appNavigator runs against this navController for as long as the
    // scaffold is composed.
    LaunchedEffect(Unit) {
        appNavigator.navigationActions.collect {
            it.invoke(navController)
        }
    }
    LaunchedEffect(Unit) {
        sessionEffect.setToIdleStatus()
    }
    // Holding the route as state lets the session effect below rerun on every navigation, not only
    // on status changes.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { entry ->
            currentRoute = entry.destination.route
        }
    }
    // Shows the login sheet when the session is unauthorized, except inside the auth flow.
    LaunchedEffect(sessionState, currentRoute) {
        isGuestDashboardFlow(currentRoute)
        val isAuthFlow = isAuthFlowRoute(currentRoute)
        // Idle leaves the login sheet flag as it is; only Authorized and UnAuthorized change it.
        when (sessionState) {
            SessionStatus.Idle -> {}
            SessionStatus.Authorized -> isVisibleLoginSheet = false
            SessionStatus.UnAuthorized -> {
                if (isAuthFlow) {
                    isVisibleLoginSheet = false
                } else {
                    isVisibleLoginSheet = true
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        guestSessionManager.sessionEvents.collect { }
    }

    // Only the five bar routes change currentNav; any other route, such as a sheet or detail
    // screen, keeps the last selected tab.
    LaunchedEffect(navController) {
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.route) {
                HomeScreen::class.qualifiedName -> currentNav = NavBarDestination.Home
                ProfileScreen::class.qualifiedName -> currentNav = NavBarDestination.Profile
                CardDepositScreen::class.qualifiedName -> currentNav = NavBarDestination.CardAndDeposit
                DashboardScreen::class.qualifiedName -> currentNav = NavBarDestination.Dashboard
                InitTransferScreen::class.qualifiedName -> currentNav = NavBarDestination.Transfer
            }
        }
    }

    val currentBackStackEntry = navController.currentBackStackEntry

    // Keyed on the route and the pending flag, so this re-checks after each navigation. The dialog
    // waits until Home is current, and the flag is cleared only there, so a pending success
    // survives passing through other screens.
    LaunchedEffect(currentBackStackEntry?.destination?.route, pendingFirstPinChangedSuccess) {
        if (pendingFirstPinChangedSuccess) {
            val route = navController.currentBackStackEntry?.destination?.route
            if (route == HomeScreen::class.qualifiedName) {
                showFirstPinChangedSuccessDialog = true
                pendingFirstPinChangedSuccess = false
            }
        }
    }

    CompositionLocalProvider(
        localSheetNavigator provides hiltViewModel<SheetViewModel>(),
    ) {

        appScaffoldContent(
            appState, modifier, modalSheetState, sessionEffect, navController, currentNav,
            snackBarHostState, bottomSheetNavigator, showOnboarding, appNavigator,
            onFinishedOnboarding, isEndedTheSession, { isEndedTheSession = it },
            pendingFirstPinChangedSuccess, { pendingFirstPinChangedSuccess = it },
            showFirstPinChangedSuccessDialog,
            {
                showFirstPinChangedSuccessDialog = it
            },
            isVisibleLoginSheet, { isVisibleLoginSheet = it }
        )
    }

}
