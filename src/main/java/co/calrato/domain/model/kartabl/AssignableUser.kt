/*
 * Describes a user by id, active flag, full name and role.
 */
package co.calrato.domain.model.kartabl

data class AssignableUser(
    val userId: String,
    val isActive: Boolean,
    val fullName: String,
    val role: KartablUserRole
)
