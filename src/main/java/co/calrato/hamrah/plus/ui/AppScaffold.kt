/*
 * Builds the app's root Compose UI: a Scaffold with animated top and bottom bars, a snackbar host
 * at the top of the screen, and a bottom sheet layout around a NavHost that starts at the splash
 * screen and holds every feature graph. AppScaffold creates the shared pieces: the
 * NavHostController with its BottomSheetNavigator, the AppState, and several MutableState flags.
 * It passes them down through AppScaffoldContent and AppScaffoldPaddedContent into buildNavGraph.
 * The session status and the current route decide whether a login sheet covers the UI. A
 * first-PIN-change success flag waits until Home is on top, then opens a dialog. In buildNavGraph,
 * each feature callback becomes a NavHostController move. Many of these go through
 * AppScaffoldCallbacks, which shares the forced credential change flag with TokenManager.
 */
package co.calrato.hamrah.plus.ui

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.util.Consumer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import co.calrato.core.navigation.FeatureEntry
import co.calrato.core.navigation.Navigator
import co.calrato.core.network.SessionEffect
import co.calrato.core.network.SessionStatus
import co.calrato.core.network.TokenManager
import co.calrato.core.network.guestAuth.BranchTokenMode
import co.calrato.core.network.guestAuth.BranchTokenModeStore
import co.calrato.core.network.guestAuth.GuestSessionManager
import co.calrato.deposits.CardDepositScreen
import co.calrato.deposits.cardDepositGraph
import co.calrato.deposits.firstPinChange.FirstPinChangedSuccessDialog
import co.calrato.deposits.navigateToCardDepositGraph
import co.calrato.deposits.navigateToFirstPinChangeScreen
import co.calrato.domain.model.bill.BillPayResponse
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.bill.BillGraph
import co.calrato.feature.bill.billGraph
import co.calrato.feature.bill.model.BillInfo
import co.calrato.feature.bill.navigateToBillHistoryScreen
import co.calrato.feature.bill.navigateToBillInfoScreen
import co.calrato.feature.bill.navigateToBillListScreen
import co.calrato.feature.bill.navigateToBillScanScreen
import co.calrato.feature.bill.navigateToSuccessBillPayScreen
import co.calrato.feature.branches.BranchesGraphRoute
import co.calrato.feature.branches.BranchesSelectionRoute
import co.calrato.feature.branches.branchesGraph
import co.calrato.feature.branches.navigateToBranchesSelectionScreen
import co.calrato.feature.cheque.addCheque.AddChequeGraph
import co.calrato.feature.cheque.addCheque.addChequeGraph
import co.calrato.feature.cheque.addCheque.navigateToAcceptRejectChequeScreen
import co.calrato.feature.cheque.addCheque.navigateToAddChequeDetail
import co.calrato.feature.cheque.addCheque.navigateToAddChequeReceiversScreen
import co.calrato.feature.cheque.addCheque.navigateToAddChequeSayadCode
import co.calrato.feature.cheque.addCheque.navigateToConfirmChequeScreen
import co.calrato.feature.cheque.addCheque.navigateToScannerScreen
import co.calrato.feature.cheque.addCheque.navigateToSuccessAddChequeScreen
import co.calrato.feature.cheque.chequeBooks.ChequeGraph
import co.calrato.feature.cheque.chequeBooks.chequeGraph
import co.calrato.feature.cheque.chequeBooks.navigateToBlockCheque
import co.calrato.feature.cheque.chequeBooks.navigateToBlockChequeConfirm
import co.calrato.feature.cheque.chequeBooks.navigateToBlockChequeSuccess
import co.calrato.feature.cheque.chequeBooks.navigateToChequeSheets
import co.calrato.feature.cheque.chequeInquiry.chequeInquiryGraph
import co.calrato.feature.cheque.chequeInquiry.navigateToChequeInquiryResult
import co.calrato.feature.cheque.giveBack.chequeGiveBackGraph
import co.calrato.feature.cheque.giveBack.navigateToGiveBackConfirmScreen
import co.calrato.feature.cheque.giveBack.navigateToGiveBackDetailScreen
import co.calrato.feature.cheque.giveBack.navigateToGiveBackSuccessScreen
import co.calrato.feature.cheque.inquiryChequeChain.inquiryChequeChainGraph
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeConfirm
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeDetail
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeReacivers
import co.calrato.feature.cheque.transferCheque.navigateToTransferChequeSuccess
import co.calrato.feature.cheque.transferCheque.transferChequeGraph
import co.calrato.feature.cheque.transferredCheque.transferredChequeGraph
import co.calrato.feature.contact.contactGraph
import co.calrato.feature.contact.navigateToAddDestinationFromReceiptScreen
import co.calrato.feature.contact.navigateToContactDestinationsList
import co.calrato.feature.contact.navigateToContactList
import co.calrato.feature.convertnumbers.convertNumberGraph
import co.calrato.feature.convertnumbers.navigateToConvertNumberGraph
import co.calrato.feature.dashboard.DashboardGraph
import co.calrato.feature.dashboard.DashboardScreen
import co.calrato.feature.dashboard.dashboardNavigation
import co.calrato.feature.dashboard.navigateToDashboardGraph
import co.calrato.feature.dashboard.navigateToNotifScreen
import co.calrato.feature.digitalsignature.DigitalSign
import co.calrato.feature.digitalsignature.digitalSignGraph
import co.calrato.feature.digitalsignature.navigateToEkycIdSerialNumber
import co.calrato.feature.digitalsignature.navigateToInquiryPayment
import co.calrato.feature.digitalsignature.navigateToPictureEkyc
import co.calrato.feature.digitalsignature.navigateToVideoEkyc
import co.calrato.feature.ekyc2.navigation.ekyc2Graph
import co.calrato.feature.ekyc2.navigation.navigateToEkyc2Graph
import co.calrato.feature.guarantee.guaranteeGraph
import co.calrato.feature.guarantee.navigateToGuaranteeCodeScreen
import co.calrato.feature.guarantee.navigateToGuaranteeResultScreen
import co.calrato.feature.guestdashboard.GuestDashboardGraphRoute
import co.calrato.feature.guestdashboard.GuestDashboardRoute
import co.calrato.feature.guestdashboard.guestDashboardNavigation
import co.calrato.feature.guestdashboard.navigateToGuestDashboardGraph
import co.calrato.feature.home.HomeScreen
import co.calrato.feature.home.homeGraph
import co.calrato.feature.home.navigateToHomeGraph
import co.calrato.feature.kartabl.KartablGraph
import co.calrato.feature.kartabl.kartablGraph
import co.calrato.feature.kartabl.navigateToKartablListScreen
import co.calrato.feature.kartabl.navigateToKartablSearchScreen
import co.calrato.feature.loan.LoanListRoute
import co.calrato.feature.loan.PayOtherLoanSuccessRoute
import co.calrato.feature.loan.loanGraph
import co.calrato.feature.loan.navigateToLoanHistory
import co.calrato.feature.loan.navigateToLoanPayConfirmScreen
import co.calrato.feature.loan.navigateToLoanPaySelectDepositScreen
import co.calrato.feature.loan.navigateToLoanPaySuccessScreen
import co.calrato.feature.login.GuestLoginScreen
import co.calrato.feature.login.GuestVerifyLoginScreen
import co.calrato.feature.login.LoginOtpScreen
import co.calrato.feature.login.LoginScreen
import co.calrato.feature.login.LoginSheet
import co.calrato.feature.login.PersonalInfoScreen
import co.calrato.feature.login.RegisterCredentialsScreen
import co.calrato.feature.login.RegisterOtpScreen
import co.calrato.feature.login.RegisterScreen
import co.calrato.feature.login.authGraph
import co.calrato.feature.onboarding.OnboardingGraph
import co.calrato.feature.onboarding.onboardingNavigation
import co.calrato.feature.profile.ProfileGraph
import co.calrato.feature.profile.ProfileScreen
import co.calrato.feature.profile.navigateToChangePassword
import co.calrato.feature.profile.navigateToChangeUsername
import co.calrato.feature.profile.navigateToProfileGraph
import co.calrato.feature.profile.profileGraph
import co.calrato.feature.promissory.navigateToChooseReceiverScreen
import co.calrato.feature.promissory.navigateToCompleteInfoScreen
import co.calrato.feature.promissory.navigateToConfirmScreen
import co.calrato.feature.promissory.navigateToGuaranteeAddressSheet
import co.calrato.feature.promissory.navigateToGuaranteeCompleteInfoScreen
import co.calrato.feature.promissory.navigateToPersonInfoSheet
import co.calrato.feature.promissory.navigateToPromissoryDetailBottomSheet
import co.calrato.feature.promissory.navigateToPromissoryMoreBottomSheet
import co.calrato.feature.promissory.navigateToPromissorySureDeleteBottomSheet
import co.calrato.feature.promissory.promissoryGraph
import co.calrato.feature.statement.navigateFilterScreen
import co.calrato.feature.statement.navigateStatementGraph
import co.calrato.feature.statement.statementNavigation
import co.calrato.feature.videobanking.videoBankingNavigation
import co.calrato.hamrah.AppNavBar
import co.calrato.hamrah.AppState
import co.calrato.hamrah.AppTopBar
import co.calrato.hamrah.NavBarDestination
import co.calrato.hamrah.plus.splash.SplashScreen
import co.calrato.hamrah.rememberAppState
import co.calrato.hamrahplus.designsystem.components.alert.SnackMessage
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalSheetNavigator
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.localAppChromeController
import co.calrato.moneytransfer.ConfirmationArgs
import co.calrato.moneytransfer.InitTransferScreen
import co.calrato.moneytransfer.MoneyTransferGraph
import co.calrato.moneytransfer.moneyTransferGraph
import co.calrato.moneytransfer.navigateConfirmationScreen
import co.calrato.moneytransfer.navigateKartablConfirmationScreen
import co.calrato.moneytransfer.navigateSuccessScreen
import co.calrato.moneytransfer.navigateTransferGraph
import co.calrato.moneytransfer.success.SuccessInfo
import co.teltania.sheet.impl.SheetViewModel

