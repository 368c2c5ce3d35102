/*
 * Registers the cheque-transfer flow as a nested navigation graph that opens on the sayad-code
 * screen, and adds NavController helpers that push each of its steps. Every destination sets the
 * app chrome's top bar when it is entered, gets its own Hilt view model tied to its back stack
 * entry, and gets a TransferChequeSharedViewModel tied to the TransferChequeGraph entry. Because
 * of that, every step in one pass through the flow reads and writes the same shared instance. The
 * scanner step puts its result into that shared state and then goes back. The graph moves between
 * steps only through the callbacks its caller passes in.
 */
package co.calrato.feature.cheque.transferCheque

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
import co.calrato.feature.cheque.scanner.ScanScreen
import co.calrato.feature.cheque.scanner.ScanViewModel
import co.calrato.feature.cheque.transferCheque.confirmTransferCheque.ConfirmTransferChequeScreen
import co.calrato.feature.cheque.transferCheque.confirmTransferCheque.ConfirmTransferChequeViewModel
import co.calrato.feature.cheque.transferCheque.detail.TransferChequeDetailScreen
import co.calrato.feature.cheque.transferCheque.detail.TransferChequeDetailViewModel
import co.calrato.feature.cheque.transferCheque.reacivers.TransferChequeReaciversScreen
import co.calrato.feature.cheque.transferCheque.reacivers.TransferChequeReaciversViewModel
import co.calrato.feature.cheque.transferCheque.sayadCode.TransferChequeSayadCodeScreen
import co.calrato.feature.cheque.transferCheque.sayadCode.TransferChequeSayadCodeViewModel
import co.calrato.feature.cheque.transferCheque.successTransfer.SuccessTransferChequeScreen
import co.calrato.feature.cheque.transferCheque.successTransfer.SuccessTransferChequeViewModel
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * contentPaddingValues goes unchanged to every screen. onBackPressed is the only required
 * callback; it is the top-bar back action for every destination and is also used to leave the
 * scanner. The other callbacks default to doing nothing, so any step whose callback is left out
 * stays on screen when its action fires.
 */
