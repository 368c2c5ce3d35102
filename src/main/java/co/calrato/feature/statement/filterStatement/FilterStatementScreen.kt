/*
 * Builds the statement filter form as a Compose screen with two layouts, one for cards and one for
 * deposits, chosen by the filter view model's isCard flag. On entry, effects copy the last filter
 * held by the statement view model into the filter view model's text fields and picked dates, so
 * the form reopens with its earlier values. The stateless layouts only read FilterStatementState
 * and the TextFieldStates passed in, and sheet visibility lives in that state, toggled through
 * showSheet and hideSheet. On search, each layout reads the fields back into a
 * FilterStatementResult, hands it to the statement view model and then calls onCloseClicked.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.core.persiandate.PersianDate
import co.calrato.feature.statement.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerSheet
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.numberPicker.NumberPickerSheet
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ButtonDefaults
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.textfield.AmountInputText
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR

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
    // The form's own state: sheet visibility, the picked from and to dates, the chosen transaction
    // type and any date range error that disables search.
    val filterStatementUiState = filterStatementViewModel.uiState.collectAsStateWithLifecycle()

    // The statement screen's state; its filterStatementResult is the last filter applied, and it
    // is read only to seed this form.
    val uiState = statementViewModel.uiState.collectAsStateWithLifecycle()
    // Scope tied to this composition; sheet hide jobs started from the layouts run in it and are
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Despite its name, this sheet state is handed to the deposit layout as the quantity picker's
    // sheet.
    val dateTypeSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    // The from and to date sheet states are shared by both layouts, so switching layout keeps
    // their expansion state.
    val toDateSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val fromDateSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    // Used only by the card layout's transaction type sheet.
    val transactionSelector = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    // Runs once per entry into composition. It restores the picked dates in the filter view model,
    // not just the text, so the pickers open on them and the to picker's lower bound follows the
    // restored from date. A null date leaves the view model's value untouched.
    LaunchedEffect(Unit) {
        uiState.value.filterStatementResult.from?.let { from ->
            filterStatementViewModel.onChangeFromJalaliDate(from)
        }
        uiState.value.filterStatementResult.to?.let { to ->
            filterStatementViewModel.onChangeToJalaliDate(to)
        }
    }
    // Re-runs each time the chosen transaction type in the form state changes and rewrites the
    // whole field with that type's persianName. A null type empties the field, for example after
    // the selection is cleared.
    LaunchedEffect(filterStatementUiState.value.transactionType) {
        filterStatementViewModel.transactionType.edit {
            replace(0, length, filterStatementUiState.value.transactionType?.persianName ?: "")
        }
    }
    // Seeds each text field from the last filter sent to the statement whenever the screen enters
    // composition. The whole text is replaced, so seeding again does not double it. A null value
    // clears the field.
    LaunchedEffect(Unit) {
        filterStatementViewModel.quantity.edit {
            replace(0, length, uiState.value.filterStatementResult.quantity?.toString() ?: "")
        }
        // The date fields show each date's toString. The JalaliDate values sent on search come
        // from the form state, which the effect above restored, not from parsing this text.
        filterStatementViewModel.fromDate.edit {
            replace(0, length, uiState.value.filterStatementResult.from?.toString() ?: "")
        }
        filterStatementViewModel.toDate.edit {
            replace(0, length, uiState.value.filterStatementResult.to?.toString() ?: "")
        }
        filterStatementViewModel.fromTransactionDescription.edit {
            replace(0, length, uiState.value.filterStatementResult.description ?: "")
        }
        // Amounts are seeded without grouping commas. The card layout strips commas before parsing
        // anyway, so both forms parse to the same number.
        filterStatementViewModel.fromAmount.edit {
            replace(0, length, uiState.value.filterStatementResult.fromAmount?.toString() ?: "")
        }
        filterStatementViewModel.toAmount.edit {
            replace(0, length, uiState.value.filterStatementResult.toAmount?.toString() ?: "")
        }
        filterStatementViewModel.payId.edit {
            replace(0, length, uiState.value.filterStatementResult.payId ?: "")
        }
        filterStatementViewModel.billId.edit {
            replace(0, length, uiState.value.filterStatementResult.billId ?: "")
        }
        // The effect keyed on transactionType also writes this field. Each later selection change
        // overwrites what is written here.
        filterStatementViewModel.transactionType.edit {
            replace(0, length, uiState.value.filterStatementResult.transactionTypes?.persianName ?: "")
        }
        // Restores the selection in the view model as well as the field text, because the card
        // search reads the type from the form state rather than from this text.
        uiState.value.filterStatementResult.transactionTypes?.let { type ->
            filterStatementViewModel.onChangeTransactionType(type)
        }
    }

    val noOpAction = remember { {} }
    // The callbacks are remembered with no keys, so each keeps the same instance across
    // recompositions and holds the view-model references from the first composition.
    val showFromDatePicker = remember { { filterStatementViewModel.showSheet(SheetEnum.DATE_PICKER_FROM) } }
    val hideFromDatePicker = remember { { filterStatementViewModel.hideSheet(SheetEnum.DATE_PICKER_FROM) } }
    val showToDatePicker = remember { { filterStatementViewModel.showSheet(SheetEnum.DATE_PICKER_TO) } }
    val hideToDatePicker = remember { { filterStatementViewModel.hideSheet(SheetEnum.DATE_PICKER_TO) } }

    // Publishes the result to the statement view model before closing, so the statement screen
    // already holds the new filter when it shows again.
    val applyFilterResult: (FilterStatementResult) -> Unit = remember {
       {
          statementViewModel.updateFilter(it)
          onCloseClicked()
       }
    }

    val showTransactionTypeSheet = remember { { filterStatementViewModel.showSheet(SheetEnum.TRANSACTION_TYPE) } }
    val hideTransactionTypeSheet = remember { { filterStatementViewModel.hideSheet(SheetEnum.TRANSACTION_TYPE) } }
    // Passes the chosen type to the view model, and the keyed effect above then writes the field
    // text once the state reflects it.
    val changeTransactionType: (TransactionType) -> Unit = remember { { filterStatementViewModel.onChangeTransactionType(it) } }

    // The deposit layout gets its own remembered lambdas, but they toggle the same SheetEnum
    // entries as the card ones, so both layouts share one visibility flag per sheet.
    val showFromDatePickerFromList = remember { { filterStatementViewModel.showSheet(SheetEnum.DATE_PICKER_FROM) } }
    val hideFromDatePickerFromList = remember { { filterStatementViewModel.hideSheet(SheetEnum.DATE_PICKER_FROM) } }
    val showToDatePickerFromList = remember { { filterStatementViewModel.showSheet(SheetEnum.DATE_PICKER_TO) } }
    val hideToDatePickerFromList = remember { { filterStatementViewModel.hideSheet(SheetEnum.DATE_PICKER_TO) } }

    val showQuantitySelectorFromList = remember { { filterStatementViewModel.showSheet(SheetEnum.QUANTITY_SELECTOR) } }
    val hideQuantitySelectorFromList = remember { { filterStatementViewModel.hideSheet(SheetEnum.QUANTITY_SELECTOR) } }

    // Apply the filter and return to the list
    val applyFilterResultFromList: (FilterStatementResult) -> Unit = remember {
       {
          // Same order as the card path: update the filter first, then close.
          statementViewModel.updateFilter(it)
          onCloseClicked()
       }
    }

    // Only the card layout offers transaction type, amount range, reference code and bill id. Only
    // the deposit layout offers the count.
    if (filterStatementViewModel.isCard) {
        // The card layout has no count input, yet it receives the quantity field. Whatever count
        // was seeded from the previous filter is therefore sent back unchanged on search.
        FilterCardStatementStateLess(
            modifier = modifier,
            contentPaddingValues = contentPaddingValues,
            uiState = filterStatementUiState.value,
            scop = scope,
            fromTransactionDescription = filterStatementViewModel.fromTransactionDescription,
            fromDate = filterStatementViewModel.fromDate,
            fromDateSheetState = fromDateSelector,
            toDate = filterStatementViewModel.toDate,
            toDateSheetState = toDateSelector,
            onShowFromDateSheet = showFromDatePicker,
            onDismissFromDateSheet = hideFromDatePicker,
            onShowToDateSheet = showToDatePicker,
            onDismissToDateSheet = hideToDatePicker,
            onConfirmClicked = applyFilterResult,
            onCancelClicked = onCloseClicked,
            onSelectedFromDate = filterStatementViewModel::onChangeFromJalaliDate,
            onSelectedToDate = filterStatementViewModel::onChangeToJalaliDate,
            fromAmountFieldState = filterStatementViewModel.fromAmount,
            toAmountFieldState = filterStatementViewModel.toAmount,
            payIdState = filterStatementViewModel.payId,
            billIdState = filterStatementViewModel.billId,
            onShowPersonalityTypeSheet = showTransactionTypeSheet,
            transactionTypeSheetState = transactionSelector,
            isVisibleTransactionTypeSheet = filterStatementUiState.value.isVisibleTransactionTypeSheet,
            onDismissedTransactionTypeSheet = hideTransactionTypeSheet,
            onSelectTransactionType = changeTransactionType,
            quantity = filterStatementViewModel.quantity,
            transitionType = filterStatementViewModel.transactionType,
        )
    } else {
        // The deposit layout has no amount, identifier or transaction type inputs. Its result
        // carries only count, dates and description.
        FilterDepositStatementStateLess(
            modifier = modifier,
            contentPaddingValues = contentPaddingValues,
            uiState = filterStatementUiState.value,
            scop = scope,
            fromTransactionDescription = filterStatementViewModel.fromTransactionDescription,
            fromDate = filterStatementViewModel.fromDate,
            fromDateSheetState = fromDateSelector,
            toDate = filterStatementViewModel.toDate,
            toDateSheetState = toDateSelector,
            quantity = filterStatementViewModel.quantity,
            onShowFromDateSheet = showFromDatePickerFromList,
            onDismissFromDateSheet = hideFromDatePickerFromList,
            onShowToDateSheet = showToDatePickerFromList,
            onDismissToDateSheet = hideToDatePickerFromList,
            onShowQuantitySheet = showQuantitySelectorFromList,
            onDismissQuantitySheet = hideQuantitySelectorFromList,
            onConfirmClicked = applyFilterResultFromList,
            onCancelClicked = onCloseClicked,
            quantitySheetState = dateTypeSelector,
            onSelectedFromDate = filterStatementViewModel::onChangeFromJalaliDate,
            onSelectedToDate = filterStatementViewModel::onChangeToJalaliDate,
        )
    }
}

/**
 * Stateless deposit statement filter form: quantity, date range and description inputs,
 * the search and cancel buttons, and the date and quantity picker sheets.
 */
