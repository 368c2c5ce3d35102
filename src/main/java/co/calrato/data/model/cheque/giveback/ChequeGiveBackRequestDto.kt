/*
 * Serializable give-back request body holding a description and a sayadId.
 */
package co.calrato.data.model.cheque.giveback

import kotlinx.serialization.Serializable

@Serializable
data class ChequeGiveBackRequestDto(
    val description: String,
    val sayadId: String
)
