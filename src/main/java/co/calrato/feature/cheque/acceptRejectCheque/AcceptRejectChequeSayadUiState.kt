/*
 * Holds one loading flag, which the view model toggles around each holder inquiry.
 */
package co.calrato.feature.cheque.acceptRejectCheque

data class AcceptRejectChequeSayadUiState(
    val isLoading: Boolean = false,
)
