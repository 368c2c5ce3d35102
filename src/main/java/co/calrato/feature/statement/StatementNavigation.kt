/*
 * Registers a nested navigation graph with two destinations, a statement list and an advanced
 * filter screen, and adds `NavController` helpers that open them. Both destinations get a
 * `StatementViewModel` scoped to the `StatementGraph` back stack entry, so state held there, such
 * as `filterStatementResult`, is shared between the two screens. Each screen also gets its own
 * destination-scoped view model. On entering composition, each screen sets the top bar through the
 * app chrome controller. The list screen then reloads card or deposit statements whenever its
 * inputs change.
 */
package co.calrato.feature.statement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import co.calrato.feature.statement.filterStatement.FilterStatementScreen
import co.calrato.feature.statement.filterStatement.FilterStatementViewModel
import co.calrato.feature.statement.statementList.StatementListScreen
import co.calrato.feature.statement.statementList.StatementListViewModel
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * The callbacks are passed through as follows: `onClickFilter` goes to the list screen,
 * `onCloseClicked` goes to the filter screen, and `onBackPressed` goes to both top bars. Only
 * `onBackPressed` has no no-op default.
 */
fun NavGraphBuilder.statementNavigation(
    navController: NavHostController,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onClickFilter: (Boolean) -> Unit = {},
    onCloseClicked: () -> Unit = {},
    onBackPressed: () -> Unit,
) {
    // The list screen is the start destination, so navigating to a `StatementGraph` route opens
    // the list first.
    navigation<StatementGraph>(startDestination = StatementListScreen) {
        composable<StatementListScreen> { backStackEntry ->
            val appChromeController = localAppChromeController.current

            // The shared StatementViewModel is scoped to the parent graph entry
            val parentEntry = remember(backStackEntry) {
                // The lookup succeeds while this destination sits inside the graph, because the
                // graph entry stays on the back stack beneath it. Keying `remember` on the entry
                // runs the lookup once per entry.
                navController.getBackStackEntry<StatementGraph>()
            }
            val parentViewModel: StatementViewModel = hiltViewModel(parentEntry)
            val parentUiState by parentViewModel.uiState.collectAsStateWithLifecycle()

            // The StatementListViewModel is scoped to this destination
            val listViewModel: StatementListViewModel = hiltViewModel()
            val listUiState by listViewModel.uiState.collectAsStateWithLifecycle()

            // Because the key is `Unit`, this runs once per entry into composition. The title
            // switches between the card and statement texts based on `isCard()`.
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    topBarConfig = TopBarConfig(
                        showTopBar = true,
                        title = if (listViewModel.isCard())"گردش کارت" else "صورتحساب",
                        isBackVisible = true,
                        onBackPressed = onBackPressed
                    )
                )
            }

            // Reload statements whenever the source, the filter or the selected action changes.
            LaunchedEffect(
                listViewModel.sourceTextFieldState.text,
                parentUiState.filterStatementResult,
                listUiState.selectedStatementAction
            ) {
                // The card-or-deposit branch is re-evaluated on every run. Both branches pass the
                // same three inputs, with the source text converted to a plain string.
                if (listViewModel.isCard()) {
                    parentViewModel.loadStatementsFromCard(
                        listViewModel.sourceTextFieldState.text.toString(),
                        parentUiState.filterStatementResult,
                        listUiState.selectedStatementAction
                    )
                } else {
                    parentViewModel.loadStatementsFromDeposit(
                        listViewModel.sourceTextFieldState.text.toString(),
                        parentUiState.filterStatementResult,
                        listUiState.selectedStatementAction
                    )
                }
            }

            // Both view models are handed to the screen, so it can read list-local state and
            // shared statement state together.
            StatementListScreen(
                modifier = Modifier.Companion.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                statementListViewModel = listViewModel,
                statementVIewModel = parentViewModel,
                onClickFilter = onClickFilter
            )
        }

        // The parameter `it` is this destination's back stack entry. It is used below as the
        // `remember` key for the parent lookup.
        composable<FilterStatementScreen> {
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    topBarConfig = TopBarConfig(
                        showTopBar = true,
                        title = "جستجوی پیشرفته",
                        isBackVisible = true,
                        onBackPressed = onBackPressed
                    )
                )
            }
            // The lookup is the same one the list destination uses. Resolving to the same graph
            // entry yields the same `StatementViewModel` instance.
            val parentEntry = remember(it) {
                navController.getBackStackEntry<StatementGraph>()
            }
            val parentViewModel: StatementViewModel = hiltViewModel(parentEntry)
            FilterStatementScreen(
                modifier = Modifier.Companion.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                filterStatementViewModel = hiltViewModel<FilterStatementViewModel>(),
                statementViewModel = parentViewModel,
                onCloseClicked = onCloseClicked
            )
        }
    }
}

/**
 * `sourceNumber` and `isCard` travel inside the `StatementGraph` route. `builder` lets callers add
 * navigation options.
 */
fun NavController.navigateStatementGraph(
    builder: NavOptionsBuilder.() -> Unit = {},
    sourceNumber: String? = null,
    isCard: Boolean = false
) {
    this.navigate(StatementGraph(sourceNumber, isCard), builder)
}

fun NavController.navigateFilterScreen(
    builder: NavOptionsBuilder.() -> Unit = {},
    isCard: Boolean
) {
    // The filter route carries only `isCard`, and any other shared data comes from the
    // graph-scoped view model.
    this.navigate( FilterStatementScreen( isCard), builder)
}
