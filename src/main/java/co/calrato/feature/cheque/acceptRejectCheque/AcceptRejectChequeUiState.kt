/*
 * Keeps separate loading flags for the accept/reject action and the inquiry, and whether each
 * sheet shows.
 */
package co.calrato.feature.cheque.acceptRejectCheque

data class AcceptRejectChequeUiState(
    val isLoadingAcceptReject: Boolean = false,
    val isLoadingInquiry: Boolean = false,
    val isVisibleAcceptSheet: Boolean = false,
    val isVisibleRejectSheet: Boolean = false,
)
