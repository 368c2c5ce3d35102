/*
 * Serializable record of one user in a kartabl response, holding identity, activity flag, gender,
 * role and optional details of the user's most recent action.
 */
package co.calrato.data.model.kartabl

import co.calrato.data.model.types.GenderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key activeUser maps to isActiveUser, and the three last-action fields default to null,
 * so they may be absent from the payload.
 */
@Serializable
data class KartablRemoveUserResponseDto(
    val userId: String,
    val name: String,
    @SerialName("activeUser") val isActiveUser: Boolean,
    val gender: GenderDto,
    val role: KartablRoleDto,
    val lastAction: KartablActionDto? = null,
    val lastActionDate: String? = null,
    val lastActionNote: String? = null,
)
