/*
 * Builds the cheque give-back flow as a nested navigation graph with five destinations: sayad
 * entry, scanner, detail, confirm and success. Each destination first configures the shared app
 * chrome (top bar, and for the scanner the bottom bar) once, then renders its screen. All five
 * destinations fetch ChequeGiveBackSharedVM from the graph's own back stack entry, so they share
 * one instance that lives as long as the graph is on the back stack. Moving between screens is
 * left to the caller's callbacks, helped by the NavController extensions at the end.
 */
package co.calrato.feature.cheque.giveBack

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
import co.calrato.feature.cheque.addCheque.ScannerScreenRoute
import co.calrato.feature.cheque.giveBack.confirm.ConfirmGiveBackChequeScreen
import co.calrato.feature.cheque.giveBack.confirm.ConfirmGiveBackChequeViewModel
import co.calrato.feature.cheque.giveBack.detail.GiveBackChequeDetailScreen
import co.calrato.feature.cheque.giveBack.detail.GiveBackChequeDetailViewModel
import co.calrato.feature.cheque.giveBack.sayad.ChequeGiveBackSayadScreen
import co.calrato.feature.cheque.giveBack.success.SuccessGiveBackChequeScreen
import co.calrato.feature.cheque.scanner.ScanScreen
import co.calrato.feature.cheque.scanner.ScanViewModel
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * The caller decides where each screen leads by supplying the callbacks, and contentPaddingValues
 * is handed unchanged to every screen. The navController is used only to look up the graph's back
 * stack entry.
 */
