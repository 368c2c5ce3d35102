/*
 * Holds whether the date bottom sheet is visible, hidden by default.
 */
package co.calrato.feature.cheque.addCheque.addChequeDetail

data class AddChequeDetailUiState(
    val isVisibleDateSheet: Boolean = false
)
