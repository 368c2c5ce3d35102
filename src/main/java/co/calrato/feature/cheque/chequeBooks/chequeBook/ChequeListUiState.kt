/*
 * Immutable snapshot of the cheque-book list screen, covering loading, balance, fetched books, the
 * selected book and sheet visibility.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import co.calrato.domain.model.cheque.ChequeBookResponse

/**
 * Defaults form an idle state with nothing selected and every sheet hidden.
 */
data class ChequeListUiState(
    val isLoading: Boolean = false,
    val balance: Long = 0L,
    val isVisibleDepositsSheet: Boolean = false,
    val chequeList: List<ChequeBookResponse> = listOf(),
    val selectedChequeBook: ChequeBookResponse? = null,
    val isVisibleChequeBookMoreSheet: Boolean = false,
    val isVisibleChequeBookDetailSheet: Boolean = false,
)
