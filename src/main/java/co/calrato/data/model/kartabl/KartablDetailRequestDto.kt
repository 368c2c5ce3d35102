/*
 * Serializable request body that carries only the identifier of one kartabl.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class KartablDetailRequestDto(
    val kartablId: String
)
