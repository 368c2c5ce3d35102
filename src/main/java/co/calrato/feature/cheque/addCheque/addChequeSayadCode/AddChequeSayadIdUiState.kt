/*
 * Screen state for Sayad ID entry: only a loading flag, off by default.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode

data class AddChequeSayadIdUiState(
    val loading: Boolean = false
)
