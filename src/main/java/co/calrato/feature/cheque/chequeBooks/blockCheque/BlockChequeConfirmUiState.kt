/*
 * Holds the confirm screen's loading flag, false until a block request starts.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

data class BlockChequeConfirmUiState(val isLoading: Boolean = false)
