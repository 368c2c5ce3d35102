/*
 * Holds the transfer cheque detail screen's state: inquiry data, loading flag, sheet visibility
 * and rejection error.
 */
package co.calrato.feature.cheque.transferCheque.detail

import co.calrato.domain.model.cheque.ChequeInquiryCommon

data class TransferChequeDetailUiState(

    val inquiryTransferResponse: ChequeInquiryCommon? = null,
    val isLoading: Boolean = false,
    val isVisibleSheetState: Boolean = false,
    val rejectTransferError: String? = null,

    )
