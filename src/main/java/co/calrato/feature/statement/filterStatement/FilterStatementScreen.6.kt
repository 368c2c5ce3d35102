package co.calrato.feature.statement.filterStatement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.domain.model.statement.TransactionType
import co.calrato.feature.statement.StatementViewModel
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the deposit or the card filter layout depending on statementViewModel's state, with one
 * shared set of field and sheet states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterStatementScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    viewModel: FilterStatementViewModel,
    onBackClick: () -> Unit,
    statementViewModel: StatementViewModel
) {
    val state by viewModel.state.collectAsState()
    val statementState by statementViewModel.state.collectAsState()
    val scope = rememberCoroutineScope()

    // These states sit above the branch below, so typed text survives if isDepositStatement flips
    // and the other layout is shown.
    val depositState = rememberTextFieldState()
    val fromDateState = rememberTextFieldState()
    val toDateState = rememberTextFieldState()
    val fromTimeState = rememberTextFieldState()
    val toTimeState = rememberTextFieldState()
    val fromAmountState = rememberTextFieldState()
    val toAmountState = rememberTextFieldState()
    val sequenceState = rememberTextFieldState()
    val referenceNumberState = rememberTextFieldState()

    // skipPartiallyExpanded makes each sheet open fully, with no half-height stop.
    val fromDateSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val toDateSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val transactionTypeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The filter is applied to statementViewModel before going back, so the statement screen
    // already holds it when it returns.
    val onSubmit: (FilterStatementResult) -> Unit = { result ->
        statementViewModel.applyFilter(result)
        onBackClick()
    }

    // The deposit layout has no time, amount or reference-number fields.
    if (statementState.isDepositStatement) {
        FilterDepositStatementStateLess(
            modifier = modifier,
            paddingValues = paddingValues,
            state = state,
            scope = scope,
            depositState = depositState,
            fromDateState = fromDateState,
            fromDateSheetState = fromDateSheetState,
            toDateState = toDateState,
            toDateSheetState = toDateSheetState,
            sequenceState = sequenceState,
            onBackClick = onBackClick,
            onDepositClick = { viewModel.onDepositClick() },
            onFromDateClick = { viewModel.showFromDateSheet() },
            onToDateClick = { viewModel.showToDateSheet() },
            onTransactionTypeClick = { viewModel.showTransactionTypeSheet() },
            onDismissDateSheet = { viewModel.dismissDateSheet() },
            onDateSelected = { viewModel.onDateSelected(it) },
            onDismissTransactionTypeSheet = { viewModel.dismissTransactionTypeSheet() },
            transactionTypeSheetState = transactionTypeSheetState,
            onTransactionTypeSelected = { viewModel.onTransactionTypeSelected(it) },
            onSubmit = onSubmit
        )
    } else {
        FilterCardStatementStateLess(
            modifier = modifier,
            paddingValues = paddingValues,
            state = state,
            scope = scope,
            depositState = depositState,
            fromDateState = fromDateState,
            fromDateSheetState = fromDateSheetState,
            toDateState = toDateState,
            toDateSheetState = toDateSheetState,
            onBackClick = onBackClick,
            onDepositClick = { viewModel.onDepositClick() },
            onFromDateClick = { viewModel.showFromDateSheet() },
            onToDateClick = { viewModel.showToDateSheet() },
            onSubmit = onSubmit,
            onTransactionTypeClick = { viewModel.showTransactionTypeSheet() },
            onFromDateSelected = { viewModel.onFromDateSelected(it) },
            onToDateSelected = { viewModel.onToDateSelected(it) },
            fromTimeState = fromTimeState,
            toTimeState = toTimeState,
            fromAmountState = fromAmountState,
            toAmountState = toAmountState,
            onDismissDateSheet = { viewModel.dismissDateSheet() },
            transactionTypeSheetState = transactionTypeSheetState,
            showTransactionTypeSheet = state.showTransactionTypeSheet,
            onDismissTransactionTypeSheet = { viewModel.dismissTransactionTypeSheet() },
            onTransactionTypeSelected = { viewModel.onTransactionTypeSelected(it) },
            sequenceState = sequenceState,
            referenceNumberState = referenceNumberState
        )
    }
}

