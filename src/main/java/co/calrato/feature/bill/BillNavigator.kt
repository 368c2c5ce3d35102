/*
 * Builds the nested bill payment navigation graph with five destinations: a list screen (the
 * start), a barcode scan screen, an info screen, a success screen and a history screen. Each
 * destination first pushes its own top bar state into the app chrome controller, then renders its
 * screen with a Hilt view model. The list and scan destinations share one BillListViewModel tied
 * to the graph's back stack entry, so a scanned barcode reaches the list's state when the scan
 * screen pops. The NavController extensions at the end enter these destinations, copying BillInfo
 * and BillPayResponse fields into typed route objects.
 */
package co.calrato.feature.bill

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

import co.calrato.domain.model.bill.BillPayResponse
import co.calrato.feature.bill.billHistory.BillHistoryScreen
import co.calrato.feature.bill.billHistory.BillHistoryViewModel
import co.calrato.feature.bill.billListScreen.BillListScreen
import co.calrato.feature.bill.billListScreen.BillListViewModel
import co.calrato.feature.bill.billScanScreen.BillScanScreen
import co.calrato.feature.bill.billScanScreen.BillScanViewModel
import co.calrato.feature.bill.model.BillInfo
import co.calrato.feature.bill.model.toBillInfo
import co.calrato.feature.bill.successScreen.SuccessBillPayScreen
import co.calrato.feature.bill.successScreen.SuccessBillPayViewModel
import co.calrato.feature.billInfoScreen.BillInfoScreen
import co.calrato.feature.billInfoScreen.BillInfoViewModel
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * Screen actions are forwarded to these caller-supplied lambdas. The only navigation the graph
 * performs itself is the pop after a scan. onBack becomes the top bar's navigation icon action on
 * every destination except the success screen, which hides the bar.
 */