fun NavGraphBuilder.chequeGiveBackGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onBackPressed: () -> Unit,
    navController: NavController,
    onConfirmSayad: () -> Unit,
    onGiveBackConfirmClick: () -> Unit = {},
    onSuccessTransferCheque: () -> Unit = {},
    onClickScan: () -> Unit = {}
) {
    // Navigating to ChequeGiveBackGraph lands on the sayad screen. The scanner is declared inside
    // this graph so it can reach the same shared ViewModel as the sayad screen.
    navigation<ChequeGiveBackGraph>(startDestination = ChequeGiveBackSayadRoute) {
        composable<ScannerScreenRoute> {
            val appChrome = localAppChromeController.current
            // Keyed on Unit, so the chrome is set once when this destination enters composition
            // rather than on every recomposition.
            LaunchedEffect(Unit) {
                // Only the scanner passes showBottomBar = false. The other destinations leave that
                // argument at setScreenState's default.
                appChrome.setScreenState(
                    showBottomBar = false,
                    topBar = TopBarConfig(
                        isVisible = true,
                        title = "اسکن",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    )
                )
            }

            // Scoped to this destination's own entry, so scanner state is dropped once the scanner
            // is popped.
            val scanViewModel = hiltViewModel<ScanViewModel>()
            // Keyed on the current entry, so the graph-entry lookup runs again only when the
            // destination entry changes. getBackStackEntry throws if ChequeGiveBackGraph is not on
            // the back stack.
            val parentEntry = remember(it) {
                navController.getBackStackEntry<ChequeGiveBackGraph>()
            }
            // Passing parentEntry as the ViewModelStoreOwner makes Hilt return the graph-scoped
            // instance. The sayad screen then sees whatever the scanner writes into it.
            val sharedVm = hiltViewModel<ChequeGiveBackSharedVM>(parentEntry)

            ScanScreen(
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPaddingValues,
                viewModel = scanViewModel,
                onScanSuccess = { result ->
                    sharedVm.sayadIdTextFieldState.edit {
                        // Replaces the whole current text with the scan result, so a field holding
                        // "123" ends up holding exactly the result, with nothing appended. The
                        // back callback runs afterwards, so the user returns with the field
                        // already filled.
                        replace(0, length, result)
                    }
                    onBackPressed.invoke()
                },
                onCloseScreen = onBackPressed
            )
        }

        composable<ChequeGiveBackSayadRoute> {
            val appChrome = localAppChromeController.current
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBar = TopBarConfig(
                        isVisible = true,
                        title = "عودت چک",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    )
                )
            }
            val parentEntry = remember(it) {
                navController.getBackStackEntry<ChequeGiveBackGraph>()
            }
            val sharedVm = hiltViewModel<ChequeGiveBackSharedVM>(parentEntry)

            ChequeGiveBackSayadScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                chequeInquirySharedViewModel = sharedVm,
                onConfirm = onConfirmSayad,
                onClickScan = onClickScan
            )
        }

        // Detail pairs a screen-scoped ViewModel with the graph-shared one. The sayad value
        // entered earlier is available here through the shared instance.
        composable<ChequeGiveBackDetailRoute> {
            val appChrome = localAppChromeController.current
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBar = TopBarConfig(
                        isVisible = true,
                        title = "عودت چک",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    )
                )
            }

            // Created per destination entry, unlike sharedVm, so it does not survive leaving this
            // screen.
            val detailViewModel = hiltViewModel<GiveBackChequeDetailViewModel>()

            val parentEntry = remember(it) {
                navController.getBackStackEntry<ChequeGiveBackGraph>()
            }
            val sharedVm = hiltViewModel<ChequeGiveBackSharedVM>(parentEntry)


            GiveBackChequeDetailScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                giveBackChequeDetailViewModel = detailViewModel,
                giveBackChequeSharedViewModel = sharedVm,
                onGiveBackConfirmClick = onGiveBackConfirmClick,
                onBackPressed = onBackPressed
            )
        }

        // Completion is reported only through onSuccessTransferCheque. The caller decides whether
        // to move to the success route.
        composable<ChequeGiveBackConfirmRoute> {
            val appChrome = localAppChromeController.current
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBar = TopBarConfig(
                        isVisible = true,
                        title = "تایید عودت چک",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    )
                )
            }

            val viewModel = hiltViewModel<ConfirmGiveBackChequeViewModel>()

            val parentEntry = remember(it) {
                navController.getBackStackEntry<ChequeGiveBackGraph>()
            }
            val sharedVm = hiltViewModel<ChequeGiveBackSharedVM>(parentEntry)

            ConfirmGiveBackChequeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                confirmGiveBackChequeViewModel = viewModel,
                giveBackChequeSharedViewModel = sharedVm,
                onSuccessTransferCheque = onSuccessTransferCheque
            )
        }

        composable<ChequeGiveBackSuccessRoute> {
            val appChrome = localAppChromeController.current
            // The success screen hides the top bar and its back button. onBackClick is still
            // supplied because TopBarConfig takes it.
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBar = TopBarConfig(
                        isVisible = false,
                        title = null,
                        showBackButton = false,
                        onBackClick = onBackPressed,
                    )
                )
            }
            val parentEntry = remember(it) {
                navController.getBackStackEntry<ChequeGiveBackGraph>()
            }
            val sharedVm = hiltViewModel<ChequeGiveBackSharedVM>(parentEntry)
            // sharedVm is passed positionally as the third argument, after the two named ones.
            SuccessGiveBackChequeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                sharedVm
            )
        }
    }
}

/**
 * Each helper navigates to one route of this graph and forwards the caller's NavOptionsBuilder
 * block, which defaults to no extra options.
 */
fun NavController.navigateToGiveBackSayadScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    this.navigate(route = ChequeGiveBackSayadRoute, builder = builder)
}

fun NavController.navigateToGiveBackDetailScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    this.navigate(route = ChequeGiveBackDetailRoute, builder = builder)
}

fun NavController.navigateToGiveBackConfirmScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    this.navigate(route = ChequeGiveBackConfirmRoute, builder = builder)
}

fun NavController.navigateToGiveBackSuccessScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    this.navigate(route = ChequeGiveBackSuccessRoute, builder = builder)
}