@Composable
fun FilterDepositStatementStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    uiState: FilterStatementState = FilterStatementState(),
    scop: CoroutineScope = rememberCoroutineScope(),
    fromTransactionDescription: TextFieldState = rememberTextFieldState(),
    fromDate: TextFieldState = rememberTextFieldState(),
    fromDateSheetState: SheetState = rememberModalBottomSheetState(),
    toDate: TextFieldState = rememberTextFieldState(),
    toDateSheetState: SheetState = rememberModalBottomSheetState(),
    quantity: TextFieldState = rememberTextFieldState(),
    onShowFromDateSheet: () -> Unit = {},
    onDismissFromDateSheet: () -> Unit = {},
    onShowToDateSheet: () -> Unit = {},
    onDismissToDateSheet: () -> Unit = {},
    onShowQuantitySheet: () -> Unit = {},
    onDismissQuantitySheet: () -> Unit = {},
    onConfirmClicked: (FilterStatementResult) -> Unit = {},
    onCancelClicked: () -> Unit = {},
    quantitySheetState: SheetState = rememberModalBottomSheetState(),
    onSelectedFromDate: (JalaliDate) -> Unit = {},
    onSelectedToDate: (JalaliDate) -> Unit = {},
) {
    // Read once and remembered, so both date sheets bound their range by the day the form entered
    // composition. If the screen stays open past midnight, the maximum stays on the earlier day.
    var date = remember { PersianDate(System.currentTimeMillis()) }
    // The sheets are placed after the Column inside this Box, so they are not part of the
    // scrolling form content.
    Box(modifier.padding(contentPaddingValues).verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp)
                )
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Bold14(
                text = stringResource(R.string.transaction_count),
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 32.dp
                    )
            )
            // The count field is filled only through the number picker sheet. Tapping its action
            // opens that sheet through onShowQuantitySheet.
            SelectableInput(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                state = quantity,
                placeholderText = stringResource(R.string.quantity),
                actionPainter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_arrow_down),
                onClickAction = onShowQuantitySheet
            )
            Bold14(
                text = stringResource(R.string.from_transaction_date),
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp
                    )
            )
            SelectableInput(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                state = fromDate,
                placeholderText = stringResource(R.string.from_date),
                actionPainter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_calendar),
                onClickAction = onShowFromDateSheet
            )
            SelectableInput(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                state = toDate,
                placeholderText = stringResource(R.string.to_date),
                actionPainter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_calendar),
                onClickAction = onShowToDateSheet
            )
            // The error text comes from the form state, and the same null check gates the search
            // button below.
            if (uiState.dateRangeError != null) {
                Regular12(
                    text = uiState.dateRangeError,
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 8.dp
                        ),
                    color = AppTheme.palette.error
                )
            }
            Bold14(
                text = stringResource(R.string.from_transaction_description),
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp
                    )
            )
            InputText(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                state = fromTransactionDescription,
                label = {}
            )
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Disabled while a date range error is present, so a result with an invalid range
                // cannot be sent from this button.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    onClick = {
                        sendFilterResult(
                            quantity, fromDate, uiState, toDate, fromTransactionDescription, onConfirmClicked
                        )
                    },
                    text = stringResource(R.string.search),
                    shape = RoundedCornerShape(10.dp),
                    enable = uiState.dateRangeError == null
                )

                // Cancel only calls onCancelClicked. Text typed in the fields stays in the view
                // model's TextFieldStates and is not sent anywhere.
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 4.dp)
                        .weight(1f),
                    text = stringResource(R.string.cancel),
                    onClick = onCancelClicked
                )
            }
        }
        // Picking a date reports it at once; the field is written once the sheet has hidden.
        JalaliDatePickerSheet(
            sheetState = fromDateSheetState,
            isVisible = uiState.isVisibleFromDateSheet,
            onClickDone = {
                pickFromDate(
                    onSelectedFromDate, scop, fromDateSheetState, onDismissFromDateSheet, fromDate, it
                )
            },
            onDismissed = onDismissFromDateSheet,
            selectedDate = uiState.fromJalaliDate,
            // Selectable range: from 20 years ago up to today
            minDate = JalaliDate(date.shYear - 20, date.shMonth, date.shDay),
            maxDate = JalaliDate(date.shYear, date.shMonth, date.shDay),
        )
        // The lower bound is the picked from date when there is one, so the to date cannot fall
        // before it. Otherwise the bound is the same 20-year floor as the from sheet: with today
        // at year Y, month M, day D, that floor is Y−20, M, D.
        JalaliDatePickerSheet(
            sheetState = toDateSheetState,
            isVisible = uiState.isVisibleToDateSheet,
            onClickDone = {
                pickToDate(
                    onSelectedToDate, scop, toDateSheetState, onDismissToDateSheet, toDate, it
                )
            },
            onDismissed = onDismissToDateSheet,
            selectedDate = uiState.toJalaliDate,
            minDate = uiState.fromJalaliDate
                ?: JalaliDate(date.shYear - 20, date.shMonth, date.shDay),
            maxDate = JalaliDate(date.shYear, date.shMonth, date.shDay),
        )
        // As with the date sheets, the quantity field is written only after the sheet hides.
        NumberPickerSheet(
            sheetState = quantitySheetState,
            isVisible = uiState.isVisibleQuantitySheet,
            onClickDone = {
                pickQuantity(
                    scop, quantitySheetState, onDismissQuantitySheet, quantity, it
                )
            },
            onDismissed = onDismissQuantitySheet
        )
    }
}

