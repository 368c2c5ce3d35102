/*
 * Registers a nested navigation graph for the cheque chain inquiry flow with three destinations:
 * the inquiry form, a success screen and a scanner. When each destination first composes, it sets
 * the top bar and bottom bar state through the app chrome controller. It then gets
 * InquiryChequeChainVM scoped to the graph's back stack entry, so all three destinations share one
 * instance. The form navigates to the scanner or to the success screen, and the scanner writes its
 * result into the shared view model before calling back.
 */
package co.calrato.feature.cheque.inquiryChequeChain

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
import androidx.navigation.navigation

import co.calrato.feature.cheque.addCheque.ScannerScreenRoute
import co.calrato.feature.cheque.scanner.ScanScreen
import co.calrato.feature.cheque.scanner.ScanViewModel
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.LocalAppChromeController

fun NavGraphBuilder.inquiryChequeChainGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    navController: NavController,
    onBackPressed: () -> Unit
) {
    // Because the form is the start destination, navigating to the graph opens the form first. The
    // graph's own entry stays on the back stack while any child destination is there, which gives
    // the shared view model its lifetime.
    navigation<InquiryChequeChainGraph>(startDestination = InquiryChequeChainRoute) {
        composable<InquiryChequeChainRoute>() { entry ->
            val appChromeController = LocalAppChromeController.current

            // Keyed on Unit, this effect runs once each time the destination enters composition,
            // not on every recomposition. Chrome state is therefore set again whenever the user
            // returns to this screen.
            LaunchedEffect(Unit) {
                val topBarConfig = TopBarConfig(
                    isVisible = true,
                    title = "استعلام زنجیره انتقال",
                    showBackButton = true,
                    onBackClick = onBackPressed
                )
                appChromeController.setScreenState(
                    hasBottomBarAtStack = false,
                    topBarConfig = topBarConfig
                )
            }

            // Keying remember on entry means the graph entry is looked up once per destination
            // entry. getBackStackEntry throws if the graph is not on the back stack.
            val parentEntry = remember(entry) {
                navController.getBackStackEntry<InquiryChequeChainGraph>()
            }
            // Passing the graph entry as owner gives the form, success and scanner destinations
            // the same view model, so form input stays available after navigating.
            val vm = hiltViewModel<InquiryChequeChainVM>(parentEntry)

            InquiryChequeChainScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                inquiryChequeChainVM = vm,
                onBack = onBackPressed,
                onClickScan = {
                    navController.navigate(ScannerScreenRoute)
                },
                onConfirm = {
                    navController.navigate(InquiryChequeChainSuccessRoute)
                }
            )
        }
        composable<InquiryChequeChainSuccessRoute>() { entry ->
            val appChromeController = LocalAppChromeController.current

            // The top bar is hidden here, so leaving the success screen depends on the onBack
            // passed to the screen itself.
            LaunchedEffect(Unit) {
                val topBarConfig = TopBarConfig(
                    isVisible = false,
                    title = null,
                    showBackButton = false,
                    onBackClick = onBackPressed
                )
                appChromeController.setScreenState(
                    hasBottomBarAtStack = false,
                    topBarConfig = topBarConfig
                )
            }

            val parentEntry = remember(entry) {
                navController.getBackStackEntry<InquiryChequeChainGraph>()
            }
            val vm = hiltViewModel<InquiryChequeChainVM>(parentEntry)

            InquiryChequeChainSuccessScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                inquiryChequeChainVM = vm,
                onBack = onBackPressed,
            )
        }

        composable<ScannerScreenRoute> { entry ->
            val appChromeController = LocalAppChromeController.current

            LaunchedEffect(Unit) {
                val topBarConfig = TopBarConfig(
                    isVisible = true,
                    title = "اسکن",
                    showBackButton = true,
                    onBackClick = onBackPressed,

                )
                appChromeController.setScreenState(
                    hasBottomBarAtStack = false,
                    topBarConfig = topBarConfig
                )
            }

            // With no owner given, this view model is scoped to the scanner's own entry, so its
            // state is dropped when the scanner is popped.
            val scanViewModel: ScanViewModel = hiltViewModel()
            val parentEntry = remember(entry) {
                navController.getBackStackEntry<InquiryChequeChainGraph>()
            }
            val vm = hiltViewModel<InquiryChequeChainVM>(parentEntry)

            // The replace call spans the whole field, from 0 to length, so the scanned text
            // overwrites anything already typed rather than being appended to it.
            ScanScreen(
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPaddingValues,
                viewModel = scanViewModel,
                onScanSuccess = { text ->
                    // Put the scanned Sayad id into the shared inquiry form, then go back to it
                    vm.sayadIdTextFieldState.edit { replace(0, length, text) }
                    onBackPressed()
                },
                onCloseScreen = onBackPressed,
            )
        }
    }
}

/**
 * The builder defaults to empty, so callers can add options such as popUpTo. Navigating to the
 * form route also brings its enclosing graph onto the back stack.
 */
fun NavController.navigateToInquiryChequeChain(
    builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(InquiryChequeChainRoute, builder)