/**
 * Root composable. It owns the navigation controller, the session-driven login sheet flag, the tab
 * selection and the PIN-change dialog flags. It starts the long-running effects that keep those
 * values in step with navigation and session events, then hands everything to AppScaffoldContent
 * inside a LocalSheetNavigator provider.
 */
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

    // The bottom sheet navigator is created first and given to rememberNavController. That way,
    // sheet destinations registered by feature graphs belong to the same controller. The same
    // navigator instance must also reach ModalBottomSheetLayout, or those sheets have no host to
    // render in.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    // AppState is built around the controller. Its showToolbar, customTopBar, topBarConfig and
    // showBottomNav values drive the visibility of the two bars further down.
    val appState = rememberAppState(navController = navController)
    val coroutineScope = rememberCoroutineScope()
    // Each flag is kept twice: the MutableState object goes down to child composables and
    // callbacks, and the delegate is for local reads and writes. Both refer to one state, so a
    // write on either side is seen on the other.
    val isVisibleLoginSheetState = remember { mutableStateOf(false) }
    var isVisibleLoginSheet by isVisibleLoginSheetState
    val showFirstPinChangedSuccessDialogState = remember { mutableStateOf(false) }
    var showFirstPinChangedSuccessDialog by showFirstPinChangedSuccessDialogState
    val pendingFirstPinChangedSuccessState = remember { mutableStateOf(false) }
    var pendingFirstPinChangedSuccess by pendingFirstPinChangedSuccessState
    // This saveable flag survives configuration changes. It reaches buildNavGraph as dialogState,
    // which AppScaffoldCallbacks wraps as askingOldPassword. The forced change flow sets it to
    // true, and the password success callback clears it.
    val isEndedTheSessionState = rememberSaveable { mutableStateOf(false) }

    // skipPartiallyExpanded makes the login sheet go straight between hidden and fully expanded.
    // confirmValueChange returns true for every target, so all state changes, including a swipe to
    // dismiss, are accepted.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true })
    val snackBarHostState = remember { SnackbarHostState() }
    // Collected with lifecycle awareness, so status changes recompose this function and restart
    // the login sheet effect, which uses sessionState as a key.
    val sessionState by sessionEffect.sessionExpirationState.collectAsStateWithLifecycle()
    // The selected tab starts at Home and is saved across recreation. Two things write it: the
    // destination listener below, and the bottom bar click handler.
    val currentNavState = rememberSaveable { mutableStateOf(NavBarDestination.Home) }
    var currentNav by currentNavState
    // The route string of the top back stack entry, or null before the first entry arrives. It is
    // a key of the login sheet effect.
    var currentRoute by remember { mutableStateOf<String?>(null) }

    // Runs once for as long as AppScaffold is composed. Every navigation action emitted by the
    // app-level Navigator goes to a NavigationActionCollector built around this controller.
    LaunchedEffect(Unit) {
        appNavigator.navigationActions.collect(NavigationActionCollector(navController))
    }
    // A deep link that reaches the running (singleTask) activity, e.g. the payment page's return.
    val activity = LocalActivity.current as? ComponentActivity
    // Keyed on both activity and controller, so the listener is registered again if either
    // changes. onDispose removes the old listener, so it never outlives its controller. If the
    // activity is not a ComponentActivity, the safe cast yields null and no listener is added.
    DisposableEffect(activity, navController) {
        // Every new intent delivered to the activity is offered to the controller's deep link
        // matching.
        val listener = Consumer<Intent> { navController.handleDeepLink(it) }
        activity?.addOnNewIntentListener(listener)
        onDispose { activity?.removeOnNewIntentListener(listener) }
    }
    // Runs once when AppScaffold enters composition. The session status is set to Idle, and with
    // that status the login sheet effect leaves the sheet flag unchanged.
    LaunchedEffect(Unit) {
        sessionEffect.setToIdleStatus()
    }
    // Each emission of the current back stack entry writes its route into currentRoute. Because
    // currentRoute is a key of the session effect, any route change re-runs the login sheet
    // decision.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { entry ->
            currentRoute = entry.destination.route
        }
    }
    // Shows the login sheet when the session is unauthorized, except inside the auth flow.
    LaunchedEffect(sessionState, currentRoute) {
        isGuestDashboardFlow(currentRoute)
        // True for auth screens, matched either by exact qualified name or by a substring.
        // Example: a route that is the qualified name of RegisterOtpScreen matches both ways.
        val isAuthFlow = isAuthFlowRoute(currentRoute)
        // Idle leaves the flag as it is. Authorized always hides the sheet. UnAuthorized shows it
        // unless the top route is part of the auth flow. Example: the session expires while the
        // HomeScreen route is on top, so the status becomes UnAuthorized, isAuthFlow is false and
        // the sheet is shown. If the user then moves to LoginScreen, the effect re-runs and hides
        // it.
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

    // Keeps guestSessionManager.sessionEvents collected while AppScaffold is composed. The empty
    // block discards each event.
    LaunchedEffect(Unit) {
        guestSessionManager.sessionEvents.collect { }
    }

    // Maps the five tab root routes to NavBarDestination, so the bar highlights the right tab
    // however the destination was reached, for example by a back press or a deep link. Any other
    // route leaves currentNav as it was. Example: popping back to ProfileScreen sets currentNav to
    // Profile.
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

    // The route of this entry is a key of the next effect, so the effect re-runs when a
    // recomposition sees a different top entry.
    val currentBackStackEntry = navController.currentBackStackEntry

    // Holds the first PIN change success until Home is on top. While pendingFirstPinChangedSuccess
    // is true and the top route is not HomeScreen, nothing happens and the flag stays pending.
    // When Home is on top, the dialog flag is set and the pending flag is cleared in the same
    // step, so the dialog opens once per success.
    LaunchedEffect(currentBackStackEntry?.destination?.route, pendingFirstPinChangedSuccess) {
        if (pendingFirstPinChangedSuccess) {
            // The route is read again from the controller instead of the key, so the check uses
            // the entry that is on top when the effect runs.
            val route = navController.currentBackStackEntry?.destination?.route
            if (route == HomeScreen::class.qualifiedName) {
                showFirstPinChangedSuccessDialog = true
                pendingFirstPinChangedSuccess = false
            }
        }
    }

    // hiltViewModel resolves SheetViewModel from the nearest ViewModelStoreOwner in composition.
    // Every descendant that reads LocalSheetNavigator therefore gets that same instance.
    CompositionLocalProvider(
        LocalSheetNavigator provides hiltViewModel<SheetViewModel>(),
    ) {

        // The arguments are positional and must follow the parameter order of AppScaffoldContent.
        // The dialog flag becomes pinChangeShown, and the login sheet flag becomes
        // loginSheetShown. Since several arguments are MutableState<Boolean>, swapping two of them
        // still compiles but wires the wrong flag.
        AppScaffoldContent(
            appState, modifier, modalSheetState, sessionEffect, navController, currentNavState,
            snackBarHostState, bottomSheetNavigator, showOnboarding, appNavigator,
            onFinishedOnboarding, isEndedTheSessionState, pendingFirstPinChangedSuccessState,
            showFirstPinChangedSuccessDialogState, isVisibleLoginSheetState,
        )
    }

}

/**
 * Reads the login sheet flag. Reading value inside composition subscribes the caller, so a later
 * write recomposes it.
 */
