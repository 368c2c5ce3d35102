/*
 * Holds an optional holder inquiry response and Sayad id error text; null means neither is set
 * yet.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderResponse

data class AcceptRejectChequeSharedUiState(
    val inquiryHolderResponse: SayadInquiryHolderResponse? = null,
    val sayadIdError: String? = null,
)
