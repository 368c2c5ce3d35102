/*
 * Serializable reply to a transfer rejection, which holds only one result string.
 */
package co.calrato.data.model.cheque.transfer

import kotlinx.serialization.Serializable

@Serializable
data class RejectTransferChequeResponseDto(
    val result: String
)