private fun isLoginSheetShown(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writes the login sheet flag. Any composable that read it through isLoginSheetShown recomposes.
 */
private fun setLoginSheetShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

/**
 * Reads the PIN change dialog flag in AppScaffoldContent. Like every getter here, it returns
 * state.value and nothing else.
 */
private fun isPinChangeShown(state: MutableState<Boolean>): Boolean = state.value

/**
 * Called from the dialog's dismiss handler with false. That removes FirstPinChangedSuccessDialog
 * from composition.
 */
private fun setPinChangeShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

/**
 * A plain read of a Boolean state, with the same subscription behavior as the other getters.
 */
private fun isSheetOpen(state: MutableState<Boolean>): Boolean = state.value

/**
 * Internal, so other files in this module can set a sheet flag through the same one-line write.
 */
internal fun setSheetOpen(state: MutableState<Boolean>, isOpen: Boolean) {
    state.value = isOpen
}

/**
 * Returns a new, unremembered state on every call. A caller in composition must wrap it in
 * remember, or the value resets on each recomposition.
 */
internal fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Plain read of a Boolean state, paired with setDrawerOpen below.
 */
private fun isDrawerOpen(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writes a drawer flag through the given state object, like the sheet and login setters.
 */
private fun setDrawerOpen(state: MutableState<Boolean>, isOpen: Boolean) {
    state.value = isOpen
}

/**
 * True for Expanded and PartiallyExpanded. It is false only when the sheet is Hidden.
 */
internal fun isSheetNotHidden(sheetValue: SheetValue): Boolean = sheetValue != SheetValue.Hidden

/**
 * Unlike currentNavState in AppScaffold, which starts at Home, a state from this factory starts at
 * Dashboard.
 */
internal fun createDestinationState(): MutableState<NavBarDestination> =
    mutableStateOf(NavBarDestination.Dashboard)

/**
 * Returns the current value of a title state. Reading it in composition subscribes the caller.
 */
private fun currentTitle(state: MutableState<String>): String = state.value

/**
 * Lays out the visible shell. A shared transition layout wraps a Box that holds the Scaffold, then
 * the PIN change dialog and the login sheet on top of it. After that, the app sheet host is
 * composed with appState as the chrome controller. The nav host content itself is delegated to
 * AppScaffoldPaddedContent.
 */
@Composable
private fun AppScaffoldContent(
    appState: AppState,
    modifier: Modifier,
    sheetState: androidx.compose.material3.SheetState,
    effect: SessionEffect,
    controller: NavHostController,
    destination: MutableState<NavBarDestination>,
    snackbarHostState: SnackbarHostState,
    navigator: BottomSheetNavigator,
    showOnboarding: Boolean,
    appNavigator: Navigator,
    onFinishedOnboarding: () -> Unit,
    isEndedTheSessionState: MutableState<Boolean>,
    pendingFirstPinChangedSuccessState: MutableState<Boolean>,
    pinChangeShown: MutableState<Boolean>,
    loginSheetShown: MutableState<Boolean>
) {
    // The SharedTransitionScope opened here is passed down as LocalTranstionScope, so destinations
    // inside the NavHost can share elements across screen changes.
    SharedTransitionLayout {
        // Children of the Box draw in order, so the dialog and login sheet that follow the surface
        // sit above the Scaffold.
        Box(modifier) {
        MainSurface(Modifier.fillMaxSize()) {
            // The top bar is visible only when showToolbar is true and either a custom bar is set
            // or topBarConfig.visible is true. Example: showToolbar true, customTopBar null and
            // topBarConfig.visible false gives no bar. It slides in over 700 ms with a fade and
            // slides out with a fade.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    val customTopBar = appState.customTopBar
                    AnimatedVisibility(
                        visible = appState.showToolbar && (customTopBar != null || appState.topBarConfig.visible),
                        enter = slideInVertically(animationSpec = tween(700)) + fadeIn(),
                        exit = slideOutVertically() + fadeOut(),
                    ) {
                        // Runs inside AnimatedVisibility, so the chosen bar animates as one unit
                        // whether it is custom or the default.
                        AppScaffoldAnimatedTopBar(customTopBar, appState, controller)
                    }
                },
                bottomBar = {
                    AppScaffoldBottomBar(appState, destination, controller)
                },
                snackbarHost = {
                    Box(Modifier.fillMaxSize()) {
                        // The snackbar host fills the Scaffold and aligns the message at the top
                        // center: 48 dp from the top with 24 dp side insets, not at the bottom.
                        SnackMessage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 48.dp, end = 24.dp)
                                .align(Alignment.TopCenter),
                            snackbarHostState = snackbarHostState,
                        )
                    }
                },
                containerColor = Color.Unspecified,
            ) { paddingValues ->
                AppScaffoldPaddedContent(
                    navigator = navigator,
                    scope = this@SharedTransitionLayout,
                    state = appState,
                    controller = controller,
                    showOnboarding = showOnboarding,
                    appNavigator = appNavigator,
                    onFinishedOnboarding = onFinishedOnboarding,
                    isEndedTheSessionState = isEndedTheSessionState,
                    pendingFirstPinChangedSuccessState = pendingFirstPinChangedSuccessState,
                    paddingValues = paddingValues,
                )

            }
        }
        // The dialog stays in composition while the flag is true. The pending-flag effect in
        // AppScaffold sets the flag, and dismissing the dialog clears it.
        if (isPinChangeShown(pinChangeShown)) {
            FirstPinChangedSuccessDialog(
                onDismissRequest = {
                    setPinChangeShown(pinChangeShown, false)
                },
            )
        }
        // The sheet exists only while the flag is true. A successful login sets the session to
        // Authorized, which clears loginSheetShown.
        if (isLoginSheetShown(loginSheetShown)) {
            LoginSheet(
                modifier = Modifier.fillMaxWidth(),
                sheetState = sheetState,
                onSuccessfullyLogin = SetAuthorizedStatusAction(effect),
            )
        }
        }
    }
    // This runs outside SharedTransitionLayout, after it, with appState provided as
    // localAppChromeController. That local is distinct from LocalAppChromeController, which
    // AppScaffoldPaddedContent provides to the NavHost. Both receive the same appState.
    CompositionLocalProvider(localAppChromeController provides appState) {
        AppScaffoldSingletons.appSheetHostLambda()
    }
}

/**
 * Chooses the top bar. A custom bar from AppState takes priority. Otherwise AppTopBar is drawn
 * from topBarConfig, and its notification button pushes the notification screen onto the
 * controller.
 */
@Composable
private fun AnimatedVisibilityScope.AppScaffoldAnimatedTopBar(
    customTopBar: (@Composable () -> Unit)?,
    state: AppState,
    controller: NavHostController
) {
    if (customTopBar != null) customTopBar()
    else AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        config = state.topBarConfig,
        onClickNotifButton = { controller.navigateToNotifScreen() }
    )
}

// The bar enters from below its own full height.
private fun slideOffset(fullHeight: Int): Int = fullHeight

/**
 * Shows AppNavBar while showBottomNav is true. It enters from below its full height over 700 ms
 * with a fade and leaves with a slide and fade. Tab clicks update the selected state and navigate
 * to that tab's graph.
 */
@Composable
private fun AppScaffoldBottomBar(
    state: AppState,
    selected: MutableState<NavBarDestination>,
    controller: NavHostController
) {
    // slideOffset returns the full height as the initial offset, so the bar starts completely
    // off-screen below its final spot.
    AnimatedVisibility(
        visible = state.showBottomNav,
        enter = slideInVertically(tween(700), ::slideOffset) + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        // The nav bar gets a rectangular drop shadow whose brush fades vertically from transparent
        // to black.
        Modifier.fillMaxWidth().dropShadow(
            shape = RectangleShape,
            shadow = Shadow(8.dp, Brush.verticalGradient(listOf(Color.Transparent, Color.Black)), 10.dp)
        ).let { mod ->
            AppNavBar(
                modifier = mod,
                onDestinationClicked = {
                    // Only navigate when a different tab is picked
                    if (selected.value != it) {
                        // The selection is written before navigating, so the bar highlights the
                        // new tab at once. The destination listener in AppScaffold later confirms
                        // it when the route arrives. Example: on Home, tapping Profile sets
                        // Profile and calls navigateToProfileGraph. Tapping Home again changes
                        // nothing and pushes no second copy.
                        selected.value = it
                        // Each destination maps to exactly one graph navigation. A new
                        // NavBarDestination value needs a branch here and in the destination
                        // listener, or the bar can't select or reach it.
                        when (it) {
                            NavBarDestination.CardAndDeposit -> controller.navigateToCardDepositGraph()
                            NavBarDestination.Dashboard -> controller.navigateToDashboardGraph()
                            NavBarDestination.Profile -> controller.navigateToProfileGraph()
                            NavBarDestination.Transfer -> controller.navigateTransferGraph()
                            NavBarDestination.Home -> controller.navigateToHomeGraph()
                        }
                    }
                },
                currentDestination = selected.value
            )
        }
    }
}

