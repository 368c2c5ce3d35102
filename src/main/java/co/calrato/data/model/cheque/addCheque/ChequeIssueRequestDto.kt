/*
 * Serializable body of a cheque issue request, where only amount and description may be null.
 */
package co.calrato.data.model.cheque.addCheque

import kotlinx.serialization.Serializable

@Serializable
data class ChequeIssueRequestDto(
    val amount: Double?,
    val description: String?,
    val dueDate: String,
    val receivers: List<ReceiverDto>,
    val sayadId: String
)
