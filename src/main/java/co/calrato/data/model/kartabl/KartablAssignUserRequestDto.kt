/*
 * Serializable request naming a kartabl id and a user list, written to JSON under the key
 * changeUsers.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KartablAssignUserRequestDto(
    val kartablId: String,
    @SerialName("changeUsers")
    val users: List<KartablUserDto>
)
