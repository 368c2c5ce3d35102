/*
 * Describes one user entry decoded from JSON, with identity, gender, role and last-action details.
 */
package co.calrato.data.model.kartabl

import co.calrato.data.model.types.GenderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key activeUser fills isActiveUser, and missing lastAction fields decode to null.
 */
@Serializable
data class KartablAssignUserResponseDto(
    val userId: String,
    val name: String,
    @SerialName("activeUser")
    val isActiveUser: Boolean,
    val gender: GenderDto,
    val role: KartablRoleDto,
    val lastAction: String? = null,
    val lastActionDate: String? = null,
    val lastActionNote: String? = null
)