/**
 * Helpers of the filter statement screen. They cover the callbacks that build the filter
 * result, and those that run when the user picks a date or a count, which close the bottom
 * sheet and update the matching text field.
 */

/** No-op default callback. */
internal fun FilterDepositStatementStateLessLambda43Lambda42() {
}

/** No-op default callback. */
internal fun FilterDepositStatementStateLessLambda45Lambda44() {
}

/** No-op default callback. */
internal fun FilterDepositStatementStateLessLambda47Lambda46() {
}

/** No-op default callback. */
internal fun FilterDepositStatementStateLessLambda49Lambda48() {
}

/** No-op default callback. */
internal fun FilterDepositStatementStateLessLambda51Lambda50() {
}

/** No-op default callback. */
internal fun FilterDepositStatementStateLessLambda53Lambda52() {
}

/** No-op default callback for a filter result. */
internal fun FilterDepositStatementStateLessLambda55Lambda54(result: FilterStatementResult) {
}

/** No-op default callback. */
internal fun FilterDepositStatementStateLessLambda57Lambda56() {
}

/** No-op default callback for a picked date. */
internal fun FilterDepositStatementStateLessLambda59Lambda58(date: JalaliDate) {
}

/** No-op default callback for a picked date. */
internal fun FilterDepositStatementStateLessLambda61Lambda60(date: JalaliDate) {
}

