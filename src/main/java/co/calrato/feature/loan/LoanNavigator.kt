/*
 * Registers the loan feature's screens as two nested navigation graphs on a NavGraphBuilder, and
 * adds NavController shortcuts that open them. The first graph starts at the loan list and leads
 * through deposit selection, confirmation and a result screen, with a separate payment history
 * destination. The second starts at the other-bank payment form and leads to confirmation and
 * success. Inside each graph the payment steps ask Hilt for one shared ViewModel scoped to the
 * graph's own back stack entry, so data entered on one step can be read on the next while the
 * graph stays on the back stack. Apart from the other-bank form, which navigates by itself, moves
 * between screens are left to callbacks supplied by the caller.
 */
package co.calrato.feature.loan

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
import co.calrato.feature.loan.loanList.LoanListScreen
import co.calrato.feature.loan.loanList.LoanListViewModel
import co.calrato.feature.loan.loanPay.ConfirmPayLoanScreen
import co.calrato.feature.loan.loanPay.ConfirmPayLoanViewModel
import co.calrato.feature.loan.loanPay.LoanPaySelectDepositScreen
import co.calrato.feature.loan.loanPay.LoanPaySelectDepositViewModel
import co.calrato.feature.loan.loanPay.LoanPaySharedVM
import co.calrato.feature.loan.loanPay.LoanPaySuccessScreen
import co.calrato.feature.loan.loanPayHistory.LoanPayHistoryScreen
import co.calrato.feature.loan.loanPayHistory.LoanPayHistoryViewModel
import co.calrato.feature.otherLoan.ConfirmationScreen
import co.calrato.feature.otherLoan.SuccessScreen
import co.calrato.feature.otherLoan.initial.PayOtherLoanInitialScreen
import co.calrato.feature.otherLoan.initial.PayOtherLoanSharedVM
import co.calrato.hamrahplus.ui.core.LocalAppChromeController

/**
 * Every destination below sets a fixed title, hides the scaffold and routes the chrome's back
 * button to onBackPressed, so the caller decides what back means for the whole feature.
 * contentPaddingValues is passed unchanged to each screen.
 */
