/*
 * Declares a nested navigation graph for cheque books and the extension functions that move
 * between its five destinations. Each destination sets the shared app top bar once, gets its own
 * view model scoped to its back stack entry, and hands the caller's callbacks to its screen. The
 * sheets, block, confirm and success destinations also share one ChequeBookSharedViewModel scoped
 * to the graph's own entry, so state set on one of these screens is visible to the later ones
 * while the graph stays on the back stack.
 */
package co.calrato.feature.cheque.chequeBooks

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
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeConfirmScreen
import co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeConfirmViewModel
import co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeScreen
import co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeSuccessScreen
import co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeViewModel
import co.calrato.feature.cheque.chequeBooks.chequeBook.ChequeBookScreen
import co.calrato.feature.cheque.chequeBooks.chequeBook.ChequeBookViewModel
import co.calrato.feature.cheque.chequeBooks.chequeSheets.ChequeSheetsScreen
import co.calrato.feature.cheque.chequeBooks.chequeSheets.ChequeSheetsViewModel
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * Only onBackPressed, onAddChequeClick and navController are required; every other callback
 * defaults to doing nothing, so a caller that omits one gets a screen whose action has no effect.
 * navController is used only to look up the graph's back stack entry, not to navigate.
 */
fun NavGraphBuilder.chequeGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onClickChequeBook: (ChequeBookResponse, String) -> Unit = { _, _ -> },
    onBackPressed: () -> Unit,
    onAddChequeClick: (ChequeBookResponse) -> Unit,
    onAddChequeSheetClick: (ChequeSheetsResponse) -> Unit = {},
    onBlockCheque: () -> Unit = {},
    navController: NavController,
    onSendBlockChequeData: () -> Unit = {},
    onSuccessBlockCheque: () -> Unit = {},
    onInquiryCheque: (String) -> Unit = {},
) {
    // ChequeBookRoute is the start destination, so navigating to ChequeGraph itself lands on the
    // cheque book list first.
    navigation<ChequeGraph>(startDestination = ChequeBookRoute) {
        composable<ChequeBookRoute> {
            with(LocalAppChromeController.current) {
                // Keyed on Unit, this runs once each time the destination enters composition, so
                // later recompositions do not reset the top bar; the onBackPressed captured at
                // that first run is the one kept.
                LaunchedEffect(Unit) {
                    setScreenState(
                        topBarConfig = TopBarConfig(
                            show = true,
                            title = "دسته چک ها",
                            showBack = true,
                            onBackClick = onBackPressed
                        )
                    )
                }
            }

            // Scoped to this destination's entry, so it is cleared when the entry is popped.
            val viewModel = hiltViewModel<ChequeBookViewModel>()

            ChequeBookScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                chequeBookViewModel = viewModel,
                onClickChequeBook = onClickChequeBook,
                onAddChequeClick = onAddChequeClick
            )
        }
        composable<ChequeSheetsRoute> { backStackEntry ->
            with(LocalAppChromeController.current) {
                LaunchedEffect(Unit) {
                    setScreenState(
                        topBarConfig = TopBarConfig(
                            show = true,
                            title = "لیست چک ها",
                            showBack = true,
                            onBackClick = onBackPressed
                        )
                    )
                }
            }

            val viewModel = hiltViewModel<ChequeSheetsViewModel>()
            // Keyed on backStackEntry, so the graph-entry lookup happens once per visit to this
            // destination and not on every recomposition.
            val entry = remember(backStackEntry) {
                // getBackStackEntry throws IllegalArgumentException if ChequeGraph is not on the
                // back stack; reaching this destination through the graph keeps that entry
                // present.
                navController.getBackStackEntry(ChequeGraph::class)
            }
            // Passing the graph's entry as the owner makes this the same instance that the block,
            // confirm and success destinations receive, rather than a new one per screen.
            val chequeBookSharedViewModel = hiltViewModel<ChequeBookSharedViewModel>(entry)

            ChequeSheetsScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                chequeSheetsViewModel = viewModel,
                onAddChequeSheetClick = onAddChequeSheetClick,
                onBlockCheque = onBlockCheque,
                chequeBookSharedViewModel = chequeBookSharedViewModel,
                onInquiryCheque = onInquiryCheque
            )
        }
        // Shares state with the block screen through the graph-scoped view model, and reports
        // completion through onSuccessBlockCheque.
        composable<BlockChequeConfirmRoute> { backStackEntry ->
            with(LocalAppChromeController.current) {
                LaunchedEffect(Unit) {
                    setScreenState(
                        topBarConfig = TopBarConfig(
                            show = true,
                            title = "تایید مسدودی چک",
                            showBack = true,
                            onBackClick = onBackPressed
                        )
                    )
                }
            }

            val viewModel = hiltViewModel<BlockChequeConfirmViewModel>()
            // Same graph-entry lookup as the sheets destination, so this screen reads what earlier
            // screens stored in the shared view model.
            val entry = remember(backStackEntry) {
                navController.getBackStackEntry(ChequeGraph::class)
            }
            val chequeBookSharedViewModel = hiltViewModel<ChequeBookSharedViewModel>(entry)

            BlockChequeConfirmScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                blockChequeConfirmViewModel = viewModel,
                chequeBookSharedViewModel = chequeBookSharedViewModel,
                onSuccess = onSuccessBlockCheque
            )
        }
        // Has no view model of its own; it renders only from the shared view model.
        composable<BlockChequeSuccessRoute> { backStackEntry ->
            with(LocalAppChromeController.current) {
                LaunchedEffect(Unit) {
                    // Hides the top bar and its back button on this screen; onBackClick is still
                    // set to onBackPressed.
                    setScreenState(
                        topBarConfig = TopBarConfig(
                            show = false,
                            title = null,
                            showBack = false,
                            onBackClick = onBackPressed
                        )
                    )
                }
            }

            val entry = remember(backStackEntry) {
                navController.getBackStackEntry(ChequeGraph::class)
            }
            val chequeBookSharedViewModel = hiltViewModel<ChequeBookSharedViewModel>(entry)

            BlockChequeSuccessScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                chequeBookSharedViewModel = chequeBookSharedViewModel
            )
        }
        // Hands the screen's send action to onSendBlockChequeData, which decides where to go next.
        composable<BlockChequeRoute> { backStackEntry ->
            with(LocalAppChromeController.current) {
                LaunchedEffect(Unit) {
                    setScreenState(
                        topBarConfig = TopBarConfig(
                            show = true,
                            title = "مسدودی چک",
                            showBack = true,
                            onBackClick = onBackPressed
                        )
                    )
                }
            }
            val viewModel = hiltViewModel<BlockChequeViewModel>()
            val entry = remember(backStackEntry) {
                navController.getBackStackEntry(ChequeGraph::class)
            }
            // Same graph-scoped instance as in the sheets destination, so data chosen there can be
            // read here.
            val chequeBookSharedViewModel = hiltViewModel<ChequeBookSharedViewModel>(entry)

            BlockChequeScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                blockChequeViewModel = viewModel,
                onSendData = onSendBlockChequeData,
                chequeBookSharedViewModel = chequeBookSharedViewModel
            )
        }
    }
}

