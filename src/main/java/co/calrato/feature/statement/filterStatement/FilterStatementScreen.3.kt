package co.calrato.feature.statement.filterStatement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
    // Captured once per composition, so the date-picker bounds below stay fixed while the form is
    // shown; if the form stays open past midnight, the upper bound stays at the earlier day.
    var date = remember { PersianDate(System.currentTimeMillis()) }
    // imePadding is on the column inside the vertical scroll, so the description field can still
    // be scrolled above the keyboard.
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
            // Quantity has no direct typing path here: onClick opens the quantity sheet, and the
            // sheet's selection writes the text.
            SelectableInput(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                state = quantity,
                label = stringResource(R.string.quantity),
                icon = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_arrow_down),
                onClick = onShowQuantitySheet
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
                label = stringResource(R.string.from_date),
                icon = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_calendar),
                onClick = onShowFromDateSheet
            )
            SelectableInput(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                state = toDate,
                label = stringResource(R.string.to_date),
                icon = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_calendar),
                onClick = onShowToDateSheet
            )
            // The range error sits under both date fields and is shown only while uiState reports
            // one.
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
                // Search is enabled only while dateRangeError is null. An untouched date field
                // sends empty text to parsePersianDate. The quantity is passed as raw field text
                // and is empty until a value is picked from the sheet.
                PrimaryGradientButton(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    onClick = {
                        onConfirmClicked(
                            FilterStatementResult(
                                fromDate = fromDate.text.toString().numericOnly()
                                    .parsePersianDate(),
                                toDate = toDate.text.toString().numericOnly()
                                    .parsePersianDate(),
                                transactionDescription = fromTransactionDescription.text.toString(),
                                transactionCount = quantity.text.toString()
                            )
                        )
                    },
                    text = stringResource(R.string.search),
                    shape = RoundedCornerShape(10.dp),
                    enabled = uiState.dateRangeError == null
                )

                // Both buttons take weight(1f), so they split the row equally after the 4.dp
                // horizontal padding on each.
                SecondaryButton(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 4.dp)
                        .weight(1f),
                    text = stringResource(R.string.cancel),
                    onClick = onCancelClicked
                )
            }
        }
        JalaliDatePickerSheet(
            sheetState = fromDateSheetState,
            visible = uiState.isVisibleFromDateSheet,
            onSelected = {
                scop.launch {
                    // hide() suspends until the sheet has finished closing. The visibility flag is
                    // cleared and the field is filled only after that.
                    fromDateSheetState.hide()
                    onDismissFromDateSheet()
                    // The field text is year, month and day joined with no separator, each part
                    // formatted to width 2 where asked. For example, 1402/7/5 gives "14020705".
                    // Search strips non-digits with numericOnly() and then calls parsePersianDate,
                    // so this text must stay in a form that parser accepts.
                    val date =
                        "${it.year}${it.month.toFormattedStringWith0(2)}${
                            it.day.toFormattedStringWith0(
                                2
                            )
                        }"
                    // The field is filled before the callback runs, so the caller sees the field
                    // already holding the new date.
                    fromDate.setTextAndPlaceCursorAtEnd(date)
                    // The to-date sheet uses uiState.fromJalaliDate as its minDate, so any change
                    // the caller makes there narrows the to-date range.
                    onSelectedFromDate(it)
                }
            },
            onDismiss = onDismissFromDateSheet,
            selected = uiState.fromJalaliDate,
            // Selectable range: from 20 years ago up to today
            minDate = JalaliDate(date.shYear - 20, date.shMonth, date.shDay),
            maxDate = JalaliDate(date.shYear, date.shMonth, date.shDay),
            limitToRange = true
        )
        // The lower bound is the chosen from-date, or 20 years back if none is set. A from-date
        // picked after an existing to-date is not blocked here; that case is left to
        // uiState.dateRangeError, which disables Search.
        JalaliDatePickerSheet(
            sheetState = toDateSheetState,
            visible = uiState.isVisibleToDateSheet,
            onSelected = {
                scop.launch {
                    toDateSheetState.hide()
                    onDismissToDateSheet()
                    // Same yyyyMMdd text as the from-date field, so both fields go through the
                    // same numericOnly().parsePersianDate() path on Search.
                    val date =
                        "${it.year}${it.month.toFormattedStringWith0(2)}${
                            it.day.toFormattedStringWith0(
                                2
                            )
                        }"
                    toDate.setTextAndPlaceCursorAtEnd(date)
                    onSelectedToDate(it)
                }
            },
            onDismiss = onDismissToDateSheet,
            selected = uiState.toJalaliDate,
            minDate = uiState.fromJalaliDate
                ?: JalaliDate(date.shYear - 20, date.shMonth, date.shDay),
            maxDate = JalaliDate(date.shYear, date.shMonth, date.shDay),
            limitToRange = true
        )
        // As with the date sheets, the quantity field is written only after hide() returns and the
        // visibility flag is cleared.
        NumberPickerSheet(
            sheetState = quantitySheetState,
            visible = uiState.isVisibleQuantitySheet,
            onSelected = {
                scop.launch {
                    quantitySheetState.hide()
                    onDismissQuantitySheet()
                    quantity.setTextAndPlaceCursorAtEnd(it.toFormattedStringWith0())
                }
            },
            onDismiss = onDismissQuantitySheet
        )
    }
}
