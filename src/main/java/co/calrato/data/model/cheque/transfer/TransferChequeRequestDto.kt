/*
 * Serializable transfer request that pairs a sayadId and description with a list of ReceiverDto
 * entries from the addCheque model package.
 */
package co.calrato.data.model.cheque.transfer

import co.calrato.data.model.cheque.addCheque.ReceiverDto
import kotlinx.serialization.Serializable

@Serializable
data class TransferChequeRequestDto(
    val description: String,
    val receivers: List<ReceiverDto>,
    val sayadId: String
)