fun NavGraphBuilder.loanGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onClickHistory: (loanNumber: String) -> Unit = {},
    onBackPressed: () -> Unit,
    navController: NavController,
    onNavigateToConfirmPay: () -> Unit = {},
    onClickPayLoan: () -> Unit = {},
    onSuccessPayment: () -> Unit = {},
    onSuccessPay: () -> Unit = {},
    onReturnClick: () -> Unit = {}
) {
    // Nesting these destinations under LoanGraph puts a LoanGraph entry on the back stack whenever
    // one of them is shown, which is why getBackStackEntry<LoanGraph>() inside them can resolve.
    navigation<LoanGraph>(startDestination = LoanListRoute) {
        composable<LoanListRoute> {
            val appChromeController = LocalAppChromeController.current
            // The effect is keyed on Unit, so the title, scaffold flag and back listener are
            // set once each time this destination enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("تسهیلات")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            // Keying remember on the current entry avoids repeating the back stack lookup on each
            // recomposition. Scoping to the graph entry, not to this destination's entry, gives
            // the list, deposit, confirm and success screens the same LoanPaySharedVM instance,
            // which lives until LoanGraph is popped.
            val parentEntry = remember(it) { navController.getBackStackEntry<LoanGraph>() }
            val sharedViewModel = hiltViewModel<LoanPaySharedVM>(parentEntry)
            // Scoped to this destination's own entry, so list state is dropped when the list is
            // popped.
            val listViewModel: LoanListViewModel = hiltViewModel()

            LoanListScreen(
                loanListViewModel = listViewModel,
                onClickHistory = onClickHistory,
                loanPaySharedVM = sharedViewModel,
                onClickPayLoan = onClickPayLoan,
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues
            )
        }

        composable<LoanPaySelectDepositRoute> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("پرداخت تقسیط")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            val parentEntry = remember(it) { navController.getBackStackEntry<LoanGraph>() }
            val sharedViewModel = hiltViewModel<LoanPaySharedVM>(parentEntry)
            // Per-screen state lives here. Anything the confirm step must see has to go through
            // the shared ViewModel instead.
            val viewModel: LoanPaySelectDepositViewModel = hiltViewModel()

            // Confirming a deposit only invokes onNavigateToConfirmPay; the actual move to
            // LoanPayConfirmRoute is up to the caller, for example through
            // navigateToLoanPayConfirmScreen.
            LoanPaySelectDepositScreen(
                onClickConfirmSelectDeposit = onNavigateToConfirmPay,
                loanPaySelectDepositViewModel = viewModel,
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.fillMaxSize(),
                loanPaySharedVM = sharedViewModel
            )
        }

        composable<LoanPayConfirmRoute> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("تایید نهایی")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            // This ViewModel is scoped to the confirm destination's own entry, not to the graph.
            // The graph-scoped instance is sharedViewModel below.
            val parentViewModel: ConfirmPayLoanViewModel = hiltViewModel()
            val parentEntry = remember(it) { navController.getBackStackEntry<LoanGraph>() }
            val sharedViewModel = hiltViewModel<LoanPaySharedVM>(parentEntry)
            ConfirmPayLoanScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                loanPaySharedVM = sharedViewModel,
                onSuccessPayment = onSuccessPayment,
                confirmPayLoanViewModel = parentViewModel
            )
        }

        composable<LoanPaySuccessRoute> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("نتیجه پرداخت")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            val parentEntry = remember(it) { navController.getBackStackEntry<LoanGraph>() }
            val sharedViewModel = hiltViewModel<LoanPaySharedVM>(parentEntry)
            // The result screen gets no navigation callback, so leaving it relies on the back
            // listener set above.
            LoanPaySuccessScreen(
                loanPaySharedVM = sharedViewModel,
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.fillMaxSize()
            )
        }

        composable<LoanHistoryRoute> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("تاریخچه پرداخت")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            // The variable holds the history ViewModel scoped to this destination, not a back
            // stack entry. LoanHistoryRoute carries a loanNumber, and each navigation creates a
            // new entry, so each history visit gets its own instance.
            val parentEntry: LoanPayHistoryViewModel = hiltViewModel()

            LoanPayHistoryScreen(
                loanPayHistoryViewModel = parentEntry,
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.fillMaxSize(),
            )
        }


    }

    // A separate graph with its own PayOtherLoanSharedVM scope. Its state is independent of
    // LoanGraph's shared ViewModel and is cleared when OtherLoanGraph is popped.
    navigation<OtherLoanGraph>(startDestination = PayOtherLoanInitial) {
        composable<PayOtherLoanInitial> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("پرداخت تقسیط سایربانک ها")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            // Same graph-scoped lookup as in the loan graph, here keyed to OtherLoanGraph so that
            // all three other-bank steps share one instance.
            val parentEntry = remember(it) { navController.getBackStackEntry<OtherLoanGraph>() }
            val sharedViewModel = hiltViewModel<PayOtherLoanSharedVM>(parentEntry)
            // Unlike the loan graph, this form navigates straight to the confirm route itself
            // rather than through a caller callback. Whatever it sent must already be in the
            // shared ViewModel, because the route carries no arguments.
            PayOtherLoanInitialScreen(
                onSendData = {
                    navController.navigate(PayOtherLoanConfirmRoute)
                },
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                payOtherLoanSharedVM = sharedViewModel,
            )

        }

        composable<PayOtherLoanConfirmRoute> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("پرداخت تقسیط سایربانک ها")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            val parentEntry = remember(it) { navController.getBackStackEntry<OtherLoanGraph>() }
            val sharedViewModel = hiltViewModel<PayOtherLoanSharedVM>(parentEntry)
            // Reaching PayOtherLoanSuccessRoute is left to the caller's onSuccessPay.
            ConfirmationScreen(
                onSuccessPay = onSuccessPay,
                contentPaddingValues = contentPaddingValues,
                modifier = Modifier.fillMaxSize(),
                payOtherLoanSharedVM = sharedViewModel,
            )
        }

        composable<PayOtherLoanSuccessRoute> {
            val appChromeController = LocalAppChromeController.current
            LaunchedEffect(Unit) {
                with(appChromeController) {
                    setTitle("پرداخت تقسیط سایربانک ها")
                    setShowScaffold(false)
                }
                appChromeController.addOnBackButtonPressListener {
                    onBackPressed()
                }
            }
            val parentEntry = remember(it) { navController.getBackStackEntry<OtherLoanGraph>() }
            val sharedViewModel = hiltViewModel<PayOtherLoanSharedVM>(parentEntry)
            // onReturnClick is the only exit callback here; its target is chosen by the caller.
            SuccessScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                payOtherLoanSharedVM = sharedViewModel,
                onReturnClick = onReturnClick
            )
        }

    }
}

/**
 * Each helper navigates to one route and passes an optional NavOptionsBuilder block, for example
 * popUpTo or launchSingleTop settings. The default empty block applies no options.
 */
fun NavController.navigateToLoanList(
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(LoanListRoute, builder)

/**
 * loanNumber comes after the defaulted builder, so callers pass it by name, or pass both arguments
 * in order. A trailing lambda cannot fill builder here. The value travels inside LoanHistoryRoute.
 */
fun NavController.navigateToLoanHistory(
    builder: NavOptionsBuilder.() -> Unit = {},
    loanNumber: String
) = this.navigate(LoanHistoryRoute(loanNumber), builder)

fun NavController.navigateToLoanPaySelectDepositScreen(
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(LoanPaySelectDepositRoute, builder)

fun NavController.navigateToLoanPayConfirmScreen(
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(LoanPayConfirmRoute, builder)

fun NavController.navigateToLoanPaySuccessScreen(
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(LoanPaySuccessRoute, builder)

/**
 * Navigating to the start destination of the nested graph also puts an OtherLoanGraph entry on the
 * back stack, which the graph-scoped ViewModel lookup needs.
 */
fun NavController.navigateToPayOtherLoanInitial(
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(PayOtherLoanInitial, builder)
