/*
 * Serializable response with a required done flag and an id that is null when absent from the
 * JSON.
 */
package co.calrato.data.model.card

import kotlinx.serialization.Serializable

@Serializable
data class SetFirstPinResponseDto(
    val done: Boolean,
    val id: String? = null
)
