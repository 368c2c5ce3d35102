/*
 * Serializable request naming a kartabl and the users to remove from it.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KartablRemoveUserRequestDto(
    val kartablId: String,
    @SerialName("changeUsers")
    val users: List<KartablUserDto>
)
