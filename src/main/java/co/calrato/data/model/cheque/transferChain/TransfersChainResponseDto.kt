/*
 * Serializable response body carrying a list of transfer-chain item records.
 */
package co.calrato.data.model.cheque.transferChain

import kotlinx.serialization.Serializable

@Serializable
data class TransfersChainResponseDto(val chain: List<TransfersChainItemDto>)