/**
 * Wraps the NavHost in ModalBottomSheetLayout, driven by the same BottomSheetNavigator the
 * controller was built with. Bottom sheet destinations registered by the feature graphs then
 * render as sheets over the current screen. It also provides the transition scope and the chrome
 * controller to every destination.
 */
@Composable
private fun AppScaffoldPaddedContent(
    navigator: BottomSheetNavigator,
    scope: SharedTransitionScope,
    state: AppState,
    controller: NavHostController,
    showOnboarding: Boolean,
    appNavigator: Navigator,
    onFinishedOnboarding: () -> Unit,
    isEndedTheSessionState: MutableState<Boolean>,
    pendingFirstPinChangedSuccessState: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // The sheet shape is the Material 3 expanded shape, and the sheet background comes from the
    // app palette's background2.
    ModalBottomSheetLayout(
        bottomSheetNavigator = navigator,
        modifier = Modifier.fillMaxSize(),
        sheetShape = BottomSheetDefaults.ExpandedShape,
        sheetBackgroundColor = AppTheme.palette.background2
    ) {
        // Every composable inside the NavHost, including the splash destination, reads
        // LocalAppChromeController from here.
        CompositionLocalProvider(
            LocalTranstionScope provides scope,
            LocalAppChromeController provides state
        ) {
            // Starts at SplashScreen. Forward navigation cross-fades. On a pop, the returning
            // screen scales from 1.1 down to 1 while the leaving screen scales from 1 to 0.9, both
            // centered and both fading.
            NavHost(
                navController = controller,
                startDestination = SplashScreen,
                modifier = Modifier.fillMaxSize(),
                enterTransition = { fadeIn() },
                exitTransition = { fadeOut() },
                popEnterTransition = { scaleIn(initialScale = 1.1f, transformOrigin = TransformOrigin(0.5f, 0.5f)) + fadeIn() },
                popExitTransition = { scaleOut(targetScale = 0.9f, transformOrigin = TransformOrigin(0.5f, 0.5f)) + fadeOut() }
            ) {
                // paddingValues comes from the Scaffold, so each destination can inset its content
                // under the top and bottom bars.
                buildNavGraph(controller, appNavigator, paddingValues, showOnboarding, onFinishedOnboarding, isEndedTheSessionState, pendingFirstPinChangedSuccessState)
            }
        }
    }
}

