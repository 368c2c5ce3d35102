/*
 * Serializable request body that pairs a kartabl id with a free-text note.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class KartablActionRequestDto(
    val kartablId:String,
    val note:String,
)
