/*
 * Serializable response model that reads the JSON field "done" into isDone.
 */
package co.calrato.data.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoneResponseDto(
    @SerialName("done")
    val isDone: Boolean,
)