// Builds the navigation graph by registering each feature's destinations on the NavHost builder.
private fun NavGraphBuilder.buildNavGraph(
    navHostController: NavHostController,
    navigator: Navigator,
    innerPadding: PaddingValues,
    showOnboarding: Boolean,
    onFinishedOnboarding: () -> Unit,
    dialogState: MutableState<Boolean>,
    pendingFirstPinChangedSuccessState: MutableState<Boolean>,
) {
    // A single callbacks object is shared by every graph below that takes its method references.
    // It holds the controller and the forced credential change flag, here named dialogState.
    val callbacks = AppScaffoldCallbacks(navHostController, dialogState)
    // Splash is registered whether or not showOnboarding is true. The flag only decides, at the moment
    // the splash asks to move on, whether onboarding comes before login.
    splash(
        onGoAway = { navigateToStartScreen(showOnboarding, navHostController) },
    )
    // After a normal login, the dashboard replaces the whole auth flow, because AuthEntry is
    // popped inclusively. After guest verification, the guest dashboard replaces it the same way.
    // The other callbacks push single auth screens on top.
    authGraph(
        navController = navHostController,
        onLoggedIn = { navigateToDashboard(navHostController) },
        onNavigateToRegister = { navigateToRegister(navHostController) },
        onNavigateToOtp = { navigateToRegisterOtp(navHostController) },
        onNavigateToLoginOtp = { navigateToLoginOtp(navHostController) },
        onNavigateToEkyc = { navigateToEkycGraph(navHostController, it) },
        onNavigateToLogin = { navigateToAuthEntry(navHostController) },
        onclickGuestLogin = { navigateToGuestLogin(navHostController) },
        onLoginGuest = { navigateToGuestVerifyLogin(navHostController) },
        onVerified = { navigateToGuestDashboard(navHostController) },
        navigator = navigator,
        paddingValues = innerPadding,
    )
    // onFinishedOnboarding is used only here: it records that onboarding is done before leaving it.
    onboardingNavigation(
        onFinish = { completeOnboarding(onFinishedOnboarding, navHostController) },
    )
    // dialogState is the forced credential change flag that the profile callbacks read back.
    dashboardNavigation(
        contentPaddingValues = innerPadding,
        onTransferMoneyClick = { navigateToTransferGraph(navHostController, it) },
        onStatementClick = { navigateToStatementGraph(navHostController, it) },
        onContactClick = { name, id -> navigateToContactDestinations(navHostController, name, id) },
        onClickAllContact = { navigateToContactList(navHostController) },
        onclickService = { handleServiceNavigation(navHostController, it) },
        onBackPressed = { navigateBack(navHostController) },
        onStartForcedChangeFlow = { enableChangePasswordAndNavigateToProfile(navHostController, dialogState) },
    )
    // Choosing branches from the guest dashboard first stores the guest branch token mode and then
    // opens branch selection. Login/register replaces the guest dashboard graph with the auth
    // entry.
    guestDashboardNavigation(
        contentPaddingValues = innerPadding,
        onGuaranteeClick = { navigateToGuaranteeCode(navHostController) },
        onBranchesClick = { selectGuestBranches(navHostController) },
        onClickLoginRegister = { navigateToAuthEntryFromGuest(navHostController) },
    )
    // pendingFirstPinChangedSuccessState reaches only the first PIN change, whose success dialog waits for Home.
    cardDepositGraph(
        navController = navHostController,
        contentPaddingValues = innerPadding,
        onTransferMoneyClick = { navigateToTransferGraphAlt(navHostController, it) },
        onStatementClick = { number, isCard -> navigateToStatementGraphWithFlag(navHostController, number, isCard) },
        onBackPressed = { navigateBackAlt(navHostController) },
        onBillPaymentClick = { navigateToBillList(navHostController) },
        onFirstPinChangeClick = { navigateToFirstPinChange(navHostController, it) },
        onFirstPinChangeSuccess = { navigateHomeAfterFirstPinChange(navHostController, pendingFirstPinChangedSuccessState) },
    )
    // The branches graph gets only a back action, which pops one entry.
    branchesGraph(
        navController = navHostController,
        contentPaddingValues = innerPadding,
        onBackPressed = { navigateBackSecond(navHostController) },
    )
    // The two success callbacks come from AppScaffoldCallbacks. Both read askingOldPassword and
    // TokenManager.shouldChangePasswordAfterUsernameChange, so the forced flow started from the
    // dashboard routes the user through username change, then password change, then Home.
    profileGraph(
        contentPaddingValues = innerPadding,
        onLogout = { navigateToAuthEntryDashboard(navHostController) },
        onContact = { navigateToContactListAgain(navHostController) },
        onBackPressed = { navigateBackThird(navHostController) },
        onChangePassword = ChangePasswordNavigation(navHostController),
        onSuccessfullyChangedPassword = callbacks::navigateAfterPasswordCheck,
        onChangeUsername = ChangeUsernameNavigation(navHostController),
        onSuccessfullyChangedUsername = callbacks::navigateToProfileOrChangePassword,
        onShowChangelog = ChangelogTimelineNavigation(navHostController),
    )
    // All money transfer callbacks are AppScaffoldCallbacks methods. Going Home after a transfer
    // removes the whole MoneyTransferGraph from the back stack.
    moneyTransferGraph(
        navController = navHostController,
        contentPaddingValues = innerPadding,
        onNavigateToConfirmationScreen = callbacks::navigateConfirmationFromArgs,
        onNavigateToKartablConfirmationScreen = callbacks::navigateKartablConfirmationFromArgs,
        onNavigateToSuccessScreen = callbacks::navigateSuccessFromInfo,
        onNavigateToKartablListScreen = callbacks::navigateToKartablListFromScaffold,
        onNavigateToHome = callbacks::navigateHomeAfterMoneyTransfer,
        onEdit = callbacks::popBackFromTransfer,
        onBackPressed = callbacks::popBackFromKartabl,
        onAddToContactClick = callbacks::openAddDestinationFromReceipt,
    )
    // Every popBack* method in AppScaffoldCallbacks is a single popBackStack(), so their different
    // names change nothing in behavior.
    convertNumberGraph(
        contentPaddingValues = innerPadding,
        onBackPressed = callbacks::popBackFromConvertNumber,
    )
    // The filter callback's Boolean is passed on as isCard when opening the filter screen.
    statementNavigation(
        navController = navHostController,
        contentPaddingValues = innerPadding,
        onClickFilter = callbacks::navigateFilterWith,
        onCloseClicked = callbacks::popBackFromContact,
        onBackPressed = callbacks::popBackFromStatement,
    )
    // Service taps go through handleNavigation with the service item. The number string for
    // conversion is passed to the convert number graph.
    homeGraph(
        contentPaddingValues = innerPadding,
        onclickService = callbacks::handleServiceItem,
        onConvertNumber = callbacks::navigateToConvertNumber,
        onBackPressed = callbacks::popBackFromLoanHistory,
    )
    // ekyc2Graph receives only the controller. The auth flow enters it through
    // navigateToEkyc2Graph with DashboardGraph.
    ekyc2Graph(
        navController = navHostController
    )
    // Loan payment success pops back to the loan list and keeps it. Paying someone else's loan
    // pushes PayOtherLoanSuccessRoute with no popping. The return action pops back to Home.
    loanGraph(
        contentPaddingValues = innerPadding,
        onClickHistory = callbacks::navigateToLoanHistoryWith,
        onBackPressed = callbacks::popBackFromLoanSelect,
        navController = navHostController,
        onNavigateToConfirmPay = callbacks::navigateToLoanPayConfirm,
        onClickPayLoan = callbacks::navigateToLoanPaySelectDeposit,
        onSuccessPayment = callbacks::navigateToLoanPaySuccess,
        onSuccessPay = callbacks::navigateToPayOtherLoanSuccess,
        onReturnClick = callbacks::popBackToHome,
    )
    // The contact graph reuses the add-destination-from-receipt screen through a second callbacks
    // method with the same body.
    contactGraph(
        contentPaddingValues = innerPadding,
        onclickContactDestinations = callbacks::navigateToContactDestinations,
        onBackPressed = callbacks::popBackFromContactDestinations,
        onClickAddDestinationToContact = callbacks::openAddDestinationFromReceiptList,
    )
    // Digital signature steps push the ID serial, picture and video eKYC screens. A successful
    // send pops back to DigitalSign and keeps it.
    digitalSignGraph(
        contentPaddingValues = innerPadding,
        navController = navHostController,
        onSubmitPicture = callbacks::navigateToVideoEkycScreen,
        onBackPressed = callbacks::popBackFromDigitalSignature,
        onSuccessSendData = callbacks::popBackToDigitalSign,
        onSubmitIdCardSerialNumber = callbacks::navigateToPictureEkycScreen,
        onStartEkycClick = callbacks::navigateToEkycOrPayment,
    )
    // A successful bill payment opens the success screen with popUpToBillGraph as its navigation
    // options, so the scan and info screens above the bill graph are removed.
    billGraph(
        contentPaddingValues = innerPadding,
        onclickScan = callbacks::navigateToBillScan,
        onBack = callbacks::popBackFromBillScan,
        onGetBillInfo = callbacks::navigateToBillInfo,
        onSuccessPayBill = callbacks::navigateToBillPaySuccess,
        onClickBillHistory = { navigateToBillHistory(navHostController) },
        onAddToContactClick = callbacks::openAddDestinationFromReceipt,
        navController = navHostController,
    )
    // The lambdas call the top-level helpers further down. Overloads are chosen by argument count:
    // onAddChequeSheetClick passes a sheet, so it gets the navigateToAddChequeDetail overload that
    // forwards sheet.sayadId.
    chequeGraph(
        contentPaddingValues = innerPadding,
        onClickChequeBook = { book, deposit -> navigateToChequeSheets(navHostController, book, deposit) },
        onBackPressed = { goBack(navHostController) },
        onAddChequeClick = { navigateToAddChequeSayadCode(navHostController, it) },
        onAddChequeSheetClick = { navigateToAddChequeDetail(navHostController, it) },
        onBlockCheque = { navigateToBlockCheque(navHostController) },
        navController = navHostController,
        onSendBlockChequeData = { navigateToBlockChequeConfirm(navHostController) },
        onSuccessBlockCheque = { navigateToBlockChequeSuccess(navHostController) },
        onInquiryCheque = { navigateToChequeInquiryResult(navHostController, it) },
    )
    // onConfirmSayadCode uses the no-argument navigateToAddChequeDetail overload. After a
    // successful accept or reject, navigateBackFlow pops two entries.
    addChequeGraph(
        contentPaddingValues = innerPadding,
        navController = navHostController,
        onConfirmSayadCode = { navigateToAddChequeDetail(navHostController) },
        onSendChequeDetailData = { navigateToAddChequeReceivers(navHostController) },
        onSendReceiversData = { navigateToConfirmCheque(navHostController) },
        onAddChequeSuccess = { navigateToSuccessAddCheque(navHostController) },
        onSuccessAcceptReject = { navigateBackFlow(navHostController) },
        onAcceptRejectSayadCode = { navigateToAcceptRejectCheque(navHostController) },
        onBackPressed = { goBack(navHostController) },
        onclickScan = { navigateToScannerScreen(navHostController) },
    )
    // Only a back action, which is a single popBackStack().
    transferredChequeGraph(
        contentPaddingValues = innerPadding,
        onBackPressed = { goBack(navHostController) },
    )
    // Uses the controller plus a single back pop. The graph's own screen moves are not routed
    // through this file.
    inquiryChequeChainGraph(
        contentPaddingValues = innerPadding,
        navController = navHostController,
        onBackPressed = { goBack(navHostController) },
    )
    // onClickInquiry calls the parameterless navigateToChequeInquiryResult. The chequeGraph
    // inquiry passes a sayadId to the other overload.
    chequeInquiryGraph(
        contentPaddingValues = innerPadding,
        onBackPressed = { goBack(navHostController) },
        navController = navHostController,
        onClickInquiry = { navigateToChequeInquiry(navHostController) },
        onClickScan = { navigateToScannerScreen(navHostController) },
    )
    // The transfer cheque steps push detail, receivers, confirm and success screens in sequence,
    // each with no pop-up options.
    transferChequeGraph(
        contentPaddingValues = innerPadding,
        navController = navHostController,
        onConfirmSayadCode = { navigateToTransferChequeDetail(navHostController) },
        onBackPressed = { goBack(navHostController) },
        onTransferConfirmClick = { navigateToTransferChequeReceivers(navHostController) },
        onConfirmAddReacivers = { navigateToTransferChequeConfirm(navHostController) },
        onSuccessTransferCheque = { navigateToTransferChequeSuccess(navHostController) },
        onClickScan = { navigateToScannerScreen(navHostController) },
    )
    // The give-back flow follows the same pattern of pushes with no pop-up options, and scanning
    // reuses the shared scanner screen.
    chequeGiveBackGraph(
        contentPaddingValues = innerPadding,
        onBackPressed = { goBack(navHostController) },
        navController = navHostController,
        onConfirmSayad = { navigateToGiveBackDetail(navHostController) },
        onGiveBackConfirmClick = { navigateToGiveBackConfirm(navHostController) },
        onSuccessTransferCheque = { navigateToGiveBackSuccess(navHostController) },
        onClickScan = { navigateToScannerScreen(navHostController) },
    )
    // Leaving a guarantee result pops back to GuestDashboardRoute, which stays on top. The
    // guarantee flow is reached from the guest dashboard.
    guaranteeGraph(
        contentPaddingValues = innerPadding,
        navController = navHostController,
        onConfirmSepamCodeCode = { navigateToGuaranteeResultScreen(navHostController) },
        onBackPressed = { goBack(navHostController) },
        onNavigateToDashboard = { popBackStackToGuestDashboard(navHostController) },
    )
    // The filter action opens the kartabl search screen. Back pops one entry.
    kartablGraph(
        contentPaddingValues = innerPadding,
        navController = navHostController,
        onBackPressed = { goBack(navHostController) },
        onClickFilter = { navigateToKartablSearchScreen(navHostController) },
    )
    // Only the padding and a single back pop.
    videoBankingNavigation(
        contentPaddingValues = innerPadding,
        onBackPressed = { goBack(navHostController) },
    )
    // Two callbacks call the promissory extensions on the controller directly. The rest go through
    // the top-level helpers below. Confirming guarantee info simply pops one entry.
    promissoryGraph(
        contentPaddingValues = innerPadding,
        navController = navHostController,
        onBackPressed = { goBack(navHostController) },
        onPublishClick = { navigateToPromiseRecieverScreen(navHostController) },
        onGuaranteeClick = { navHostController.navigateToGuaranteeCompleteInfoScreen() },
        onSelectBankReceiver = { navigateToPromiseCompleteInfoScreen(navHostController) },
        onSelectRealPersonReceiver = { navigateToPromisePersonInfoSheet(navHostController) },
        onMoreClick = { navigateToPromiseMoreSheet(navHostController) },
        onDetailClick = { navigateToPromisePromissoryDetailBottomSheet(navHostController) },
        onConfirmPersonInfo = { navigateToPromisePromissoryDefaultCompleteInfoScreen(navHostController) },
        onShowSureDeleteSheet = { navigateToPromisePromissoryDeleteBottomSheet(navHostController) },
        onConfirmCompleteInfo = { navigateToConfirmScreen(navHostController) },
        onConfirmGuaranteeCompleteInfoClick = { goBack(navHostController) },
        onClickChangeGuaranteeAddress = { navHostController.navigateToGuaranteeAddressSheet() },
    )
}

