/*
 * Serializable set of the three roles a kartabl user can hold.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
enum class KartablRoleDto {
    CREATOR,
    APPROVER,
    EXECUTOR,
}
