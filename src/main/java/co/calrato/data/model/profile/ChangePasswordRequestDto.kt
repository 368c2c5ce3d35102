/*
 * Serializable pair of current and new password strings; decoding fails if either field is
 * missing.
 */
package co.calrato.data.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequestDto(
    val currentPassword: String,
    val newPassword: String,
)