/**
 * Picks OnboardingGraph when the flag is true and LoginScreen otherwise, then pops SplashScreen
 * inclusively so back never returns to the splash. Example: showOnboarding false turns the stack
 * [SplashScreen] into [LoginScreen].
 */
private fun navigateToStartScreen(shouldShowOnboarding: Boolean, navController: NavHostController) {
    val startDestination = if (shouldShowOnboarding) OnboardingGraph else LoginScreen
    navController.navigate(startDestination) {
        popUpTo<SplashScreen> { inclusive = true }
    }
}

/**
 * Opens the dashboard graph and pops up to and including AuthEntry, removing every login screen
 * beneath it.
 */
private fun navigateToDashboard(navController: NavHostController) {
    navController.navigateToDashboardGraph {
        popUpTo<FeatureEntry.AuthEntry> { inclusive = true }
    }
}

private fun navigateToRegister(navController: NavHostController) {
    navController.navigate(RegisterScreen)
}

private fun navigateToRegisterOtp(navController: NavHostController) {
    navController.navigate(RegisterOtpScreen)
}

private fun navigateToLoginOtp(navController: NavHostController) {
    navController.navigate(LoginOtpScreen)
}

/**
 * Opens the ekyc2 graph with DashboardGraph and false for every entryMode value.
 */
private fun navigateToEkycGraph(navController: NavHostController, entryMode: String) {
    navController.navigateToEkyc2Graph(DashboardGraph, false)
}

/**
 * Pops up to and including any AuthEntry already on the stack, then pushes a new AuthEntry. The
 * auth flow restarts from its entry instead of stacking a second copy.
 */
private fun navigateToAuthEntry(navController: NavHostController) {
    navController.navigate(FeatureEntry.AuthEntry) {
        popUpTo<FeatureEntry.AuthEntry> { inclusive = true }
    }
}

private fun navigateToGuestLogin(navController: NavHostController) {
    navController.navigate(GuestLoginScreen)
}

/**
 * The guest dashboard graph replaces the auth flow, since AuthEntry is popped inclusively.
 */
private fun navigateToGuestDashboard(navController: NavHostController) {
    navController.navigateToGuestDashboardGraph {
        popUpTo<FeatureEntry.AuthEntry> { inclusive = true }
    }
}

private fun navigateToGuestVerifyLogin(navController: NavHostController) {
    navController.navigate(GuestVerifyLoginScreen)
}

/**
 * The completion callback runs before navigation. Whatever it records is therefore in place before
 * the onboarding graph is popped and the auth entry is shown.
 */
private fun completeOnboarding(onCompleted: () -> Unit, navController: NavHostController) {
    onCompleted()
    navController.finishOnBoarding()
}

/**
 * The card number is passed as sourceName to the transfer graph.
 */
private fun navigateToTransferGraph(navController: NavHostController, sourceCardNumber: String) {
    navController.navigateTransferGraph(sourceName = sourceCardNumber)
}

private fun navigateToStatementGraph(navController: NavHostController, sourceCardNumber: String) {
    navController.navigateStatementGraph(sourceNumber = sourceCardNumber)
}

private fun navigateToContactDestinations(navController: NavHostController, name: String, id: Long) {
    navController.navigateToContactDestinationsList(contactId = id, contactName = name)
}

private fun navigateToContactList(navController: NavHostController) {
    navController.navigateToContactList()
}

/**
 * Passes the chosen service item to the controller's handleNavigation extension.
 */
private fun handleServiceNavigation(navController: NavHostController, service: DomainServiceItemProvider) {
    navController.handleNavigation(service)
}

private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Sets both the local flag and the TokenManager flag before navigating, so the later profile
 * callbacks see the forced flow. The order of the two navigations puts the change username screen
 * above the profile graph. A back press from username returns to profile.
 */
private fun enableChangePasswordAndNavigateToProfile(
    navController: NavHostController,
    showForceChangePassword: MutableState<Boolean>
) {
    showForceChangePassword.value = true
    TokenManager.setShouldChangePasswordAfterUsernameChange(true)
    navController.navigateToProfileGraph()
    navController.navigateToChangeUsername()
}

private fun navigateToGuaranteeCode(navController: NavHostController) {
    navController.navigateToGuaranteeCodeScreen()
}

/**
 * The mode is stored globally before navigation, so the branches selection screen is already in
 * guest mode when it is created.
 */
private fun selectGuestBranches(navController: NavHostController) {
    BranchTokenModeStore.setMode(BranchTokenMode.Guest)
    navController.navigateToBranchesSelectionScreen()
}

/**
 * Pops the whole guest dashboard graph, so back from the auth entry doesn't return to the guest
 * dashboard.
 */
private fun navigateToAuthEntryFromGuest(navController: NavHostController) {
    navController.navigate(FeatureEntry.AuthEntry) {
        popUpTo<GuestDashboardGraphRoute> { inclusive = true }
    }
}

/**
 * The Boolean is forwarded as isCard to the statement graph.
 */
private fun navigateToStatementGraphWithFlag(
    navController: NavHostController,
    sourceCardNumber: String,
    openCardBalanceForm: Boolean
) {
    navController.navigateStatementGraph(
        sourceNumber = sourceCardNumber,
        isCard = openCardBalanceForm
    )
}

/**
 * Same body as navigateToTransferGraph. The card deposit graph uses this one.
 */
private fun navigateToTransferGraphAlt(navController: NavHostController, sourceCardNumber: String) {
    navController.navigateTransferGraph(sourceName = sourceCardNumber)
}

private fun navigateBackAlt(navController: NavHostController) {
    navController.popBackStack()
}

private fun navigateToBillList(navController: NavHostController) {
    navController.navigateToBillListScreen()
}

/**
 * A null mobile is passed through unchanged to the first PIN change screen.
 */
private fun navigateToFirstPinChange(navController: NavHostController, mobile: String?) {
    navController.navigateToFirstPinChangeScreen(mobile)
}