fun NavGraphBuilder.billGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onclickScan: () -> Unit = {},
    onBack: () -> Unit,
    onGetBillInfo: (BillInfo) -> Unit,
    onSuccessPayBill: (BillPayResponse) -> Unit = {},
    onClickBillHistory: () -> Unit = {},
    onAddToContactClick: (String, String) -> Unit = { _, _ -> },
    navController: NavController,
) {
    navigation<BillGraph>(
        startDestination = BillListScreenRoute,
    ) {
        composable<BillListScreenRoute> { entry ->
            val appChrome = localAppChromeController.current
            // The effect runs each time the destination enters composition, so the top bar is set
            // again on every visit, including the return from the scan screen to the list.
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        visible = true,
                        title = "پرداخت با شناسه قبض",
                        isShowNavigationIcons = true,
                        navigationIconsAction = onBack
                    )
                )
            }

            // BillListViewModel is scoped to the bill graph so the scan screen can share it
            val backStackEntry = remember(entry) {
                // The lookup is remembered per entry, so it does not repeat on each recomposition.
                // It succeeds because this destination sits inside the BillGraph, whose entry is
                // therefore on the back stack.
                navController.getBackStackEntry<BillGraph>()
            }
            // Using the graph entry as the owner makes Hilt return the same instance the scan
            // screen gets, and that instance lives until the whole graph is popped.
            val viewModel = hiltViewModel<BillListViewModel>(backStackEntry)

            // onGetData converts the list screen's result with toBillInfo before handing it to
            // onGetBillInfo, so callers only ever see BillInfo.
            BillListScreen(
                modifier = Modifier
                    .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                billListViewModel = viewModel,
                onclickScan = onclickScan,
                onGetData = { onGetBillInfo(it.toBillInfo()) },
                onClickBillHistory = onClickBillHistory
            )
        }

        composable<BillScanScreenRoute> { entry ->
            val appChrome = localAppChromeController.current
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        visible = true,
                        title = "بارکد خوان",
                        isShowNavigationIcons = true,
                        navigationIconsAction = onBack
                    )
                )
            }
            
            // This view model is scoped to the scan destination's own entry and is cleared once
            // the scan screen is popped.
            val viewModel = hiltViewModel<BillScanViewModel>()
            val backStackEntry = remember(entry) {
                navController.getBackStackEntry<BillGraph>()
            }
            // Resolving against the same graph entry yields the list screen's instance rather than
            // a new one.
            val billListViewModel = hiltViewModel<BillListViewModel>(backStackEntry)

            // A scan result is first written into the shared view model and only then is the scan
            // entry popped. The screen underneath therefore already holds the bill and pay ids
            // when it recomposes.
            BillScanScreen(
                modifier = Modifier
                    .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                billScanViewModel = viewModel,
                onScanResult = { billNumber, payId ->
                    billListViewModel.onBarcodeScanned(billNumber, payId)
                    navController.popBackStack()
                },
                onBack = onBack
            )
        }

        composable<BillInfoScreenRoute> {
            val appChrome = localAppChromeController.current
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        visible = true,
                        title = "استعلام قبض",
                        isShowNavigationIcons = true,
                        navigationIconsAction = onBack
                    )
                )
            }

            // Scoped to this destination's entry, so each info screen visit gets its own instance.
            val viewModel = hiltViewModel<BillInfoViewModel>()

            BillInfoScreen(
                modifier = Modifier
                    .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                billInfoViewModel = viewModel,
                onSuccessPayBill = onSuccessPayBill
            )
        }

        composable<SuccessBillPayScreenRoute> {
            val appChrome = localAppChromeController.current
            LaunchedEffect(Unit) {
                // Unlike the other destinations, this one passes two positional flags plus a
                // hidden top bar, so no back icon action is wired here.
                appChrome.setScreenState(
                    false,
                    true,
                    TopBarConfig(
                        visible = false,
                    )
                )
            }

            val viewModel = hiltViewModel<SuccessBillPayViewModel>()
            SuccessBillPayScreen(
                modifier = Modifier
                    .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                successBillPayViewModel = viewModel,
                onAddToContactClick = onAddToContactClick,
            )
        }

        composable<BillHistoryScreenRoute> {
            val appChrome = localAppChromeController.current
            LaunchedEffect(Unit) {
                appChrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        visible = true,
                        title = "تاریخچه پرداخت قبوض",
                        isShowNavigationIcons = true,
                        navigationIconsAction = onBack
                    )
                )
            }

            val viewModel = hiltViewModel<BillHistoryViewModel>()
            BillHistoryScreen(
                modifier = Modifier
                    .fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                billHistoryViewModel = viewModel
            )
        }
    }
}

/**
 * Navigating to the graph route lands on its start destination, BillListScreenRoute.
 */
fun NavController.navigateToBillListScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(BillGraph, builder)
}

fun NavController.navigateToBillScanScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(BillScanScreenRoute, builder)
}

fun NavController.navigateToBillHistoryScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(BillHistoryScreenRoute, builder)
}

/**
 * billInfo follows a defaulted builder, so a call that passes one value positionally binds it to
 * builder; callers must name billInfo. All eight fields are copied into the route one by one, so a
 * new BillInfo field is not carried unless it is added here.
 */
fun NavController.navigateToBillInfoScreen(
    builder: NavOptionsBuilder.() -> Unit = {},
    billInfo: BillInfo,
) {
    navigate(
        BillInfoScreenRoute(
            amount = billInfo.amount,
            paid = billInfo.paid,
            payDate = billInfo.payDate,
            referenceNumber = billInfo.referenceNumber,
            title = billInfo.title,
            type = billInfo.type,
            billId = billInfo.billId,
            payId = billInfo.payId,
        ), builder
    )
}

/**
 * The seven response fields are copied into the route individually. As with the info route, result
 * must be passed by name unless builder is also given.
 */
fun NavController.navigateToSuccessBillPayScreen(
    builder: NavOptionsBuilder.() -> Unit = {},
    result: BillPayResponse,
) {
    navigate(
        SuccessBillPayScreenRoute(
            amount = result.amount,
            billId = result.billId,
            billType = result.billType,
            date = result.date,
            depositNumber = result.depositNumber,
            payId = result.payId,
            referralNumber = result.referralNumber
        ), builder
    )
}
