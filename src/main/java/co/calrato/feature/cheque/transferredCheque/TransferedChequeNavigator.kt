/*
 * Registers a nested navigation graph whose only destination is the transferred cheque list, and
 * adds a NavController shortcut to open it. Entering that destination first sets the shared top
 * bar, with a fixed title, a back arrow and the caller's back handler, then gets a Hilt view model
 * and hands it to the list screen with the outer padding.
 */
package co.calrato.feature.cheque.transferredCheque

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.transferredChequeGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onBackPressed: () -> Unit
) {
    navigation<TransferredChequeGraph>(
        startDestination = TransferredChequeListRoute,
    ) {
        composable<TransferredChequeListRoute> {
            val controller = LocalAppChromeController.current
            // Keyed on Unit, so the top bar is set once per entry into composition rather than on
            // every recomposition.
            LaunchedEffect(Unit) {
                controller.setScreenState(
                    topBarConfig =
                        TopBarConfig(visible = true, title = "چک های واگذار شده", showBack = true, onBackPressed)
                )
            }
            val model = hiltViewModel<TransferredChequeListViewModel>()
            TransferredChequeListScreen(
                modifier = Modifier.Companion.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                transferredChequeListViewModel = model
            )
        }
    }
}

/**
 * Goes straight to the list route; the caller's builder can add options such as popUpTo.
 */
fun NavController.navigateToTransferredChequeListScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    this.navigate(
        route = TransferredChequeListRoute,
        builder
    )
}
