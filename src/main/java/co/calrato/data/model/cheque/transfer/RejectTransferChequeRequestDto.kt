/*
 * Serializable request body that names a cheque by sayadId and adds a description for rejecting
 * its transfer.
 */
package co.calrato.data.model.cheque.transfer

import kotlinx.serialization.Serializable

@Serializable
data class RejectTransferChequeRequestDto(
    val description: String,
    val sayadId: String
)
