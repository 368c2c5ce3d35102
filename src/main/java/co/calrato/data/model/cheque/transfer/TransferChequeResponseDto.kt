/*
 * Serializable wire shape of a cheque transfer reply, carrying only a result string.
 */
package co.calrato.data.model.cheque.transfer

import kotlinx.serialization.Serializable

@Serializable
data class TransferChequeResponseDto(
    val result: String
)