/**
 * Builds [FilterStatementResult] from current UI field states and forwards it to [onResult].
 */
internal fun sendFilterResult(
    numberState: TextFieldState,
    fromDateState: TextFieldState,
    filterState: FilterStatementState,
    toDateState: TextFieldState,
    descriptionState: TextFieldState,
    onResult: (FilterStatementResult) -> Unit,
) {
    // The count is parsed from the field text. "12" gives 12, while an empty field or any text
    // that is not an Int gives null.
    onResult(
        FilterStatementResult(
            quantity = numberState.text.toString().toIntOrNull(),
            from = if (fromDateState.text.isEmpty()) {
                null
            } else {
                filterState.fromJalaliDate
            },
            to = if (toDateState.text.isEmpty()) {
                null
            } else {
                filterState.toJalaliDate
            },
            description = if (descriptionState.text.isEmpty()) {
                null
            } else {
                descriptionState.text.toString()
            }
        )
    )
}

/**
 * Reports the date before hiding the sheet, so the view model already holds it when the field is
 * filled. invokeOnCompletion runs whether the hide finishes or is cancelled, and the field is then
 * written either way.
 */
private fun pickFromDate(
    onDateSelected: (JalaliDate) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onHidden: () -> Unit,
    dateState: TextFieldState,
    jalaliDate: JalaliDate,
) {
    onDateSelected(jalaliDate)
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion { cause ->
        fillFromDateField(onHidden, dateState, jalaliDate, cause)
    }
}

