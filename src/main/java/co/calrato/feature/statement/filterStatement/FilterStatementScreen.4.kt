package co.calrato.feature.statement.filterStatement

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.SheetState
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
internal fun FilterDepositStatementStateLessLambda79Lambda66Lambda65Lambda64Lambda63(
    numberState: TextFieldState,
    fromDateState: TextFieldState,
    filterState: FilterStatementState,
    toDateState: TextFieldState,
    descriptionState: TextFieldState,
    onResult: (FilterStatementResult) -> Unit,
) {
    // Blank, non-numeric or out-of-range text yields a null number, which is read as no count
    // filter.
    onResult(
        FilterStatementResult(
            number = numberState.text.toString().toIntOrNull(),
            fromDate = if (fromDateState.text.isEmpty()) {
                null
            } else {
                // The date comes from filterState, not from the field text; the text only decides
                // whether a date is sent, so a cleared field gives null even if filterState still
                // holds a date.
                filterState.fromJalaliDate
            },
            toDate = if (toDateState.text.isEmpty()) {
                null
            } else {
                filterState.toJalaliDate
            },
            description = if (descriptionState.text.isEmpty()) {
                null
            } else {
                // Kept as typed, without trimming, so whitespace-only text is still sent.
                descriptionState.text.toString()
            }
        )
    )
}

private fun FilterDepositStatementStateLessLambda79Lambda70Lambda69(
    onDateSelected: (JalaliDate) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onHidden: () -> Unit,
    dateState: TextFieldState,
    jalaliDate: JalaliDate,
) {
    // The picked date is forwarded at once, before the sheet starts hiding.
    onDateSelected(jalaliDate)
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion { cause ->
        FilterDepositStatementStateLessLambda79Lambda70Lambda69Lambda68(onHidden, dateState, jalaliDate, cause)
    }
}

private fun FilterDepositStatementStateLessLambda79Lambda70Lambda69Lambda68(
    onHidden: () -> Unit,
    dateState: TextFieldState,
    date: JalaliDate,
    cause: Throwable?,
) {
    // invokeOnCompletion also runs when the hide is cancelled or fails, so onHidden and the field
    // update happen whatever the cause.
    onHidden()
    // Replaces the whole text, from 0 to its current length, so earlier input never remains.
    dateState.edit { replace(0, length, date.toString()) }
}

private fun FilterDepositStatementStateLessLambda79Lambda74Lambda73(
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
        FilterDepositStatementStateLessLambda79Lambda74Lambda73Lambda72(onHidden, dateState, jalaliDate, cause)
    }
}

private fun FilterDepositStatementStateLessLambda79Lambda74Lambda73Lambda72(
    onHidden: () -> Unit,
    dateState: TextFieldState,
    date: JalaliDate,
    cause: Throwable?,
) {
    onHidden()
    dateState.edit { replace(0, length, date.toString()) }
}

private fun FilterDepositStatementStateLessLambda79Lambda78Lambda77(
    scope: CoroutineScope,
    sheetState: SheetState,
    onHidden: () -> Unit,
    numberState: TextFieldState,
    number: Int,
) {
    // Unlike the date pickers, a picked count is not forwarded here; only the field changes, after
    // the sheet hides.
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion { cause ->
        FilterDepositStatementStateLessLambda79Lambda78Lambda77Lambda76(onHidden, numberState, number, cause)
    }
}

private fun FilterDepositStatementStateLessLambda79Lambda78Lambda77Lambda76(
    onHidden: () -> Unit,
    numberState: TextFieldState,
    number: Int,
    cause: Throwable?,
) {
    onHidden()
    numberState.edit { replace(0, length, number.toString()) }
}
