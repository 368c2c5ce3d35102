/*
 * Screen state: loading flag, type sheet visibility and the chosen block type.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

data class BlockChequeUiState(
    val isLoading: Boolean = false,
    val isVisibleChequeTypeSheet: Boolean = false,
    val selectedType: ChequeBlockType? = null
)
