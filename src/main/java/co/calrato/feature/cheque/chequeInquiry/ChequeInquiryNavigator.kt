/*
 * Registers a nested cheque-inquiry navigation graph with three destinations: a scanner, an
 * inquiry form and a result screen, and it opens on the form. All three get one
 * ChequeInquirySharedVM from the graph's own back stack entry. So the Sayad ID text typed on the
 * form, filled in by a scan or passed in the result route is one shared object while the graph
 * stays on the back stack. Each destination sets up the app chrome when it enters composition, and
 * the two helpers at the end navigate to the form or to the result.
 */
package co.calrato.feature.cheque.chequeInquiry

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute

import co.calrato.feature.cheque.addCheque.ScannerScreenRoute
import co.calrato.feature.cheque.scanner.ScanScreen
import co.calrato.feature.cheque.scanner.ScanViewModel
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * The caller handles moving to the scanner and to the result through onClickScan and
 * onClickInquiry; onBackPressed serves both the top bar back button and leaving the scanner after
 * a scan.
 */
fun NavGraphBuilder.chequeInquiryGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onBackPressed: () -> Unit,
    navController: NavController,
    onClickInquiry: () -> Unit = {},
    onClickScan: () -> Unit = {},
) {
    navigation<ChequeInquiryGraph>(startDestination = ChequeInquiryScreen) {
        composable<ScannerScreenRoute> { backStackEntry ->
            val appChromeController = LocalAppChromeController.current
            // Keyed on Unit, so the top and bottom bar state is set once each time this entry
            // enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    isBottomBarVisible = false,
                    topBarConfig = TopBarConfig(
                        isVisible = true,
                        title = "اسکن",
                        isBackButtonVisible = true,
                        onBackPressed = onBackPressed
                    )
                )
            }
            val scanViewModel = hiltViewModel<ScanViewModel>()
            // The lookup is cached per destination entry; getBackStackEntry throws if the graph
            // entry is not on the back stack, so this destination must be reached inside the
            // graph.
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<ChequeInquiryGraph>()
            }
            val chequeInquiryVm = hiltViewModel<ChequeInquirySharedVM>(parentEntry)
            // A successful scan replaces the whole current text, so "1234" becomes the scanned
            // barcode, and then leaves the scanner so the form shows the new value.
            ScanScreen(
                modifier = Modifier.fillMaxSize(),
                viewModel = scanViewModel,
                contentPadding = contentPaddingValues,                onScanSuccess = {barcode ->
                    chequeInquiryVm.sayadIdTextFieldState.edit { replace(0, length, barcode) }
                    onBackPressed()
                },
                onCloseScreen = onBackPressed
            )

        }
        composable<ChequeInquiryScreen> { backStackEntry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    topBarConfig = TopBarConfig(
                        isVisible = true,
                        title = "استعلام چک",
                        isBackButtonVisible = true,
                        onBackPressed = onBackPressed
                    )
                )
            }
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<ChequeInquiryGraph>()
            }
            val vm = hiltViewModel<ChequeInquirySharedVM>(parentEntry)
            ChequeInquiryScreen(
                Modifier.fillMaxSize(),
                contentPaddingValues,
                vm,
                onClickInquiry = onClickInquiry,
                onClickScan = onClickScan
            )
        }
        composable<ChequeInquiryResultScreen> { backStackEntry ->
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    topBarConfig = TopBarConfig(
                        isVisible = true,
                        title = "استعلام چک",
                        isBackButtonVisible = true,
                        onBackPressed = onBackPressed
                    )
                )
            }

            // The route's sayadId is optional; a value overwrites the shared field entirely, while
            // null keeps whatever the form already holds.
            val sayadId = backStackEntry.toRoute<ChequeInquiryResultScreen>().sayadId
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<ChequeInquiryGraph>()
            }
            val chequeInquirySharedVm = hiltViewModel<ChequeInquirySharedVM>(parentEntry)
            sayadId?.let {
                chequeInquirySharedVm.sayadIdTextFieldState.edit { replace(0, length, it) }
            }
            // This model is scoped to the result entry itself, so its state is dropped when the
            // result screen is popped, unlike the shared model.
            val vm = hiltViewModel<ChequeInquiryResultViewModel>()
            ChequeInquiryResultScreen(
                Modifier.fillMaxSize(),
                contentPaddingValues,
                vm,
                chequeInquirySharedVm
            )
        }
    }
}

fun NavController.navigateToChequeInquiry(
    builder: NavOptionsBuilder.() -> Unit = {}
){
    navigate(ChequeInquiryScreen, builder)
}

fun NavController.navigateToChequeInquiryResult(
    builder: NavOptionsBuilder.() -> Unit = {},
    sayadId: String? = null
){
    // The builder applies only to this navigation call, for example to pop earlier destinations.
    navigate(ChequeInquiryResultScreen(sayadId = sayadId),builder)
}