/**
 * Marks the sheet hidden in the view model, then replaces the entire field text, so picking again
 * overwrites rather than appends. The completion cause is not read, so a cancelled hide is handled
 * the same as a finished one.
 */
private fun fillFromDateField(
    onHidden: () -> Unit,
    dateState: TextFieldState,
    date: JalaliDate,
    cause: Throwable?,
) {
    onHidden()
    dateState.edit { replace(0, length, date.toString()) }
}

/**
 * Same flow as pickFromDate for the to date: report first, hide, then on completion mark the sheet
 * hidden and fill the field.
 */
private fun pickToDate(
    onDateSelected: (JalaliDate) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onHidden: () -> Unit,
    dateState: TextFieldState,
    jalaliDate: JalaliDate,
) {
    onDateSelected(jalaliDate)
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion { cause ->
        fillToDateField(onHidden, dateState, jalaliDate, cause)
    }
}

/**
 * Runs after the to sheet's hide job ends, normally or cancelled, and replaces the whole to date
 * text.
 */
private fun fillToDateField(
    onHidden: () -> Unit,
    dateState: TextFieldState,
    date: JalaliDate,
    cause: Throwable?,
) {
    onHidden()
    dateState.edit { replace(0, length, date.toString()) }
}

/**
 * Unlike the date pickers, the picked count is not reported to the view model. The field text is
 * its only holder, and sendFilterResult parses it back on search.
 */
private fun pickQuantity(
    scope: CoroutineScope,
    sheetState: SheetState,
    onHidden: () -> Unit,
    numberState: TextFieldState,
    number: Int,
) {
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion { cause ->
        fillQuantityField(onHidden, numberState, number, cause)
    }
}

/**
 * Writes the count as plain digits, for example 7 becomes "7", which toIntOrNull in
 * sendFilterResult reads back as 7.
 */
private fun fillQuantityField(
    onHidden: () -> Unit,
    numberState: TextFieldState,
    number: Int,
    cause: Throwable?,
) {
    onHidden()
    numberState.edit { replace(0, length, number.toString()) }
}

/**
 * Stateless filter card with amount, date, transaction type and identifier inputs,
 * search and cancel buttons, and the date and transaction type sheets.
 */
