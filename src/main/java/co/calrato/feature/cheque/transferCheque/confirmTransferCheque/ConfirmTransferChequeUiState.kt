/*
 * Immutable screen state: whether the bottom sheet shows and whether a transfer call is running.
 */
package co.calrato.feature.cheque.transferCheque.confirmTransferCheque

data class ConfirmTransferChequeUiState(
    val isVisibleSheet: Boolean=false,
    val isLoadingService : Boolean=false
)
