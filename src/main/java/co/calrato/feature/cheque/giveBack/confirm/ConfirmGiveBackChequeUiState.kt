/*
 * Holds the confirm screen's sheet visibility and request loading flag.
 */
package co.calrato.feature.cheque.giveBack.confirm

data class ConfirmGiveBackChequeUiState(
    val isVisibleSheet: Boolean = false,
    val isLoadingService: Boolean = false,
)
