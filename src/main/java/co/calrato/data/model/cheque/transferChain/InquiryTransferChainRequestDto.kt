/*
 * Serializable request body for a cheque transfer-chain inquiry, filled from the domain request by
 * toDto.
 */
package co.calrato.data.model.cheque.transferChain

import kotlinx.serialization.Serializable

@Serializable
data class InquiryTransferChainRequestDto(
    val sayadId: String,
    val callerInfo: CallerInfoDto,
    val chequeHolderChainCif: String,
)
