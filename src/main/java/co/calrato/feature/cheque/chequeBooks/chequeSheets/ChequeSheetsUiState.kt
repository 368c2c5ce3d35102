/*
 * Holds one immutable snapshot of the cheque sheet screen: the filtered sheets, the chosen status
 * filter, the loading flag, the selected sheet and which bottom sheets are visible.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets

import co.calrato.domain.model.cheque.ChequeSheetsResponse

data class ChequeSheetsUiState(
    val chequeSheets: List<ChequeSheetsResponse> = listOf(),
    val selectedChequeStatus: ChequeSheetViewStatus = ChequeSheetViewStatus.ALL,
    val isLoadingChequeSheets: Boolean = false,
    val selectedChequeSheet: ChequeSheetsResponse? = null,
    val isVisibleChequeSheetMore: Boolean = false,
    val isVisibleChequeSheetDetailSheet: Boolean = false,
)
