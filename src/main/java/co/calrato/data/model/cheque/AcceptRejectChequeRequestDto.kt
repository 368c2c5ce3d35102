/*
 * Serializable request body that carries just one string field, sayadId.
 */
package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

@Serializable
data class AcceptRejectChequeRequestDto(
    val sayadId: String
)
