/*
 * Serializable wrapper holding one kartablId string, decoded with kotlinx.serialization.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.Serializable

@Serializable
data class KartablTransferResultDto(
    val kartablId: String
)