private fun navigateBackSecond(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * On logout, the whole DashboardGraph is popped inclusively before the auth entry is pushed.
 */
private fun navigateToAuthEntryDashboard(navController: NavHostController) {
    navController.navigate(FeatureEntry.AuthEntry) {
        popUpTo<DashboardGraph> { inclusive = true }
    }
}

private fun navigateToContactListAgain(navController: NavHostController) {
    navController.navigateToContactList()
}

private fun navigateBackThird(navController: NavHostController) {
    navController.popBackStack()
}

// Navigation callbacks for the app scaffold: each one moves the NavHostController
// to a destination, pops the back stack, or configures pop-up options.

private class AppScaffoldCallbacks(
    // Every helper below uses this one controller.
    val controller: NavHostController,
    askingOldPasswordState: MutableState<Boolean>,
) {
    // Read-write state so Compose observes changes
    var askingOldPassword by askingOldPasswordState

    // Helpers
    fun readFlag(): Boolean = askingOldPassword
    /**
     * Because askingOldPassword delegates to the shared MutableState, this write is also seen by
     * AppScaffold and by any other holder of that state.
     */
    fun writeFlag(value: Boolean) { askingOldPassword = value }

    // helpers used in callbacks
    fun navigateAfterPasswordCheck() {
        // Both flags false means a normal password change, so the user goes to the profile graph.
        // If either flag is set, both are cleared and Home replaces the profile graph. Example:
        // the forced flow set both true, so after a successful change both become false and the
        // stack loses ProfileGraph.
        if (!readFlag() && !TokenManager.shouldChangePasswordAfterUsernameChange) {
            controller.navigateToProfileGraph()
        } else {
            writeFlag(false)
            TokenManager.clearShouldChangePasswordAfterUsernameChange()
            controller.navigateToHomeGraph {
                popUpTo(ProfileGraph::class) { inclusive = true }
            }
        }
    }

    /**
     * Runs after a username change. With no flag set, it returns to profile. If either flag is
     * set, it opens change password and leaves both flags set, so the password success callback
     * can finish the forced flow and clear them.
     */
    fun navigateToProfileOrChangePassword() {
        if (!readFlag() && !TokenManager.shouldChangePasswordAfterUsernameChange) {
            controller.navigateToProfileGraph()
        } else {
            controller.navigateToChangePassword()
        }
    }

    /**
     * Passes the five SuccessInfo fields positionally, in the order navigateSuccessScreen expects.
     */
    fun navigateSuccessFromInfo(successInfo: SuccessInfo) {
        controller.navigateSuccessScreen(
            successInfo.sourceName,
            successInfo.amount,
            successInfo.dateAndTime,
            successInfo.referenceNumber,
            successInfo.payId,
        )
    }

    /**
     * Opens Home and pops the whole MoneyTransferGraph inclusively, so back from Home doesn't
     * reopen the transfer screens.
     */
    fun navigateHomeAfterMoneyTransfer() {
        controller.navigateToHomeGraph {
            popUpTo(MoneyTransferGraph::class) { inclusive = true }
        }
    }

    fun popBackFromTransfer() { controller.popBackStack() }

    /**
     * Builds a new ConfirmationArgs from source, amount, destination and bank of the incoming one,
     * then opens the confirmation screen.
     */
    fun navigateConfirmationFromArgs(args: ConfirmationArgs) {
        controller.navigateConfirmationScreen(
            ConfirmationArgs(args.source, args.amount, args.destination, args.bank)
        )
    }

    /**
     * Same rebuild as for the normal confirmation, but opens the kartabl confirmation screen.
     */
    fun navigateKartablConfirmationFromArgs(args: ConfirmationArgs) {
        controller.navigateKartablConfirmationScreen(
            ConfirmationArgs(args.source, args.amount, args.destination, args.bank)
        )
    }

    /**
     * Pops KartablGraph inclusively as part of opening the kartabl list, so an older kartabl stack
     * is not kept beneath it.
     */
    fun navigateToKartablListFromScaffold() {
        controller.navigateToKartablListScreen {
            popUpTo(KartablGraph) { inclusive = true }
        }
    }

    fun popBackFromKartabl() { controller.popBackStack() }

    fun openAddDestinationFromReceipt(refNumber: String, type: String) {
        controller.navigateToAddDestinationFromReceiptScreen(refNumber = refNumber, type = type)
    }

    fun popBackFromContact() { controller.popBackStack() }

    fun popBackFromStatement() { controller.popBackStack() }

    /**
     * The incoming Boolean is forwarded as isCard to the filter screen.
     */
    fun navigateFilterWith(showExport: Boolean) { controller.navigateFilterScreen(isCard = showExport)  }

    fun popBackFromConvertNumber() { controller.popBackStack() }

    /**
     * Service item taps from Home are resolved by the controller's handleNavigation extension.
     */
    fun handleServiceItem(it: DomainServiceItemProvider) {
        controller.handleNavigation(it)
    }

    /**
     * The number typed on Home is passed to the convert number graph.
     */
    fun navigateToConvertNumber(number: String) {
        controller.navigateToConvertNumberGraph(number = number)
    }

    fun popBackFromLoanHistory() { controller.popBackStack() }

    /**
     * The loan number selected for history is passed as loanNumber.
     */
    fun navigateToLoanHistoryWith(it: String) { controller.navigateToLoanHistory(loanNumber = it)  }

    fun popBackFromLoanSelect() {
        controller.popBackStack()
    }

    /**
     * Pushes the select-deposit step of loan payment, with no pop-up options.
     */
    fun navigateToLoanPaySelectDeposit() {
        controller.navigateToLoanPaySelectDepositScreen()
    }

    /**
     * Pushes the loan payment confirmation screen on top of the deposit selection.
     */
    fun navigateToLoanPayConfirm() {
        controller.navigateToLoanPayConfirmScreen()
    }

    fun navigateToLoanPaySuccess() {
        // Pops back to LoanListRoute non-inclusively while pushing success. Example: [Home,
        // LoanList, SelectDeposit, Confirm] becomes [Home, LoanList, Success].
        controller.navigateToLoanPaySuccessScreen {
            popUpTo(LoanListRoute::class) { inclusive = false }
        }
    }

    /**
     * Pushes the success route for paying another person's loan, without removing the earlier
     * payment steps.
     */
    fun navigateToPayOtherLoanSuccess() {
        controller.navigate(PayOtherLoanSuccessRoute)
    }

    fun popBackToHome() {
        // Pops back to HomeScreen with inclusive and saveState both false, so Home stays on top
        // with no saved state for the popped screens. If Home is not on the stack, nothing is
        // popped.
        controller.popBackStack(HomeScreen::class, false, false)
    }

    /**
     * The contact id and name are passed by name to the destinations list.
     */
    fun navigateToContactDestinations(contactId: Long, name: String) {
        controller.navigateToContactDestinationsList(contactId = contactId, contactName = name)
    }

    fun popBackFromContactDestinations() { controller.popBackStack() }

    /**
     * Same body as openAddDestinationFromReceipt. The contact graph uses this one.
     */
    fun openAddDestinationFromReceiptList(refNumber: String, type: String) {
        controller.navigateToAddDestinationFromReceiptScreen(refNumber = refNumber, type = type)
    }

    /**
     * Pushes the video eKYC step after the picture is submitted.
     */
    fun navigateToVideoEkycScreen() {
        controller.navigateToVideoEkyc()
    }

    /**
     * true opens the ID serial number step of eKYC, and false opens the payment inquiry screen.
     */
    fun navigateToEkycOrPayment(isCheckEligibility: Boolean) {
        if (isCheckEligibility) controller.navigateToEkycIdSerialNumber()
        else controller.navigateToInquiryPayment()
    }

    fun popBackFromDigitalSignature() { controller.popBackStack() }

    /**
     * Pushes the picture eKYC step after the ID card serial number is submitted.
     */
    fun navigateToPictureEkycScreen() {
        controller.navigateToPictureEkyc()
    }

    /**
     * Pops every screen above DigitalSign and keeps DigitalSign on top, without saving the popped
     * state.
     */
    fun popBackToDigitalSign() {
        controller.popBackStack(DigitalSign::class, false, false)
    }

    /**
     * Pushes the bill scan screen on top of the bill list.
     */
    fun navigateToBillScan() {
        controller.navigateToBillScanScreen()
    }

    fun popBackFromBillScan() { controller.popBackStack() }

    /**
     * The scanned or entered BillInfo is passed as-is to the info screen.
     */
    fun navigateToBillInfo(billInfo: BillInfo) {
        controller.navigateToBillInfoScreen(billInfo = billInfo)
    }

    /**
     * The function reference popUpToBillGraph serves as the NavOptionsBuilder block, so opening
     * the success screen also applies the bill graph pop-up.
     */
    fun navigateToBillPaySuccess(payResponse: BillPayResponse) {
        controller.navigateToSuccessBillPayScreen(
            NavOptionsBuilder::popUpToBillGraph,
            result = payResponse
        )
    }

}

// Navigation callbacks used by the app scaffold. Each one performs one route change, such as
// opening a screen, going back, or clearing part of the back stack with a pop-up rule.

fun NavOptionsBuilder.popUpToBillGraph() {
    // Pops back to BillGraph without removing it. The graph entry stays, and what was pushed above
    // it is removed.
    popUpTo<BillGraph> {
        setPopUpNotInclusiveForBill()
    }
}

/**
 * Non-inclusive pop-up setting used only by the bill graph rule.
 */
fun PopUpToBuilder.setPopUpNotInclusiveForBill() {
    inclusive = false
}

fun navigateToBillHistory(navController: NavHostController) {
    navController.navigateToBillHistoryScreen()
}

/**
 * Forwards the cheque book and deposit number by name.
 */
fun navigateToChequeSheets(
    navController: NavHostController,
    chequeBookResponse: ChequeBookResponse,
    depositNumber: String
) {
    // The call has a receiver, so it resolves to the imported NavHostController extension, not to
    // this same-named top-level function.
    navController.navigateToChequeSheets(
        chequeBookResponse = chequeBookResponse,
        depositNumber = depositNumber
    )
}

/**
 * One pop. Most cheque, guarantee, kartabl and promissory back actions use this.
 */
fun goBack(navController: NavHostController) {
    navController.popBackStack()
}

fun navigateToAddChequeSayadCode(
    navController: NavHostController,
    chequeBookResponse: ChequeBookResponse
) {
    navController.navigateToAddChequeSayadCode()
}

fun navigateToAddChequeDetail(
    navController: NavHostController,
    chequeSheet: ChequeSheetsResponse
) {
    // Only the sheet's sayadId is passed on to the detail screen.
    navController.navigateToAddChequeDetail(sayadId = chequeSheet.sayadId)
}

fun navigateToBlockCheque(navController: NavHostController) {
    navController.navigateToBlockCheque()
}

fun navigateToBlockChequeConfirm(navController: NavHostController) {
    navController.navigateToBlockChequeConfirm()
}

fun navigateToBlockChequeSuccess(navController: NavHostController) {
    // Opens the block success screen while popping back to ChequeGraph non-inclusively, so the
    // block steps are removed and the cheque graph stays.
    navController.navigateToBlockChequeSuccess { popUpToChequeGraph() }
}

fun NavOptionsBuilder.popUpToChequeGraph() {
    popUpTo<ChequeGraph> {
        setPopUpNotInclusiveForCheque()
    }
}

/**
 * Non-inclusive pop-up setting used only by the cheque graph rule.
 */
fun PopUpToBuilder.setPopUpNotInclusiveForCheque() {
    inclusive = false
}

/**
 * The sayadId overload. The parameterless navigateToChequeInquiry below opens the same screen
 * without it.
 */
fun navigateToChequeInquiryResult(navController: NavHostController, sayadId: String) {
    navController.navigateToChequeInquiryResult(sayadId = sayadId)
}

/**
 * Parameterless overload used after the Sayad code is confirmed. The sheet overload above needs a
 * ChequeSheetsResponse.
 */
fun navigateToAddChequeDetail(navController: NavHostController) {
    navController.navigateToAddChequeDetail()
}

fun navigateToAddChequeReceivers(navController: NavHostController) {
    navController.navigateToAddChequeReceiversScreen()
}

fun navigateToConfirmCheque(navController: NavHostController) {
    navController.navigateToConfirmChequeScreen()
}

fun navigateToSuccessAddCheque(navController: NavHostController) {
    // Opens the add cheque success screen and pops back to AddChequeGraph non-inclusively,
    // removing the steps above it.
    navController.navigateToSuccessAddChequeScreen { popUpToAddChequeGraph() }
}

fun NavOptionsBuilder.popUpToAddChequeGraph() {
    popUpTo<AddChequeGraph> {
        setPopUpNotInclusiveForAddCheque()
    }
}

/**
 * Non-inclusive pop-up setting used only by the add cheque graph rule.
 */
private fun PopUpToBuilder.setPopUpNotInclusiveForAddCheque() {
    inclusive = false
}

/**
 * Two separate pops remove the top two entries. Example: [A, B, C] becomes [A]. Each pop that
 * finds nothing to remove returns false and is ignored.
 */
fun navigateBackFlow(navController: NavHostController) {
    navController.popBackStack()
    navController.popBackStack()
}

fun navigateToAcceptRejectCheque(navController: NavHostController) {
    navController.navigateToAcceptRejectChequeScreen()
}

/**
 * Shared by the add, inquiry, transfer and give-back cheque flows as their scan action.
 */
fun navigateToScannerScreen(navController: NavHostController) {
    navController.navigateToScannerScreen()
}

/**
 * Opens the inquiry result screen through the extension overload that takes no sayadId.
 */
fun navigateToChequeInquiry(navController: NavHostController) {
    navController.navigateToChequeInquiryResult()
}

fun navigateToTransferChequeDetail(navController: NavHostController) {
    navController.navigateToTransferChequeDetail()
}

fun navigateToTransferChequeReceivers(navController: NavHostController) {
    // Forwards to the extension named navigateToTransferChequeReacivers, keeping its spelling.
    navController.navigateToTransferChequeReacivers()
}

fun navigateToTransferChequeConfirm(navController: NavHostController) {
    navController.navigateToTransferChequeConfirm()
}

/**
 * Pushes the transfer success screen with no pop-up options, so the transfer steps stay beneath
 * it.
 */
fun navigateToTransferChequeSuccess(navController: NavHostController) {
    navController.navigateToTransferChequeSuccess()
}

fun navigateToGiveBackDetail(navController: NavHostController) {
    navController.navigateToGiveBackDetailScreen()
}

fun navigateToGiveBackConfirm(navController: NavHostController) {
    navController.navigateToGiveBackConfirmScreen()
}

/**
 * Like the transfer flow, the give-back success screen is pushed without pop-up options.
 */
fun navigateToGiveBackSuccess(navController: NavHostController) {
    navController.navigateToGiveBackSuccessScreen()
}

fun navigateToGuaranteeResultScreen(navController: NavHostController) {
    navController.navigateToGuaranteeResultScreen()
}

/**
 * The reified popBackStack pops every entry above GuestDashboardRoute and leaves it on top.
 */
fun popBackStackToGuestDashboard(navController: NavHostController) {
    navController.popBackStack<GuestDashboardRoute>(inclusive = false)
}

fun navigateToKartablSearchScreen(navController: NavHostController) {
    navController.navigateToKartablSearchScreen()
}

/**
 * Opens the screen for choosing the promissory receiver.
 */
fun navigateToPromiseRecieverScreen(navController: NavHostController) {
    navController.navigateToChooseReceiverScreen()
}

/**
 * Opens the complete info screen with isRealReceiver false. It is used when a bank is the
 * receiver.
 */
fun navigateToPromiseCompleteInfoScreen(navController: NavHostController) {
    navController.navigateToCompleteInfoScreen(isRealReceiver = false)
}

/**
 * Opens the person info sheet, which is a sheet destination hosted by ModalBottomSheetLayout.
 */
fun navigateToPromisePersonInfoSheet(navController: NavHostController) {
    navController.navigateToPersonInfoSheet()
}

fun navigateToPromiseMoreSheet(navController: NavHostController) {
    navController.navigateToPromissoryMoreBottomSheet()
}

fun navigateToPromisePromissoryDetailBottomSheet(navController: NavHostController) {
    navController.navigateToPromissoryDetailBottomSheet()
}

/**
 * Opens the same screen as navigateToPromiseCompleteInfoScreen, but with
 * isRealReceiver set to true instead of false.
 */
fun navigateToPromisePromissoryDefaultCompleteInfoScreen(navController: NavHostController) {
    navController.navigateToCompleteInfoScreen(isRealReceiver = true)
}

fun navigateToPromisePromissoryDeleteBottomSheet(navController: NavHostController) {
    navController.navigateToPromissorySureDeleteBottomSheet()
}

fun navigateToConfirmScreen(navController: NavHostController) {
    navController.navigateToConfirmScreen()
}

/**
 * Preview limited to API level 35 by the annotation. It renders only the theme wrapper with empty
 * content.
 */
@RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_4)
@Composable
private fun AppPreview() {
    HamrahPlusTheme {
    }
}

