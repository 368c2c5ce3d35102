package co.calrato.feature.statement.filterStatement

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.statement.TransactionType
import co.calrato.feature.statement.StatementViewModel

// Draws the filter statement screen: it collects the view-model state, prepares
// bottom sheet states and a coroutine scope, syncs text fields with the state,
// and picks the card or deposit filter layout.
@OptIn(ExperimentalMaterial3Api::class)
@ExperimentalFoundationApi
@Composable
fun FilterStatementScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    filterStatementViewModel: FilterStatementViewModel,
    onCloseClicked: () -> Unit = {},
    statementViewModel: StatementViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, so the layouts see no updates while
    // the screen is in the background.
    val filterStatementUiState = filterStatementViewModel.uiState.collectAsStateWithLifecycle()

    val uiState = statementViewModel.uiState.collectAsStateWithLifecycle()
    // This scope is tied to this composition. Coroutines that the layouts start with it, such as
    // opening or hiding sheets, are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // This sheet is used only by the deposit layout. The transaction sheet is used only by the
    // card layout.
    val dateTypeSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val toDateSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val fromDateSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val transactionSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    // Runs once when the screen enters composition and copies the saved filter's dates into this
    // view model. A null from or to leaves that date unchanged.
    LaunchedEffect(Unit) {
        // The value is read once at launch. Later changes to the statement state do not reach the
        // view model through this effect.
        uiState.value.filterStatementResult.from?.let { from ->
            filterStatementViewModel.onChangeFromJalaliDate(from)
        }
        uiState.value.filterStatementResult.to?.let { to ->
            filterStatementViewModel.onChangeToJalaliDate(to)
        }
    }
    // Re-runs whenever the selected transaction type changes. It replaces the whole field text
    // with that type's Persian name, or clears it when none is selected, so the text never builds
    // up across selections.
    LaunchedEffect(filterStatementUiState.value.transactionType) {
        filterStatementViewModel.transactionType.edit {
            replace(0, length, filterStatementUiState.value.transactionType?.persianName ?: "")
        }
    }
    // Seeds each text field once from the last filter sent to the statement. Text is appended, not
    // replaced, so each field must start empty. A null value appends nothing and leaves the field
    // as it was.
    LaunchedEffect(Unit) {
        filterStatementViewModel.quantity.edit {
            append(uiState.value.filterStatementResult.quantity?.toString() ?: "")
        }
        filterStatementViewModel.fromDate.edit {
            append(uiState.value.filterStatementResult.from?.toString() ?: "")
        }
        filterStatementViewModel.toDate.edit {
            append(uiState.value.filterStatementResult.to?.toString() ?: "")
        }
        filterStatementViewModel.fromTransactionDescription.edit {
            append(uiState.value.filterStatementResult.description ?: "")
        }
        filterStatementViewModel.fromAmount.edit {
            append(uiState.value.filterStatementResult.fromAmount?.toString() ?: "")
        }
        filterStatementViewModel.toAmount.edit {
            append(uiState.value.filterStatementResult.toAmount?.toString() ?: "")
        }
        filterStatementViewModel.payId.edit {
            append(uiState.value.filterStatementResult.payId ?: "")
        }
        filterStatementViewModel.billId.edit {
            append(uiState.value.filterStatementResult.billId ?: "")
        }
        // The effect keyed on transactionType also writes this field. Each later selection change
        // overwrites what is appended here.
        filterStatementViewModel.transactionType.edit {
            append(uiState.value.filterStatementResult.transactionTypes?.persianName ?: "")
        }
    }

    // Only the card layout offers transaction type, amount range, reference code and bill id. Only
    // the deposit layout offers date clearing and the date type sheet.
    if (filterStatementViewModel.isCard()) {
        FilterCardStatementStateLess(
            modifier = modifier,
            contentPaddingValues = contentPaddingValues,
            filterStatementUiState = filterStatementUiState.value,
            scope = scope,
            description = filterStatementViewModel.fromTransactionDescription,
            fromDatePickerTextField = filterStatementViewModel.fromDate,
            fromSheetDate = fromDateSelector,
            toDatePickerTextField = filterStatementViewModel.toDate,
            toSheetDate = toDateSelector,
            onDescriptionChange = remember(filterStatementViewModel) {
                { filterStatementViewModel.onChangeFromTransactionDescription() }
            },
            onDescriptionClearClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onClickFromTransactionDescriptionClear() }
            },
            onDescriptionCloseClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onCloseFromTransactionDescription() }
            },
            onQuantityClearClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onClickQuantityClear() }
            },
            onSendFilterStatementResult = remember(
                statementViewModel,
                onCloseClicked
            ) {
                { result: FilterStatementResult ->
                    statementViewModel.onSendFilterStatementResult(result)
                    // The result is handed to the statement before the filter closes, so closing
                    // never drops the selection.
                    onCloseClicked()
                }
            },
            onFilterCloseClick = onCloseClicked,
            onChangeFromJalaliDate = remember(filterStatementViewModel) {
                // The reference is remembered per view model so the child gets the same function
                // instance on every recomposition.
                filterStatementViewModel::onChangeFromJalaliDate
            },
            onChangeToJalaliDate = remember(filterStatementViewModel) {
                filterStatementViewModel::onChangeToJalaliDate
            },
            minAmount = filterStatementViewModel.fromAmount,
            maxAmount = filterStatementViewModel.toAmount,
            refCode = filterStatementViewModel.payId,
            billId = filterStatementViewModel.billId,
            onChangeTitleSearch = remember(filterStatementViewModel) {
                { filterStatementViewModel.onChangeTransactionTypeSearch() }
            },
            transactionTypeSelector = transactionSelector,
            visibleTransactionTypeSheet = filterStatementUiState.value.isVisibleTransactionTypeSheet,
            onDismissTransactionTypeSheet = remember(filterStatementViewModel) {
                { filterStatementViewModel.onDismissTransactionTypeSheet() }
            },
            onTransactionTypeRowChange = remember(filterStatementViewModel) {
                { transactionType: TransactionType ->
                    filterStatementViewModel.onChangeTransactionItem(transactionType)
                }
            },
            quantity = filterStatementViewModel.quantity,
            transactionType = filterStatementViewModel.transactionType
        )
    } else {
        FilterDepositStatementStateLess(
            modifier = modifier,
            contentPaddingValues = contentPaddingValues,
            filterStatementUiState = filterStatementUiState.value,
            scope = scope,
            description = filterStatementViewModel.fromTransactionDescription,
            fromDatePickerTextField = filterStatementViewModel.fromDate,
            fromSheetDate = fromDateSelector,
            toDatePickerTextField = filterStatementViewModel.toDate,
            toSheetDate = toDateSelector,
            quantity = filterStatementViewModel.quantity,
            onDescriptionChange = remember(filterStatementViewModel) {
                { filterStatementViewModel.onChangeFromTransactionDescription() }
            },
            onDescriptionClearClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onClickFromTransactionDescriptionClear() }
            },
            onDescriptionCloseClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onCloseFromTransactionDescription() }
            },
            onQuantityClearClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onClickQuantityClear() }
            },
            onFromDateClearClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onClickFromDateClear() }
            },
            onToDateClearClick = remember(filterStatementViewModel) {
                { filterStatementViewModel.onClickToDateClear() }
            },
            onSendFilterStatementResult = remember(
                statementViewModel,
                onCloseClicked
            ) {
                { result: FilterStatementResult ->
                    statementViewModel.onSendFilterStatementResult(result)
                    onCloseClicked()
                }
            },
            onFilterCloseClick = onCloseClicked,
            dateTypeSheet = dateTypeSelector,
            onChangeToJalaliDate = remember(filterStatementViewModel) {
                filterStatementViewModel::onChangeToJalaliDate
            },
            onChangeFromJalaliDate = remember(filterStatementViewModel) {
                filterStatementViewModel::onChangeFromJalaliDate
            }
        )
    }
}
