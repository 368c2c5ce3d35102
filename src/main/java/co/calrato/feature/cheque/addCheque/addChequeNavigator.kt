/*
 * Builds a nested navigation graph for adding cheques and for accepting or rejecting them, plus
 * NavController helpers that push each of its typed routes. Entering the graph opens the sayad
 * code step. Every destination inside the graph takes its shared view models from the graph's own
 * back stack entry, so values typed or scanned on one step stay available to later steps until the
 * whole graph is popped. The order of steps is not set here: the caller supplies callbacks such as
 * onConfirmSayadCode and links them to the navigate helpers. Each destination also asks the app
 * chrome controller for its top and bottom bar setup when it appears.
 */
package co.calrato.feature.cheque.addCheque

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
import androidx.navigation.toRoute
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectChequeSayadScreen
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectChequeSayadViewModel
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectChequeScreen
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectChequeViewModel
import co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectSharedViewModel
import co.calrato.feature.cheque.addCheque.addChequeDetail.AddChequeDetailScreen
import co.calrato.feature.cheque.addCheque.addChequeDetail.AddChequeDetailViewModel
import co.calrato.feature.cheque.addCheque.addChequeReacivers.AddChequeReceiversScreen
import co.calrato.feature.cheque.addCheque.addChequeReacivers.AddChequeReceiversViewModel
import co.calrato.feature.cheque.addCheque.addChequeSayadCode.AddChequeSayadCodeScreen
import co.calrato.feature.cheque.addCheque.addChequeSayadCode.AddChequeSayadCodeViewModel
import co.calrato.feature.cheque.addCheque.confirmCheque.ConfirmChequeScreen
import co.calrato.feature.cheque.addCheque.confirmCheque.ConfirmChequeViewModel
import co.calrato.feature.cheque.addCheque.successScreen.ChequeSuccessScreen
import co.calrato.feature.cheque.addCheque.successScreen.ChequeSuccessViewModel
import co.calrato.feature.cheque.scanner.ScanScreen
import co.calrato.feature.cheque.scanner.ScanViewModel
import co.calrato.hamrahplus.ui.core.AppChromeRequest
import co.calrato.hamrahplus.ui.core.LocalAppChromeController

/**
 * Navigating to the graph route rather than to a screen route opens the start destination,
 * AddChequeSayadCodeRoute, and creates the graph entry that the shared view models are scoped to.
 */
fun NavController.navigateToChequeGraph(builder: NavOptionsBuilder.() -> Unit = {}) =
  navigate(route = AddChequeGraph, builder = builder)

fun NavController.navigateToAddChequeSayadCode(
  builder: NavOptionsBuilder.() -> Unit = {}
): Unit = navigate(route = AddChequeSayadCodeRoute, builder = builder)

/**
 * A non-null sayadId travels inside the route object and is copied into the shared sayad id field
 * when the detail screen composes; null leaves whatever the field already holds.
 */
fun NavController.navigateToAddChequeDetail(
  builder: NavOptionsBuilder.() -> Unit = {},
  sayadId: String? = null,
) = navigate(route = AddChequeDetailRoute(sayadId = sayadId), builder = builder)

