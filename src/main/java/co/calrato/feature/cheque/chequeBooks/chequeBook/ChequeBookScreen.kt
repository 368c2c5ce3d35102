/*
 * Shows the cheque books of a chosen source deposit. The stateful ChequeBookScreen collects the
 * view model's deposits and UI state, wraps view-model methods as callbacks, and hands everything
 * to ChequeBookScreenStateLess. The stateless layout draws the source-account card and the
 * cheque-book list, plus three modal sheets: deposit picker, per-book actions and book detail.
 * Each sheet's visibility comes from a UI-state flag rather than from its SheetState, so hiding a
 * sheet means animating it away and then clearing that flag through the view model.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.hamrahplus.designsystem.components.bankAccount.SourceAccount
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositsSheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Binds ChequeBookScreenStateLess to the view model. The sheet states and context are created here
 * and passed down, so the stateless layout's defaults for them are not used on this path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChequeBookScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    chequeBookViewModel: ChequeBookViewModel,
    onClickChequeBook: (chequeBook: ChequeBookResponse, depositNumber: String) -> Unit = { _, _ -> },
    onAddChequeClick: (ChequeBookResponse) -> Unit = {},
) {
    // Lifecycle-aware collection stops updates while the owner is below STARTED, so the list and
    // sheets can lag until the screen resumes.
    val deposits by chequeBookViewModel.deposits.collectAsStateWithLifecycle()
    val chequeBookUIState by chequeBookViewModel.uiState.collectAsStateWithLifecycle()
    val depositsSheetState = rememberModalBottomSheetState()
    val chequeBookMoreSheetState = rememberModalBottomSheetState()
    val chequeDetailSheetState = rememberModalBottomSheetState()
    val context = LocalContext.current



    // Each view-model method reference is remembered against the view model, so the lambdas stay
    // stable across recompositions unless the view model instance changes.
    ChequeBookScreenStateLess(
        modifier.padding(contentPaddingValues),
        sourceFieldState = chequeBookViewModel.sourceTextFieldState,
        balance = chequeBookUIState.balance,
        onShowDepositSheet = remember(chequeBookViewModel) { chequeBookViewModel::showDepositsSheet },
        chequeList = chequeBookUIState.chequeList,
        onClickChequeBook = remember(onClickChequeBook, chequeBookViewModel) {
            { chequeBook ->
                onClickChequeBook(chequeBook, chequeBookViewModel.sourceTextFieldState.text.toString())
            }
        },
        depositsSheetState = depositsSheetState,
        onHideDepositSheet = remember(chequeBookViewModel) { chequeBookViewModel::hideDepositsSheet },
        deposits = deposits,
        onSelectedSource = remember(chequeBookViewModel) {
            { deposit ->
                chequeBookViewModel.setSourceAccount(sourceDeposit = deposit)
                // The source text is set first and the selected deposit's number is then
                // collected, before the list is requested. The list request receives the whole
                // deposit rather than reading the text field.
                chequeBookViewModel.collectSelectedDeposit(deposit.depositNumber)
                chequeBookViewModel.getChequeBookList(deposit = deposit)
            }
        },
        isVisibleDepositSheet = chequeBookUIState.isVisibleDepositsSheet,
        isVisibleChequeBookDetailSheet = chequeBookUIState.isVisibleChequeBookMoreSheet,
        chequeBookMoreSheetState = chequeBookMoreSheetState,
        selectedChequeBook = chequeBookUIState.selectedChequeBook,
        context = context,
        hideChequeBookMoreSheet = remember(chequeBookViewModel) {
            chequeBookViewModel::hideChequeBookMoreSheet
        },
        onAddChequeClick = onAddChequeClick,
        onMoreChequeBookClick = remember(chequeBookViewModel) {
            chequeBookViewModel::showChequeBookMoreSheet
        },
        chequeDetailSheetState = chequeDetailSheetState,
        isVisibleChequeDetailSheet = chequeBookUIState.isVisibleChequeBookDetailSheet,
        onDismissedChequeDetailSheet = remember(chequeBookViewModel) {
            chequeBookViewModel::hideChequeBookDetailSheet
        },
        onClickChequeBookDetail = remember(chequeBookViewModel) {
            chequeBookViewModel::showChequeBookDetailSheet
        },
        isLoadingChequeList = chequeBookUIState.isLoading
    )

}

/**
 * Pure layout with every input hoisted. All defaults are empty or closed, and balance is 0, so it
 * can be composed without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChequeBookScreenStateLess(
    modifier: Modifier,
    sourceFieldState: TextFieldState = rememberTextFieldState(),
    balance: Long = 0,
    onShowDepositSheet: () -> Unit = {},
    chequeList: List<ChequeBookResponse> = emptyList(),
    onClickChequeBook: (ChequeBookResponse) -> Unit = {},
    depositsSheetState: SheetState = rememberModalBottomSheetState(),
    onHideDepositSheet: () -> Unit = {},
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(emptyList(), emptyList()),
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    isVisibleDepositSheet: Boolean = false,
    isVisibleChequeBookDetailSheet: Boolean = false,
    chequeBookMoreSheetState: SheetState = rememberModalBottomSheetState(),
    selectedChequeBook: ChequeBookResponse? = null,
    context: Context = LocalContext.current,
    hideChequeBookMoreSheet: () -> Unit = {},
    onAddChequeClick: (ChequeBookResponse) -> Unit = {},
    onMoreChequeBookClick: (ChequeBookResponse) -> Unit = {},
    chequeDetailSheetState : SheetState = rememberModalBottomSheetState(),
    isVisibleChequeDetailSheet:Boolean = false,
    isLoadingChequeDetail : Boolean = false,
    onDismissedChequeDetailSheet:()->Unit = {},
    onClickChequeBookDetail: (ChequeBookResponse) -> Unit = {},
    isLoadingChequeList : Boolean = false,
) {

    // Tied to this composition. If the screen leaves composition mid-animation, the launched hides
    // are cancelled; the more sheet's actions, which navigate away, still clear its flag.
    val scope = rememberCoroutineScope()

    // The list shares this column with the source card, and fillMaxSize lets it take the remaining
    // height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // imePadding lifts the card above the keyboard, and animateContentSize smooths height
        // changes when the source field's content changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(color = AppTheme.palette.background2, shape = RoundedCornerShape(16.dp))
                .imePadding()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Bold14(
                text = "\u0634\u0645\u0627\u0631\u0647 \u0633\u067e\u0631\u062f\u0647",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
            )

            // Tapping the dropdown only asks for the deposit sheet. The selected account returns
            // through onSelectedSource, which updates sourceFieldState.
            SourceAccount(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                state = sourceFieldState,
                balance = balance,
                onClickDropDown = onShowDepositSheet,
            )

        }

        // Example: with an empty list, text "x" in the source field and loading false, the empty
        // view shows. If loading is true, the else branch runs with zero books and nothing is
        // drawn. An empty source field also skips the empty view.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {

            // Empty state only once a source account is entered and loading has finished
            if (chequeList.isEmpty() && sourceFieldState.text.isNotEmpty() && !isLoadingChequeList) {
                item { ChequeBookEmpty() }
            } else {

                // Every book is composed inside one lazy item, so the whole list is laid out
                // together rather than per entry.
                item {

                    for (chequeBook in chequeList) {
                        ChequeBookItem(
                            modifier = Modifier.fillMaxWidth(),
                            chequeBook = chequeBook,
                            onMoreChequeBookClick = onMoreChequeBookClick,
                            onClickChequeBook = remember(onClickChequeBook,chequeBook) { { onClickChequeBook(chequeBook) } },
                        )
                    }
                }


            }

        }

    }


    // Only the Account filter is offered. The deposits pair is passed through unchanged.
    DepositsSheet(
        sheetState = depositsSheetState,
        availableFilters = listOf(DepositFilter.Account),
        deposits = deposits,
        isVisible = isVisibleDepositSheet,
        onDismissed = onHideDepositSheet,
        onSelectedSource = remember(scope, depositsSheetState, onSelectedSource, onHideDepositSheet) {
            { deposit ->
                scope.launch {
                    // launch returns at once, so onSelectedSource runs before the hide animation
                    // ends. The visibility flag is cleared only after hide completes, and is
                    // skipped if the coroutine is cancelled first.
                    depositsSheetState.hide()
                    onHideDepositSheet()
                }
                onSelectedSource(deposit)
            }
        },
    )

    // The more sheet and the detail sheet both read selectedChequeBook. Which book they show
    // depends on what the view model stored when showing them.
    ChequeBookMoreSheet(
        sheetState = chequeBookMoreSheetState,
        isVisible = isVisibleChequeBookDetailSheet,
        chequeBook = selectedChequeBook,
        onDismissed = hideChequeBookMoreSheet,
        onShowSheets = remember(scope, onClickChequeBook, chequeBookMoreSheetState, hideChequeBookMoreSheet) {
            { chequeBook ->
                scope.launch {
                    // finally clears the flag even when hide throws or is cancelled, for example
                    // if navigation removes this composition mid-animation. Otherwise the sheet
                    // would reopen on return.
                    try {
                        chequeBookMoreSheetState.hide()
                    } finally {
                        hideChequeBookMoreSheet()
                    }
                }
                // Runs without waiting for the hide, passing the book from the sheet rather than
                // selectedChequeBook.
                onClickChequeBook(chequeBook)
            }
        },
        onClickDetail = onClickChequeBookDetail,
        onAddChequeClick = remember(scope, onAddChequeClick, chequeBookMoreSheetState, hideChequeBookMoreSheet) {
            { chequeBook ->
                scope.launch {
                    // Same hide-then-clear pattern as the open action, so either action leaves the
                    // flag false.
                    try {
                        chequeBookMoreSheetState.hide()
                    } finally {
                        hideChequeBookMoreSheet()
                    }
                }
                onAddChequeClick(chequeBook)
            }
        },
        context = context
    )

    // Dismissal goes only to the callback, and no hide is launched here, so the caller's flag
    // alone closes this sheet.
    ChequeBookDetailSheet(
        state = chequeDetailSheetState,
        isVisible = isVisibleChequeDetailSheet,
        isLoading = isLoadingChequeDetail,
        response = selectedChequeBook,
        onDismissed = onDismissedChequeDetailSheet,
    )

}
