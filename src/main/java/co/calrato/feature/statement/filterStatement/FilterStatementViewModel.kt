/*
 * Holds the statement filter screen's state: which of four bottom sheets are open, the chosen
 * Jalali dates and transaction type, and a date-range error. showSheet and hideSheet flip one
 * visibility flag chosen by SheetEnum. Each date change recomputes the error against the other
 * stored date inside the same atomic update. Free-text inputs sit in separate TextFieldState
 * fields outside the state flow.
 */
package co.calrato.feature.statement.filterStatement

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import co.calrato.domain.model.statement.TransactionType
import co.calrato.feature.statement.FilterStatementScreen
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FilterStatementViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Every change goes through update, which applies each copy atomically, so back-to-back calls
     * don't drop each other's fields.
     */
    private val _uiState = MutableStateFlow(FilterStatementState())
    val uiState: StateFlow<FilterStatementState>
        get() = _uiState.asStateFlow()

    /**
     * Text inputs live here rather than in FilterStatementState, so typing never emits a new
     * uiState value.
     */
    val fromDate = TextFieldState()
    val toDate = TextFieldState()
    val fromTransactionDescription = TextFieldState()
    val quantity = TextFieldState()
    val payId = TextFieldState()
    val billId = TextFieldState()
    /**
     * Separate from uiState.transactionType, which only onChangeTransactionType sets; nothing here
     * keeps the two in step.
     */
    val transactionType = TextFieldState()
    val fromAmount = TextFieldState()
    val toAmount = TextFieldState()

    /**
     * Read once at construction from the navigation arguments; toRoute needs the saved state to
     * hold a FilterStatementScreen route.
     */
    val isCard: Boolean = savedStateHandle.toRoute<FilterStatementScreen>().isCard

    /**
     * Sets only the flag for the given sheet and leaves the others as they are, so more than one
     * sheet can be marked visible at once.
     */
    fun showSheet(sheetEnum: SheetEnum) {
        when (sheetEnum) {
            SheetEnum.DATE_PICKER_FROM -> {
                _uiState.update { it.copy(isVisibleFromDateSheet = true) }
            }

            SheetEnum.DATE_PICKER_TO -> {
                _uiState.update { it.copy(isVisibleToDateSheet = true) }
            }

            SheetEnum.QUANTITY_SELECTOR -> {
                _uiState.update { it.copy(isVisibleQuantitySheet = true) }
            }

            SheetEnum.TRANSACTION_TYPE -> {
                _uiState.update { it.copy(isVisibleTransactionTypeSheet = true) }
            }
        }
    }

    /**
     * Hiding a sheet that is already hidden yields an equal state, so StateFlow emits nothing.
     */
    fun hideSheet(sheetEnum: SheetEnum) {
        when (sheetEnum) {
            SheetEnum.DATE_PICKER_FROM -> {
                _uiState.update { it.copy(isVisibleFromDateSheet = false) }
            }

            SheetEnum.DATE_PICKER_TO -> {
                _uiState.update { it.copy(isVisibleToDateSheet = false) }
            }

            SheetEnum.QUANTITY_SELECTOR -> {
                _uiState.update { it.copy(isVisibleQuantitySheet = false) }
            }

            SheetEnum.TRANSACTION_TYPE -> {
                _uiState.update { it.copy(isVisibleTransactionTypeSheet = false) }
            }
        }
    }

    fun onChangeFromJalaliDate(jalaliDate: JalaliDate) {
        _uiState.update {
            // The error is computed from the stored to date in the same update, so it always
            // matches the saved pair; the from date is kept even when the range is invalid.
            val error = calculateDateRangeError(jalaliDate, it.toJalaliDate)
            it.copy(fromJalaliDate = jalaliDate, dateRangeError = error)
        }
    }

    fun onChangeToJalaliDate(jalaliDate: JalaliDate) {
        _uiState.update {
            // The error clears as soon as the new to date makes the range valid again.
            val error = calculateDateRangeError(it.fromJalaliDate, jalaliDate)
            it.copy(toJalaliDate = jalaliDate, dateRangeError = error)
        }
    }

    /**
     * Returns null when either date is missing, so a half-filled range shows no error; equal dates
     * also count as valid.
     */
    private fun calculateDateRangeError(from: JalaliDate?, to: JalaliDate?): String? {
        if (from != null && to != null) {
            // Packs the date into one comparable number: 1402/12/05 gives 14021205 and 1403/01/01
            // gives 14030101, so from > to means the start is later. This depends on month and day
            // staying below 100.
            val fromValue = from.year * 10000 + from.month * 100 + from.day
            val toValue = to.year * 10000 + to.month * 100 + to.day
            return if (fromValue > toValue) "تاریخ شروع نمی\u200cتواند بیشتر از تاریخ پایان باشد" else null
        }
        return null
    }

    /**
     * Only stores the choice; the transaction type sheet stays open until hideSheet is called.
     */
    fun onChangeTransactionType(type: TransactionType) {
        _uiState.update { it.copy(transactionType = type) }
    }
}