/**
 * Deposit filter layout. Both date sheets report through the single onDateSelected callback,
 * unlike the card layout's separate from and to callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterDepositStatementStateLess(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    state: FilterStatementState,
    scope: CoroutineScope,
    depositState: TextFieldState,
    fromDateState: TextFieldState,
    fromDateSheetState: SheetState,
    toDateState: TextFieldState,
    toDateSheetState: SheetState,
    sequenceState: TextFieldState,
    onBackClick: () -> Unit = {},
    onDepositClick: () -> Unit = {},
    onFromDateClick: () -> Unit = {},
    onToDateClick: () -> Unit = {},
    onTransactionTypeClick: () -> Unit = {},
    onDismissDateSheet: () -> Unit = {},
    onDateSelected: (JalaliDate) -> Unit = {},
    onDismissTransactionTypeSheet: () -> Unit = {},
    transactionTypeSheetState: SheetState,
    onTransactionTypeSelected: (TransactionType) -> Unit = {},
    onSubmit: (FilterStatementResult) -> Unit = {}
) {
    Column(modifier = modifier.padding(paddingValues)) {
        IconButton(onClick = { onBackClick() }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Submit here always sends null for both times, both amounts and the reference number.
        // Deposit text that isn't a valid Int, such as "12a" or "3000000000", becomes null and
        // does not filter.
        FilterCard(
            depositState = depositState,
            fromDateState = fromDateState,
            toDateState = toDateState,
            sequenceNumberState = sequenceState,
            transactionType = state.transactionType,
            onDepositClick = onDepositClick,
            onFromDateClick = onFromDateClick,
            onToDateClick = onToDateClick,
            onTransactionsTypeClick = onTransactionTypeClick,
            onSubmitClick = {
                onSubmit(
                    FilterStatementResult(
                        depositState.text.toString().toIntOrNull(),
                        if (fromDateState.text.isEmpty()) null else state.fromJalaliDate,
                        if (toDateState.text.isEmpty()) null else state.toJalaliDate,
                        null,
                        null,
                        null,
                        if (sequenceState.text.isEmpty()) null else sequenceState.text.toString(),
                        null,
                        state.transactionType
                    )
                )
            }
        )
    }

    // The sheet stays in composition while showFromDateSheet is true. The flag is cleared only
    // after the hide animation, so the sheet slides out instead of vanishing.
    if (state.showFromDateSheet) {
        ModalBottomSheet(onDismissRequest = onDismissDateSheet, sheetState = fromDateSheetState) {
            PersianCalendarDialogUi(
                onDismiss = onDismissDateSheet,
                onJalaliDateSelected = { jalaliDate ->
                    onDateSelected(jalaliDate)
                    scope.launch { fromDateSheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion also runs if the hide is cancelled, so the flag is
                        // still cleared and the field still filled.
                        onDismissDateSheet()
                        // The text is for display and marks that a date was picked. Submit takes
                        // the date from state.fromJalaliDate and ignores this text unless it is
                        // empty. Replacing the full range works when the field is empty too.
                        fromDateState.edit {
                            replace(0, fromDateState.text.length, jalaliDate.toString())
                        }
                    }
                }
            )
        }
    }

    // Same sequence as the from-date sheet: update state, animate the sheet closed, then clear the
    // flag and fill the field.
    if (state.showToDateSheet) {
        ModalBottomSheet(onDismissRequest = onDismissDateSheet, sheetState = toDateSheetState) {
            PersianCalendarDialogUi(
                onDismiss = onDismissDateSheet,
                onJalaliDateSelected = { jalaliDate ->
                    onDateSelected(jalaliDate)
                    scope.launch { toDateSheetState.hide() }.invokeOnCompletion {
                        onDismissDateSheet()
                        toDateState.edit {
                            replace(0, toDateState.text.length, jalaliDate.toString())
                        }
                    }
                }
            )
        }
    }

    // The selection is reported before the hide starts, so state.transactionType is already
    // updated while the sheet animates out.
    if (state.showTransactionTypeSheet) {
        TransactionTypeSelectorUi(
            sheetState = transactionTypeSheetState,
            currentSelect = state.transactionType,
            onDismiss = onDismissTransactionTypeSheet,
            onTransactionTypeSelected = {
                onTransactionTypeSelected(it)
                scope.launch { transactionTypeSheetState.hide() }.invokeOnCompletion {
                    // This clears the flag only after the hide finishes, so the selector leaves
                    // composition after its animation.
                    onDismissTransactionTypeSheet()
                }
            }
        )
    }
}

/**
 * Card filter layout. Whether the transaction-type sheet shows comes from the
 * showTransactionTypeSheet parameter, not from state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterCardStatementStateLess(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    state: FilterStatementState,
    scope: CoroutineScope,
    depositState: TextFieldState,
    fromDateState: TextFieldState,
    fromDateSheetState: SheetState,
    toDateState: TextFieldState,
    toDateSheetState: SheetState,
    onBackClick: () -> Unit = {},
    onDepositClick: () -> Unit = {},
    onFromDateClick: () -> Unit = {},
    onToDateClick: () -> Unit = {},
    onSubmit: (FilterStatementResult) -> Unit = {},
    onTransactionTypeClick: () -> Unit = {},
    onFromDateSelected: (JalaliDate) -> Unit = {},
    onToDateSelected: (JalaliDate) -> Unit = {},
    fromTimeState: TextFieldState,
    toTimeState: TextFieldState,
    fromAmountState: TextFieldState,
    toAmountState: TextFieldState,
    onDismissDateSheet: () -> Unit = {},
    transactionTypeSheetState: SheetState,
    showTransactionTypeSheet: Boolean,
    onDismissTransactionTypeSheet: () -> Unit = {},
    onTransactionTypeSelected: (TransactionType) -> Unit = {},
    sequenceState: TextFieldState,
    referenceNumberState: TextFieldState
) {
    Column(modifier = modifier.padding(paddingValues)) {
        IconButton(onClick = { onBackClick() }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // FilterStatementResult is built by position: deposit, from date, to date, from time, from
        // amount, to amount, sequence, to time, type. The time and sequence slots all take
        // String?, so swapping them would still compile. Amount text such as "1500.5" or
        // "3000000000" fails toIntOrNull and drops that bound.
        FilterCard(
            depositState = depositState,
            fromDateState = fromDateState,
            toDateState = toDateState,
            fromTimeState = fromTimeState,
            toTimeState = toTimeState,
            fromAmountState = fromAmountState,
            toAmountState = toAmountState,
            sequenceNumberState = sequenceState,
            referenceNumberState = referenceNumberState,
            transactionType = state.transactionType,
            onDepositClick = onDepositClick,
            onFromDateClick = onFromDateClick,
            onToDateClick = onToDateClick,
            onTransactionsTypeClick = onTransactionTypeClick,
            onSubmitClick = {
                // Empty fields are sent as null so they don't narrow the filter
                onSubmit(
                    FilterStatementResult(
                        depositState.text.toString().toIntOrNull(),
                        if (fromDateState.text.isEmpty()) null else state.fromJalaliDate,
                        if (toDateState.text.isEmpty()) null else state.toJalaliDate,
                        if (fromTimeState.text.isEmpty()) null else fromTimeState.text.toString(),
                        fromAmountState.text.toString().toIntOrNull(),
                        toAmountState.text.toString().toIntOrNull(),
                        if (sequenceState.text.isNotEmpty()) sequenceState.text.toString() else null,
                        if (toTimeState.text.isEmpty()) null else toTimeState.text.toString(),
                        state.transactionType
                    )
                )
            }
        )
    }

    // onFromDateSelected runs at once, so state.fromJalaliDate is set before the field shows text
    // and before submit can read it.
    if (state.showFromDateSheet) {
        ModalBottomSheet(onDismissRequest = onDismissDateSheet, sheetState = fromDateSheetState) {
            PersianCalendarDialogUi(
                onDismiss = onDismissDateSheet,
                onJalaliDateSelected = { jalaliDate ->
                    onFromDateSelected(jalaliDate)
                    scope.launch { fromDateSheetState.hide() }.invokeOnCompletion {
                        // Clears the sheet flag only after the hide animation ends or is
                        // cancelled.
                        onDismissDateSheet()
                        fromDateState.edit {
                            replace(0, fromDateState.text.length, jalaliDate.toString())
                        }
                    }
                }
            )
        }
    }

    // Same sequence as the from-date sheet, using onToDateSelected and the to-date field.
    if (state.showToDateSheet) {
        ModalBottomSheet(onDismissRequest = onDismissDateSheet, sheetState = toDateSheetState) {
            PersianCalendarDialogUi(
                onDismiss = onDismissDateSheet,
                onJalaliDateSelected = { jalaliDate ->
                    onToDateSelected(jalaliDate)
                    scope.launch { toDateSheetState.hide() }.invokeOnCompletion {
                        onDismissDateSheet()
                        toDateState.edit {
                            replace(0, toDateState.text.length, jalaliDate.toString())
                        }
                    }
                }
            )
        }
    }

    // Transaction Type Bottom Sheet
    if (showTransactionTypeSheet) {
        // TransactionTypeSelectorUi is given the sheet state and owns its sheet. This code only
        // hides it and then clears the flag.
        TransactionTypeSelectorUi(
            sheetState = transactionTypeSheetState,
            currentSelect = state.transactionType,
            onDismiss = onDismissTransactionTypeSheet,
            onTransactionTypeSelected = {
                onTransactionTypeSelected(it)
                scope.launch { transactionTypeSheetState.hide() }.invokeOnCompletion {
                    onDismissTransactionTypeSheet()
                }
            }
        )
    }
}

/**
 * Preview of the card layout with fresh states, no callbacks and the transaction-type sheet
 * hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun Preview() {
    HamrahPlusTheme {
        FilterCardStatementStateLess(
            paddingValues = PaddingValues(),
            state = FilterStatementState(),
            scope = rememberCoroutineScope(),
            depositState = rememberTextFieldState(),
            fromDateState = rememberTextFieldState(),
            fromDateSheetState = rememberModalBottomSheetState(),
            toDateState = rememberTextFieldState(),
            toDateSheetState = rememberModalBottomSheetState(),
            fromTimeState = rememberTextFieldState(),
            toTimeState = rememberTextFieldState(),
            fromAmountState = rememberTextFieldState(),
            toAmountState = rememberTextFieldState(),
            transactionTypeSheetState = rememberModalBottomSheetState(),
            showTransactionTypeSheet = false,
            sequenceState = rememberTextFieldState(),
            referenceNumberState = rememberTextFieldState()
        )
    }
}
