/*
 * Request that pairs a sayadId and caller info with chequeHolderChainCif for a chain inquiry.
 */
package co.calrato.domain.model.cheque.transferChain

data class InquiryTransferChainRequest(
    val sayadId: String,
    val callerInfo: CallerInfo,
    val chequeHolderChainCif: String
)