fun NavGraphBuilder.transferChequeGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    navController: NavController,
    onConfirmSayadCode:()->Unit={},
    onBackPressed:()->Unit,
    onTransferConfirmClick:()-> Unit={},
    onConfirmAddReacivers:()-> Unit={},
    onSuccessTransferCheque:()-> Unit={},
    onClickScan:()->Unit={},
){
    // The graph's own back stack entry, keyed by TransferChequeGraph, is the owner of the shared
    // view model. That entry stays alive while any of these destinations is on the stack, and the
    // shared state is dropped once the whole graph is popped.
    navigation<TransferChequeGraph>(
        startDestination = TransferChequeSayadCodeRoute){
        // The scanner route type comes from the add-cheque feature but is registered here as a
        // destination inside the transfer graph.
        composable<ScannerScreenRoute> {backStack->
            val chromeController = localAppChromeController.current
            // A Unit key makes this run once each time the destination enters composition, not on
            // every recomposition. Only this destination passes showBottomStatusBar = false; the
            // other destinations leave that argument out.
            LaunchedEffect(Unit) {
                chromeController.setScreenState(
                    showBottomStatusBar = false,
                    topBar = TopBarConfig(
                        showIt = true,
                        title = "اسکن",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    ),
                )
            }
            // This view model is tied to the scanner's own entry, so each visit to the scanner
            // gets a fresh instance.
            val viewNodel = hiltViewModel<ScanViewModel>()
            // Keying remember on backStack looks the graph entry up once per destination entry
            // instead of on every recomposition. getBackStackEntry throws IllegalArgumentException
            // if the graph is not on the back stack.
            val graphEntry = remember(backStack) {
                navController.getBackStackEntry<TransferChequeGraph>()
            }
            // Passing the graph entry as owner returns the same instance that the sayad-code
            // screen uses.
            val sharedViewModel = hiltViewModel<TransferChequeSharedViewModel>(graphEntry)
            // On success the scanned text replaces the whole field, from 0 to its current length.
            // For example, a field holding 123 and a scan of 9876 leaves 9876. The write happens
            // before onBackPressed, so the value is already in the shared field when the screen
            // below reads it.
            ScanScreen(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = contentPaddingValues,
                viewModel = viewNodel,
                onScanSuccess = {
                    sharedViewModel.sayadIdTextFieldState.edit { replace(0, length, it) }
                    onBackPressed()
                },
                onCloseScreen = onBackPressed,
            )
        }

        // This is the start destination. Its view model is per-entry, while the sayad ID typed
        // here is held in the shared view model that the scanner also writes to. onClickScan is
        // forwarded to the screen without any change.
        composable<TransferChequeSayadCodeRoute> { backStack->
            val chromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                chromeController.setScreenState(
                    topBar = TopBarConfig(
                        showIt = true,
                        title = "انتقال چک به دیگران",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    ),
                )
            }
            val viewModel = hiltViewModel<TransferChequeSayadCodeViewModel>()
            val graphEntry = remember(backStack) {
                navController.getBackStackEntry<TransferChequeGraph>()
            }
            val sharedViewModel = hiltViewModel<TransferChequeSharedViewModel>(graphEntry)

            TransferChequeSayadCodeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                transferChequeSayadCodeViewModel = viewModel,
                transferChequeSharedViewModel = sharedViewModel,
                onConfirm = onConfirmSayadCode,
                onClickScan = onClickScan
            )
        }
        // This step gets the same shared instance, so it can work with the data entered in the
        // earlier steps. onConfirmAddReacivers is called when the screen confirms.
        composable<TransferChequeReaciversRoute> {backStack->
            val chromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                chromeController.setScreenState(
                    topBar = TopBarConfig(
                        showIt = true,
                        title = "ثبت گیرندگان چک",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    ),
                )
            }
            val viewModel = hiltViewModel<TransferChequeReaciversViewModel>()
            val graphEntry = remember(backStack) {
                navController.getBackStackEntry<TransferChequeGraph>()
            }
            val sharedViewModel = hiltViewModel<TransferChequeSharedViewModel>(graphEntry)

            TransferChequeReaciversScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                transferChequeReaciverViewModel = viewModel,
                transferChequeSharedViewModel = sharedViewModel,
                onConfirm = onConfirmAddReacivers
            )
        }
        // This step is the only one that also receives onBackPressed as a screen argument, in
        // addition to the top-bar back action.
        composable<TransferChequeDetailRoute> { backStack->
            val chromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                chromeController.setScreenState(
                    topBar = TopBarConfig(
                        showIt = true,
                        title = "انتقال چک به دیگران",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    ),
                )
            }
            val viewModel = hiltViewModel<TransferChequeDetailViewModel>()
            val graphEntry = remember(backStack) {
                navController.getBackStackEntry<TransferChequeGraph>()
            }
            val sharedViewModel = hiltViewModel<TransferChequeSharedViewModel>(graphEntry)

            TransferChequeDetailScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                transferChequeDetailViewModel = viewModel,
                transferChequeSharedViewModel = sharedViewModel,
                onTransferConfirmClick = onTransferConfirmClick,
                onBackPressed = onBackPressed,
            )
        }
        // The confirm step hands completion to onSuccessTransferCheque.
        composable<ConfirmTransferChequeRoute> { backStack ->
            val chromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                chromeController.setScreenState(
                    topBar = TopBarConfig(
                        showIt = true,
                        title = "تایید انتقال چک",
                        showBackButton = true,
                        onBackClick = onBackPressed,
                    ),
                )
            }
            val viewModel = hiltViewModel<ConfirmTransferChequeViewModel>()
            val graphEntry = remember(backStack) {
                navController.getBackStackEntry<TransferChequeGraph>()
            }
            val sharedViewModel = hiltViewModel<TransferChequeSharedViewModel>(graphEntry)

            ConfirmTransferChequeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                confirmTransferChequeViewModel = viewModel,
                transferChequeSharedViewModel = sharedViewModel,
                onSuccessTransferCheque = onSuccessTransferCheque,
            )
        }
        // The success step hides the top bar and its back button and sets no title. onBackClick is
        // still passed but has no visible button to trigger it. The screen gets no outward
        // callbacks, only the two view models.
        composable<SuccessTransferChequeRoute> { backStack ->
            val chromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                chromeController.setScreenState(
                    topBar = TopBarConfig(
                        showIt = false,
                        title = null,
                        showBackButton = false,
                        onBackClick = onBackPressed,
                    ),
                )
            }
            // The shared instance lets this final screen show data collected earlier in the flow.
            val viewModel = hiltViewModel<SuccessTransferChequeViewModel>()
            val graphEntry = remember(backStack) {
                navController.getBackStackEntry<TransferChequeGraph>()
            }
            val sharedViewModel = hiltViewModel<TransferChequeSharedViewModel>(graphEntry)

            SuccessTransferChequeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                successTransferChequeViewModel = viewModel,
                transferChequeSharedViewModel = sharedViewModel
            )
        }
    }
}

/**
 * Each helper pushes one step's route. The optional NavOptionsBuilder block defaults to empty,
 * which gives a plain push onto the back stack.
 */
fun NavController.navigateToTransferChequeSayadCode(
    navOptions: NavOptionsBuilder.() -> Unit= {}
) = navigate(TransferChequeSayadCodeRoute, navOptions)

/**
 * Pushes the step for adding the cheque's receivers.
 */
fun NavController.navigateToTransferChequeReacivers(
    navOptions: NavOptionsBuilder.() -> Unit= {}
)= navigate(TransferChequeReaciversRoute,navOptions)

/**
 * Pushes the transfer detail step.
 */
fun NavController.navigateToTransferChequeDetail(
    navOptions: NavOptionsBuilder.() -> Unit= {}
)= navigate(TransferChequeDetailRoute,navOptions)

/**
 * Pushes the confirm step.
 */
fun NavController.navigateToTransferChequeConfirm(
    navOptions: NavOptionsBuilder.() -> Unit= {}
)= navigate(ConfirmTransferChequeRoute,navOptions)

/**
 * Pushes the success step. Any popUpTo or similar back-stack trimming must be given by the caller
 * through navOptions.
 */
fun NavController.navigateToTransferChequeSuccess(
    navOptions: NavOptionsBuilder.() -> Unit= {}
)= navigate(SuccessTransferChequeRoute,navOptions)
