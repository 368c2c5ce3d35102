package co.calrato.data.model.cheque.transferChain

import kotlinx.serialization.Serializable

@Serializable
data class TransfersChainItemDto(
    val role: String,
    val customers: List<ChainCustomerDto>,
)
