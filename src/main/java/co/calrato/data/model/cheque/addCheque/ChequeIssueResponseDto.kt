/*
 * Serializable reply to a cheque issue call, where both the done flag and the id may be null.
 */
package co.calrato.data.model.cheque.addCheque

import kotlinx.serialization.Serializable

@Serializable
data class ChequeIssueResponseDto(
    val done : Boolean?,
    val id : Int?
)
