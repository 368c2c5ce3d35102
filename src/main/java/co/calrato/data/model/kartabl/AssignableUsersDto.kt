/*
 * Serializable record of an assignable user, including gender and role.
 */
package co.calrato.data.model.kartabl

import co.calrato.data.model.types.GenderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized form uses the key activeUser for isActiveUser.
 */
@Serializable
data class AssignableUsersDto(
    val userId: String,
    val name: String,
    @SerialName("activeUser") val isActiveUser: Boolean,
    val gender: GenderDto,
    val role: KartablRoleDto,
)