/**
 * The builder lets callers add options such as popUpTo or launchSingleTop.
 */
fun NavController.navigateToChequeBook(builder: NavOptionsBuilder.() -> Unit = {}) =
    navigate(ChequeBookRoute, builder)

/**
 * builder comes first with a default, so callers that skip it must name the later arguments.
 */
fun NavController.navigateToChequeSheets(
    builder: NavOptionsBuilder.() -> Unit = {},
    chequeBookResponse: ChequeBookResponse,
    depositNumber: String
) {
    // Copies each field of chequeBookResponse into the route object, so the sheets destination
    // receives them as navigation arguments instead of the whole response object. For example,
    // number and pageCount arrive as separate route fields. depositNumber comes from the caller,
    // not from the response.
    navigate(
        ChequeSheetsRoute(
            issueDate = chequeBookResponse.issueDate,
            media = chequeBookResponse.media,
            number = chequeBookResponse.number,
            pageCount = chequeBookResponse.pageCount,
            partialCashCount = chequeBookResponse.partialCashCount,
            passedChequeCount = chequeBookResponse.passedChequeCount,
            permanentBlockedCount = chequeBookResponse.permanentBlockedCount,
            rejectedCount = chequeBookResponse.rejectedCount,
            temporaryBlockedCount = chequeBookResponse.temporaryBlockedCount,
            unusedCount = chequeBookResponse.unusedCount,
            depositNumber = depositNumber
        ), builder
    )
}

/**
 * Goes to the block screen; the destination resolves ChequeGraph's entry, so this is meant to be
 * called while the graph is on the back stack.
 */
fun NavController.navigateToBlockCheque(builder: NavOptionsBuilder.() -> Unit = {}) =
    navigate(BlockChequeRoute, builder)

/**
 * Usually follows the block screen, whose data reaches the confirm screen through the shared view
 * model.
 */
fun NavController.navigateToBlockChequeConfirm(builder: NavOptionsBuilder.() -> Unit = {}) =
    navigate(BlockChequeConfirmRoute, builder)

/**
 * The success destination renders only from the shared view model, so it shows what the block flow
 * stored there.
 */
fun NavController.navigateToBlockChequeSuccess(builder: NavOptionsBuilder.() -> Unit = {}) =
    navigate(BlockChequeSuccessRoute, builder)
