/*
 * Holds whether the confirm sheet shows and whether an issue call is running.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque

data class ConfirmChequeUiState(
    val isVisibleSheet: Boolean = false,
    val isLoadingService: Boolean = false
)
