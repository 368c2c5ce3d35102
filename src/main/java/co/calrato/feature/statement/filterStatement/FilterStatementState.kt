/*
 * Immutable snapshot of the statement filter screen: four bottom-sheet visibility flags, the
 * chosen Jalali date range and transaction type, and a date-range error message that is null while
 * the range is valid.
 */
package co.calrato.feature.statement.filterStatement

import co.calrato.domain.model.statement.TransactionType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

data class FilterStatementState(
    val isVisibleQuantitySheet: Boolean = false,
    val isVisibleFromDateSheet: Boolean = false,
    val isVisibleToDateSheet: Boolean = false,
    val isVisibleTransactionTypeSheet: Boolean = false,
    val fromJalaliDate: JalaliDate? = null,
    val toJalaliDate: JalaliDate? = null,
    val transactionType: TransactionType? = null,
    val dateRangeError: String? = null,
)
