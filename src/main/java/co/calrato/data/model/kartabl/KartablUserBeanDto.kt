/*
 * Serializable record of one kartabl user: identity, gender, role, activity flag and optional
 * details of their last action.
 */
package co.calrato.data.model.kartabl

import co.calrato.data.model.types.GenderDto
import kotlinx.serialization.Serializable

/**
 * The three last-action fields may be null.
 */
@Serializable
data class KartablUserBeanDto(
    val activeUser: Boolean,
    val gender: GenderDto,
    val name: String,
    val role: KartablRoleDto,
    val userId: String,
    val lastAction: KartablActionDto?,
    val lastActionDate: String?,
    val lastActionNote: String?
)
