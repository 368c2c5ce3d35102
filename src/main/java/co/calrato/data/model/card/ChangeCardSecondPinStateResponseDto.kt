/*
 * Serializable response body whose JSON key "done" maps to isDone, beside an integer id.
 */
package co.calrato.data.model.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeCardSecondPinStateResponseDto(
    @SerialName("done")
    val isDone: Boolean,
    val id: Int
)
