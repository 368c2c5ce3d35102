/*
 * Holds the reasons shown in the sheet and whether they are loading.
 */
package co.calrato.moneytransfer.sheet.reasons

import co.calrato.moneytransfer.TransactionReasonModel

data class ReasonsSheetUiState(
    val transactionReasons: List<TransactionReasonModel> = emptyList(),
    val isLoading: Boolean = false
)
