/*
 * Registers a nested navigation graph for card and deposit management and provides helpers for
 * navigating into it. The graph starts at the card/deposit list and also holds the
 * first-PIN-change destination. Each destination sets the shared app top bar once when it enters
 * composition, and both back buttons call the same onBackPressed. The list destination reads which
 * tab to open from the arguments of the enclosing graph route. Those arguments are set by
 * whichever navigateToCardDepositGraph helper the caller used.
 */
package co.calrato.deposits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.deposits.firstPinChange.FirstPinChangeScreen
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.cardDepositGraph(
    navController: NavHostController,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onTransferMoneyClick: (String) -> Unit = {},
    onStatementClick: (String, Boolean) -> Unit = { _, _ -> },
    onBackPressed: () -> Unit,
    onBillPaymentClick: () -> Unit = {},
    onFirstPinChangeClick: (cardNumber: String?) -> Unit = {},
    onFirstPinChangeSuccess: suspend () -> Unit = {},
) {
    navigation<CardDepositGraph>(startDestination = CardDepositScreen) {
        composable<CardDepositScreen> { entry ->

            val appChromeController = LocalAppChromeController.current

            // Keyed on Unit, so the top bar is configured once per entry into composition rather
            // than on every recomposition.
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    topBar = TopBarConfig(
                        showBackButton = true,
                        title = "مدیریت کارت و سپرده",
                        onBackClick = onBackPressed,
                        showTitle = true,
                    )
                )
            }

            // The graph entry carries the section the screen should open on
            val cardGraphEntry = remember(entry) {
                // Looks up the nested graph's own back stack entry, because the initialSection
                // argument belongs to the graph route and not to this destination. Navigation
                // throws if no such entry is on the back stack. That lookup is safe to make here
                // only because this destination is declared inside the graph. The lookup is
                // remembered per destination entry.
                navController.getBackStackEntry<CardDepositGraph>()
            }

            // Deserializes the graph route on every recomposition; initialSection is Section.Cards
            // or Section.Deposits depending on which navigate helper built the route.
            val navArgs = cardGraphEntry.toRoute<CardDepositGraph>()

            // onStatementClick is wrapped in a remembered lambda, so the same instance is passed
            // across recompositions for as long as the outer callback does not change.
            CardDepositScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                initialSection = navArgs.initialSection,
                onTransferMoneyClick = onTransferMoneyClick,
                onStatementClick = remember(onStatementClick) {
                    { number, flag -> onStatementClick(number, flag) }
                },
                onBillPaymentClick = onBillPaymentClick,
                onFirstPinChangeClick = onFirstPinChangeClick,
            )
        }

        // Like the list destination, this sets its own top bar title when it appears, replacing
        // whatever the previous screen configured.
        composable<FirstPinChangeRoute> {
            val appChromeController = LocalAppChromeController.current

            LaunchedEffect(Unit) {
                val topBarConfig = TopBarConfig(
                    showBackButton = true,
                    title = "تعیین رمز اول کارت",
                    onBackClick = onBackPressed,
                    showTitle = true
                )
                appChromeController.setScreenState(
                    topBar = topBarConfig
                )
            }
            FirstPinChangeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                onSuccess = onFirstPinChangeSuccess,
            )
        }
    }
}

/**
 * A null cardNumber is the default and is stored as-is in the serialized route.
 */
fun NavController.navigateToFirstPinChangeScreen(cardNumber: String? = null) {
    this.navigate(route = FirstPinChangeRoute(cardNumber = cardNumber))
}

/**
 * Always opens the graph on the Cards tab; builder lets callers add nav options such as popUpTo or
 * launchSingleTop.
 */
fun NavHostController.navigateToCardDepositGraph(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(route = CardDepositGraph(initialSection = Section.Cards), builder)
}

/**
 * Same as navigateToCardDepositGraph, but the screen starts on the Deposits tab.
 */
fun NavHostController.navigateToCardDepositGraphForDeposits(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(route = CardDepositGraph(initialSection = Section.Deposits), builder)
}