@Composable
fun FilterCardStatementStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    uiState: FilterStatementState = FilterStatementState(),
    scop: CoroutineScope = rememberCoroutineScope(),

    fromTransactionDescription: TextFieldState = rememberTextFieldState(),

    fromDate: TextFieldState = rememberTextFieldState(),
    fromDateSheetState: SheetState = rememberModalBottomSheetState(),
    toDate: TextFieldState = rememberTextFieldState(),
    toDateSheetState: SheetState = rememberModalBottomSheetState(),
    onShowFromDateSheet: () -> Unit = {},
    onDismissFromDateSheet: () -> Unit = {},
    onShowToDateSheet: () -> Unit = {},
    onDismissToDateSheet: () -> Unit = {},
    onConfirmClicked: (FilterStatementResult) -> Unit = {},
    onCancelClicked: () -> Unit = {},
    onSelectedFromDate: (JalaliDate) -> Unit = {},
    onSelectedToDate: (JalaliDate) -> Unit = {},

    fromAmountFieldState: TextFieldState = rememberTextFieldState(),
    toAmountFieldState: TextFieldState = rememberTextFieldState(),

    payIdState: TextFieldState = rememberTextFieldState(),
    billIdState: TextFieldState = rememberTextFieldState(),

    onShowPersonalityTypeSheet: () -> Unit = {},
    transactionTypeSheetState: SheetState = rememberModalBottomSheetState(),
    isVisibleTransactionTypeSheet: Boolean = false,
    onDismissedTransactionTypeSheet: () -> Unit = {},
    onSelectTransactionType: (TransactionType) -> Unit = {},

    quantity: TextFieldState = rememberTextFieldState(),
    transitionType: TextFieldState = rememberTextFieldState(),
) {
    // These labels are fixed in code, while the date placeholders and button texts come from
    // string resources.
    val amountRangeLabel = "بازه مبلغ"
    val amountFromLabel = "از مبلغ"
    val amountToLabel = "تا مبلغ"
    val timeRangeLabel = "بازه زمانی"
    val operationTypeLabel = "نوع عملیات"
    val selectTypeOfTransactionLabel = "انتخاب نوع عملیات"
    val paymentIdLabel = "شناسه پرداخت"

    Box(
        modifier = modifier
            .padding(contentPaddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp)
                )
                .imePadding(),
        ) {

            Bold14(
                text = amountRangeLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
            )

            // Amount fields may show grouping commas. The search handler removes them before
            // parsing.
            AmountInputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                state = fromAmountFieldState,
                labelText = amountFromLabel
            )

            AmountInputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                state = toAmountFieldState,
                labelText = amountToLabel
            )

            Bold14(
                text = timeRangeLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )

            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                state = fromDate,
                placeholderText = stringResource(R.string.from_date),
                actionPainter = painterResource(ResourcesR.drawable.ic_calendar),
                onClickAction = onShowFromDateSheet
            )

            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                state = toDate,
                placeholderText = stringResource(R.string.to_date),
                actionPainter = painterResource(ResourcesR.drawable.ic_calendar),
                onClickAction = onShowToDateSheet
            )

            if (uiState.dateRangeError != null) {
                Regular12(
                    text = uiState.dateRangeError,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    color = AppTheme.palette.error
                )
            }

            Bold14(
                text = operationTypeLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )

            // A read-only selector. Its text is written by the screen's effect keyed on the chosen
            // transaction type, not by this composable.
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                state = transitionType,
                placeholderText = selectTypeOfTransactionLabel,
                actionPainter = painterResource(ResourcesR.drawable.ic_arrow_down),
                onClickAction = { onShowPersonalityTypeSheet() }
            )

            Bold14(
                text = paymentIdLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )

            // Payment and bill identifiers are kept as text, and empty input becomes null on
            // search.
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                state = payIdState,
                label = { Regular12(text = "شناسه پرداخت") },
            )

            Bold14(
                text = "شناسه قبض",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )

            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                state = billIdState,
                label = { Regular12(text = "شناسه قبض") },
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 32.dp)
            ) {
                // Commas are removed before parsing, so "1,250,000" becomes 1250000. A value past
                // the Int range, such as "3,000,000,000", parses to null and sends no amount
                // bound. The dates follow the same empty-text rule as the deposit form, and the
                // type comes from the form state.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    onClick = {
                        // Grouping commas are stripped; an empty field sends no filter.
                        onConfirmClicked(
                            FilterStatementResult(
                                fromAmount = fromAmountFieldState.text.toString().replace(",", "").toIntOrNull(),
                                toAmount = toAmountFieldState.text.toString().replace(",", "").toIntOrNull(),
                                from = if (fromDate.text.isEmpty()) null else uiState.fromJalaliDate,
                                to = if (toDate.text.isEmpty()) null else uiState.toJalaliDate,
                                quantity = quantity.text.toString().toIntOrNull(),
                                description = fromTransactionDescription.text.toString().ifEmpty { null },
                                payId = payIdState.text.toString().ifEmpty { null },
                                billId = billIdState.text.toString().ifEmpty { null },
                                transactionTypes = uiState.transactionType,
                            )
                        )
                    },
                    text = stringResource(R.string.search),
                    shape = RoundedCornerShape(10.dp),
                    enable = uiState.dateRangeError == null
                )

                // Cancel uses custom colors here, where the deposit form uses SecondaryButton, and
                // it only calls onCancelClicked.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 4.dp)
                        .weight(1f),
                    text = stringResource(R.string.cancel),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.palette.background1,
                        contentColor = AppTheme.palette.tertiary4
                    ),
                    onClick = onCancelClicked,
                )
            }
        }
    }

    // Remembered once, like the deposit form's date, so the range stays fixed to the day the
    // layout entered composition.
    val jalaliToday = remember { PersianDate(System.currentTimeMillis()) }
    // In this layout the sheets sit after the Box, at the composable's top level. On done, the
    // field text is written at once instead of waiting for the hide to finish as the deposit
    // helpers do.
    JalaliDatePickerSheet(
        sheetState = fromDateSheetState,
        isVisible = uiState.isVisibleFromDateSheet,
        minDate = JalaliDate(
            year = jalaliToday.shYear - 20,
            month = jalaliToday.shMonth,
            day = jalaliToday.shDay
        ),
        maxDate = JalaliDate(
            year = jalaliToday.shYear,
            month = jalaliToday.shMonth,
            day = jalaliToday.shDay
        ),
        selectedDate = uiState.fromJalaliDate,
        onClickDone = {
            onSelectedFromDate(it)
            scop.launch { fromDateSheetState.hide() }.invokeOnCompletion {
                // Marks the sheet hidden only after the hide job ends, whether it finished or was
                // cancelled.
                onDismissFromDateSheet()
            }
            fromDate.setTextAndPlaceCursorAtEnd(text = it.toString())
        },
        onDismissed = onDismissFromDateSheet,
    )

    // The lower bound follows the picked from date when one exists, so the to date cannot be
    // earlier. Otherwise it uses the 20-year floor from jalaliToday.
    JalaliDatePickerSheet(
        sheetState = toDateSheetState,
        isVisible = uiState.isVisibleToDateSheet,
        minDate = uiState.fromJalaliDate ?: JalaliDate(
            year = jalaliToday.shYear - 20,
            month = jalaliToday.shMonth,
            day = jalaliToday.shDay
        ),
        maxDate = JalaliDate(
            year = jalaliToday.shYear,
            month = jalaliToday.shMonth,
            day = jalaliToday.shDay
        ),
        selectedDate = uiState.toJalaliDate,
        onClickDone = {
            onSelectedToDate(it)
            scop.launch { toDateSheetState.hide() }.invokeOnCompletion {
                onDismissToDateSheet()
            }
            toDate.setTextAndPlaceCursorAtEnd(text = it.toString())
        },
        onDismissed = onDismissToDateSheet,
    )

    // Selecting a type reports it first and then hides the sheet. This block does not write the
    // field text; the screen's effect keyed on the state's transaction type does.
    TransactionTypeSheet(
        sheetState = transactionTypeSheetState,
        isVisible = isVisibleTransactionTypeSheet,
        onDismissed = onDismissedTransactionTypeSheet,
        onSelectTransactionType = {
            onSelectTransactionType(it)
            scop.launch {
                transactionTypeSheetState.hide()
            }.invokeOnCompletion {
                // Clears the sheet's visibility flag once the hide job ends, normally or
                // cancelled, so the next tap can show it again.
                onDismissedTransactionTypeSheet()
            }
        }
    )
}