fun NavController.navigateToAddChequeReceiversScreen(
  builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(route = AddChequeReceiversRoute, builder = builder)

fun NavController.navigateToConfirmChequeScreen(builder: NavOptionsBuilder.() -> Unit = {}) =
  navigate(route = ConfirmAddChequeRoute, builder = builder)

fun NavController.navigateToSuccessAddChequeScreen(builder: NavOptionsBuilder.() -> Unit = {}) =
  navigate(route = SuccessAddChequeRoute, builder = builder)

fun NavController.navigateToAcceptRejectChequeSayadScreen(
  builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(route = AcceptRejectChequeSayadRoute, builder = builder)

fun NavController.navigateToAcceptRejectChequeScreen(
  builder: NavOptionsBuilder.() -> Unit = {}
) = navigate(route = AcceptRejectChequeRoute, builder = builder)

fun NavController.navigateToScannerScreen(builder: NavOptionsBuilder.() -> Unit = {}) =
  navigate(route = ScannerScreenRoute, builder = builder)

/**
 * Only onAddChequeSuccess, onSuccessAcceptReject, onBackPressed and onclickScan have no default,
 * so the caller must always supply them. The other step callbacks default to empty lambdas, which
 * means this graph wires no step transition for them.
 */
fun NavGraphBuilder.addChequeGraph(
  contentPaddingValues: PaddingValues = PaddingValues(),
  navController: NavController,
  onConfirmSayadCode: () -> Unit = {},
  onSendChequeDetailData: () -> Unit = {},
  onSendReceiversData: () -> Unit = {},
  onAddChequeSuccess: () -> Unit,
  onSuccessAcceptReject: () -> Unit,
  onAcceptRejectSayadCode: () -> Unit = {},
  onBackPressed: () -> Unit,
  onclickScan: () -> Unit,
) {
  // All eight destinations, including the scanner and both accept/reject screens, sit under this
  // one graph, so they resolve the same parent entry and get the same shared view model instances.
  navigation<AddChequeGraph>(startDestination = AddChequeSayadCodeRoute) {
    composable<ScannerScreenRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      // LaunchedEffect keyed on Unit pushes the request once each time the destination enters
      // composition, not on every recomposition. The scanner hides both bars and sends back clicks
      // to onBackPressed.
      LaunchedEffect(Unit) {
        appChromeController.pushRequest(
          AppChromeRequest(showTopBar = false, showBottomBar = false, onBackClick = onBackPressed)
        )
      }

      // Without an owner argument, hiltViewModel binds to this destination's own entry, so the
      // scan view model is cleared when the scanner is popped.
      val viewModel = hiltViewModel<ScanViewModel>()
      // Keying remember on this entry runs the lookup once per entry instead of on every
      // recomposition. getBackStackEntry throws if no AddChequeGraph entry is on the back stack.
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      val addChequeSharedViewModel = hiltViewModel<AddChequeSharedViewModel>(parentEntry)
      // Both flows' shared view models are fetched here because the scanner writes the result into
      // both rather than tracking which flow opened it.
      val acceptRejectSharedViewModel = hiltViewModel<AcceptRejectSharedViewModel>(parentEntry)
      // On a result, the whole text of each sayad id field is replaced; for example, a field
      // holding "12" ends up holding exactly the scanned id. onBackPressed then returns to the
      // previous step, which holds the same shared instances and so sees the new value.
      ScanScreen(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPaddingValues,
        viewModel = viewModel,
        onScanSuccess = { sayadCardId ->
          // The scanned id is shared by both the add and the accept/reject flows.
          addChequeSharedViewModel.sayadIdTextFieldState.edit { replace(0, length, sayadCardId) }
          acceptRejectSharedViewModel.sayadIdTextFieldState.edit { replace(0, length, sayadCardId) }
          onBackPressed()
        },
        onCloseScreen = onBackPressed,
      )
    }
    composable<AddChequeSayadCodeRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      LaunchedEffect(Unit) {
        // The sayad code, detail, receivers, confirm and both accept/reject steps all make this
        // same request: top bar shown, bottom bar hidden, back wired to onBackPressed.
        appChromeController.pushRequest(
          AppChromeRequest(showTopBar = true, showBottomBar = false, onBackClick = onBackPressed)
        )
      }

      val viewModel = hiltViewModel<AddChequeSayadCodeViewModel>()
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      // This is the graph-scoped instance, so the sayad code entered on this step lives in the
      // same object that the detail, receivers, confirm and success screens are handed.
      val addChequeSharedViewModel = hiltViewModel<AddChequeSharedViewModel>(parentEntry)
      AddChequeSayadCodeScreen(
        modifier = Modifier.fillMaxSize(),
        contentPaddingValues = contentPaddingValues,
        onclickScan = onclickScan,
        addChequeSayadCodeViewModel = viewModel,
        addChequeSharedViewModel = addChequeSharedViewModel,
        onConfirm = onConfirmSayadCode,
      )
    }
    composable<AddChequeDetailRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      LaunchedEffect(Unit) {
        appChromeController.pushRequest(
          AppChromeRequest(showTopBar = true, showBottomBar = false, onBackClick = onBackPressed)
        )
      }
      val viewModel = hiltViewModel<AddChequeDetailViewModel>()
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      val addChequeSharedViewModel = hiltViewModel<AddChequeSharedViewModel>(parentEntry)
      // toRoute rebuilds the typed AddChequeDetailRoute from this entry's arguments and returns
      // the sayadId that was given to navigateToAddChequeDetail.
      val route = navBackStackEntry.toRoute<AddChequeDetailRoute>()
      // Because this effect is keyed on Unit, it runs again whenever the destination re-enters
      // composition, such as when a later step is popped back to it. Each time, a non-null route
      // sayadId is written over the shared field again.
      LaunchedEffect(Unit) {
        route.sayadId?.let { sayadId ->
          addChequeSharedViewModel.sayadIdTextFieldState.edit { replace(0, length, sayadId) }
        }
      }
      AddChequeDetailScreen(
        modifier = Modifier.fillMaxSize(),
        contentPaddingValues = contentPaddingValues,
        addChequeDetailViewModel = viewModel,
        addChequeSharedViewModel = addChequeSharedViewModel,
        onSendChequeDetailData = onSendChequeDetailData,
      )
    }
    composable<AddChequeReceiversRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      LaunchedEffect(Unit) {
        appChromeController.pushRequest(
          AppChromeRequest(showTopBar = true, showBottomBar = false, onBackClick = onBackPressed)
        )
      }
      val viewModel = hiltViewModel<AddChequeReceiversViewModel>()
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      val addChequeSharedViewModel = hiltViewModel<AddChequeSharedViewModel>(parentEntry)
      AddChequeReceiversScreen(
        modifier = Modifier.fillMaxSize(),
        contentPaddingValues = contentPaddingValues,
        addChequeReceiversViewModel = viewModel,
        addChequeSharedViewModel = addChequeSharedViewModel,
        onSendReceiversData = onSendReceiversData,
      )
    }
    composable<SuccessAddChequeRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      LaunchedEffect(Unit) {
        // Unlike the other destinations, the success screen hides both bars and passes no
        // onBackClick in its chrome request.
        appChromeController.pushRequest(AppChromeRequest(showTopBar = false, showBottomBar = false))
      }
      val viewModel = hiltViewModel<ChequeSuccessViewModel>()
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      val addChequeSharedViewModel = hiltViewModel<AddChequeSharedViewModel>(parentEntry)
      ChequeSuccessScreen(
        modifier = Modifier.fillMaxSize(),
        contentPaddingValues = contentPaddingValues,
        chequeSuccessViewModel = viewModel,
        addChequeSharedViewModel = addChequeSharedViewModel,
      )
    }

    composable<ConfirmAddChequeRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      LaunchedEffect(Unit) {
        appChromeController.pushRequest(
          AppChromeRequest(showTopBar = true, showBottomBar = false, onBackClick = onBackPressed)
        )
      }
      // The confirm screen gets onBackPressed directly as well as through the chrome request, and
      // reports completion through onAddChequeSuccess.
      val viewModel = hiltViewModel<ConfirmChequeViewModel>()
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      val addChequeSharedViewModel = hiltViewModel<AddChequeSharedViewModel>(parentEntry)
      ConfirmChequeScreen(
        modifier = Modifier.fillMaxSize(),
        contentPaddingValues = contentPaddingValues,
        confirmChequeViewModel = viewModel,
        addChequeSharedViewModel = addChequeSharedViewModel,
        onSuccess = onAddChequeSuccess,
        onBackPressed = onBackPressed,
      )
    }
    composable<AcceptRejectChequeSayadRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      LaunchedEffect(Unit) {
        appChromeController.pushRequest(
          AppChromeRequest(showTopBar = true, showBottomBar = false, onBackClick = onBackPressed)
        )
      }
      val viewModel = hiltViewModel<AcceptRejectChequeSayadViewModel>()
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      // The accept/reject screens take AcceptRejectSharedViewModel from the AddChequeGraph entry.
      // That is the same instance the scanner fills, so a scanned id reaches them even though the
      // graph is named for adding cheques.
      val sharedViewModel = hiltViewModel<AcceptRejectSharedViewModel>(parentEntry)
      AcceptRejectChequeSayadScreen(
        modifier = Modifier.fillMaxSize(),
        contentPaddingValues = contentPaddingValues,
        acceptRejectChequeSayadViewModel = viewModel,
        acceptRejectSharedViewModel = sharedViewModel,
        onConfirm = onAcceptRejectSayadCode,
        onclickScan = onclickScan,
      )
    }
    composable<AcceptRejectChequeRoute> { navBackStackEntry ->
      val appChromeController = LocalAppChromeController.current
      LaunchedEffect(Unit) {
        appChromeController.pushRequest(
          AppChromeRequest(showTopBar = true, showBottomBar = false, onBackClick = onBackPressed)
        )
      }
      val viewModel = hiltViewModel<AcceptRejectChequeViewModel>()
      val parentEntry =
        remember(navBackStackEntry) { navController.getBackStackEntry<AddChequeGraph>() }
      // Both accept/reject steps resolve this same instance, so the sayad id confirmed on the
      // previous step is still held here.
      val sharedViewModel = hiltViewModel<AcceptRejectSharedViewModel>(parentEntry)

      AcceptRejectChequeScreen(
        modifier = Modifier.fillMaxSize(),
        contentPaddingValues = contentPaddingValues,
        acceptRejectChequeViewModel = viewModel,
        onSuccessAcceptReject = onSuccessAcceptReject,
        acceptRejectSharedViewModel = sharedViewModel,
      )
    }
  }
}
