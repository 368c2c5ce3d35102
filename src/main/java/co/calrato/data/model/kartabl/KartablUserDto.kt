/*
 * Serializable pairing of a user id with a KartablRoleDto role.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class KartablUserDto(
    val userId: String,
    val userRole: KartablRoleDto,

    )
