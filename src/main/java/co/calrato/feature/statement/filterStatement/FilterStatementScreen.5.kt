package co.calrato.feature.statement.filterStatement

import androidx.compose.foundation.background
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.core.persiandate.PersianDate
import co.calrato.domain.model.statement.TransactionType
import co.calrato.feature.statement.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerSheet
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.AmountInputText
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
    val amountRangeLabel = "بازه مبلغ"
    val amountFromLabel = "از مبلغ"
    val amountToLabel = "تا مبلغ"
    val timeRangeLabel = "بازه زمانی"
    val operationTypeLabel = "نوع عملیات"
    val selectTypeOfTransactionLabel = "انتخاب نوع عملیات"
    val paymentIdLabel = "شناسه پرداخت"

    // The scroll sits on the outer Box so the whole card scrolls as one. imePadding on the inner
    // Column adds space for the keyboard, which lets the lower identifier fields be scrolled above
    // it.
    Box(
        modifier = modifier
            .padding(contentPaddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        // The padding is applied before the background, so the 16dp margin stays outside the
        // rounded card instead of being filled with its color.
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

            // The amount fields may show grouping commas. Those commas are stripped only when the
            // search result is built.
            AmountInputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                state = fromAmountFieldState,
                enabled = true,
                readOnly = false,
                label = amountFromLabel
            )

            AmountInputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                state = toAmountFieldState,
                enabled = true,
                readOnly = false,
                label = amountToLabel
            )

            Bold14(
                text = timeRangeLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )

            // The date fields open a sheet on click. Their text is written only by the sheet's
            // onSelected, as the string form of the chosen JalaliDate.
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                state = fromDate,
                label = stringResource(R.string.from_date),
                icon = painterResource(ResourcesR.drawable.ic_calendar),
                onClick = onShowFromDateSheet
            )

            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                state = toDate,
                label = stringResource(R.string.to_date),
                icon = painterResource(ResourcesR.drawable.ic_calendar),
                onClick = onShowToDateSheet
            )

            // The error text comes from uiState, not from this composable. The search button's
            // enabled state is tied to the same null check.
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

            // This field shows the selected transaction type. Its text is kept in the
            // transitionType state, which is passed in by the caller.
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                state = transitionType,
                label = selectTypeOfTransactionLabel,
                icon = painterResource(ResourcesR.drawable.ic_arrow_down),
                onClick = { onShowPersonalityTypeSheet() }
            )

            Bold14(
                text = paymentIdLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )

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

            // Each button takes weight 1f, so the two split the row equally. Each also gets 4dp of
            // horizontal padding, which leaves an 8dp gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 32.dp)
            ) {
                // Search stays disabled while uiState reports a date range error, so a result is
                // never built from an invalid range.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    onClick = {
                        onConfirmClicked(
                            FilterStatementResult(
                                amountRange = AmountRange(
                                    from = fromAmountFieldState.text.toString().replace(",", ""),
                                    to = toAmountFieldState.text.toString().replace(",", "")
                                ),
                                dateRange = DateRange(
                                    fromDate = fromDate.text.toString(),
                                    toDate = toDate.text.toString(),
                                    fromJalaliDate = uiState.fromJalaliDate,
                                    toJalaliDate = uiState.toJalaliDate,
                                ),
                                state = quantity.text.toString(),
                                fromTransactionDescription = fromTransactionDescription.text.toString(),
                                payId = payIdState.text.toString(),
                                billId = billIdState.text.toString(),
                            )
                        )
                    },
                    text = stringResource(R.string.search),
                    shape = RoundedCornerShape(10.dp),
                    enabled = uiState.dateRangeError == null
                )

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

    // Today's date is captured once, on first composition, and reused as the picker bounds until
    // this composable leaves the composition, so an open screen keeps the old day after midnight.
    val jalaliToday = remember { PersianDate(System.currentTimeMillis()) }
    // The from-date picker allows the 20 years up to today. For example, if today is 1403/05/10,
    // the range is 1383/05/10 to 1403/05/10. Future dates cannot be picked.
    JalaliDatePickerSheet(
        state = fromDateSheetState,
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
        selected = uiState.fromJalaliDate,
        onSelected = {
            onSelectedFromDate(it)
            scop.launch { fromDateSheetState.hide() }.invokeOnCompletion {
                // The dismiss callback runs only after the hide animation ends. invokeOnCompletion
                // also fires if the coroutine is cancelled, so the visibility flag is still
                // cleared. The field text is set right away and does not wait for the animation.
                onDismissFromDateSheet()
            }
            fromDate.setTextAndPlaceCursorAtEnd(text = it.toString())
        },
        onDismiss = onDismissFromDateSheet,
        isRtl = true,
    )

    // The to-date picker's lower bound follows the chosen from-date, so a to-date earlier than the
    // from-date cannot be picked. Until a from-date is chosen, the lower bound falls back to 20
    // years before today. The upper bound is always today.
    JalaliDatePickerSheet(
        state = toDateSheetState,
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
        selected = uiState.toJalaliDate,
        onSelected = {
            onSelectedToDate(it)
            scop.launch { toDateSheetState.hide() }.invokeOnCompletion {
                // Same ordering as the from-date sheet: the sheet hides first, then the dismiss
                // callback clears the visibility flag, even if the hide is cancelled.
                onDismissToDateSheet()
            }
            toDate.setTextAndPlaceCursorAtEnd(text = it.toString())
        },
        onDismiss = onDismissToDateSheet,
        isRtl = true,
    )

    TransactionTypeSheet(
        state = transactionTypeSheetState,
        isVisible = isVisibleTransactionTypeSheet,
        onDismiss = onDismissedTransactionTypeSheet,
        onSelected = {
            onSelectTransactionType(it)
            scop.launch {
                // Hides the transaction type sheet before reporting dismissal, the same way the
                // date sheets do. Unlike them, its visibility comes from a parameter, not from
                // uiState.
                transactionTypeSheetState.hide()
            }.invokeOnCompletion {
                onDismissedTransactionTypeSheet()
            }
        }
    )
}