/**
 * A null route gives false, because every == comparison fails and each ?.contains becomes null,
 * which is not equal to true. Routes are matched by exact qualified name, or case-insensitively by
 * substring, so a route with arguments appended after the class name still matches. Example: a
 * route containing "register" in any case counts as auth flow.
 */
private fun isAuthFlowRoute(route: String?): Boolean {
    return route == FeatureEntry.AuthEntry::class.qualifiedName ||
        route == LoginScreen::class.qualifiedName ||
        route == RegisterScreen::class.qualifiedName ||
        route == RegisterOtpScreen::class.qualifiedName ||
        route == RegisterCredentialsScreen::class.qualifiedName ||
        route == PersonalInfoScreen::class.qualifiedName ||
        route == GuestLoginScreen::class.qualifiedName ||
        route == GuestVerifyLoginScreen::class.qualifiedName ||
        route?.contains("AuthGraph", ignoreCase = true) == true ||
        route?.contains("LoginScreen", ignoreCase = true) == true ||
        route?.contains("GuestLogin", ignoreCase = true) == true ||
        route?.contains("Register", ignoreCase = true) == true
}

/**
 * Uses the same matching as isAuthFlowRoute. An exact qualified name, or a case-insensitive
 * substring "GuestDashboard" or "Branches", counts. A null route gives false.
 */
private fun isGuestDashboardFlow(route: String?): Boolean {
    return route == GuestDashboardGraphRoute::class.qualifiedName ||
        route == GuestDashboardRoute::class.qualifiedName ||
        route == BranchesGraphRoute::class.qualifiedName ||
        route == BranchesSelectionRoute::class.qualifiedName ||
        route?.contains("GuestDashboard", ignoreCase = true) == true ||
        route?.contains("Branches", ignoreCase = true) == true
}

// Moves to the auth flow and drops the whole onboarding graph from the back stack.
private fun NavController.finishOnBoarding() {
    // Pops OnboardingGraph inclusively, so back from the auth entry closes the screen stack
    // instead of reopening onboarding.
    this.navigate(FeatureEntry.AuthEntry) {
        popUpTo(OnboardingGraph::class) { inclusive = true }
    }
}

/**
 * Registers the splash destination. onGoAway is passed straight to SplashScreen as onFinish, so
 * the splash decides when to leave, and buildNavGraph decides where to go.
 */
fun NavGraphBuilder.splash(onGoAway: () -> Unit) {
    composable<SplashScreen> {
        // Read from the LocalAppChromeController that AppScaffoldPaddedContent provides around the
        // NavHost.
        val appChromeController = LocalAppChromeController.current
        // Keyed on Unit, so the splash chrome is applied once each time this destination enters
        // composition. It is not applied again on recomposition.
        LaunchedEffect(Unit) {
            appChromeController.applySplashChrome()
        }
        SplashScreen(
            modifier = Modifier.fillMaxSize(),
            onFinish = onGoAway
        )
    }
}
