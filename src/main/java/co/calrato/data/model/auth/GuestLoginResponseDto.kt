/*
 * Serializable guest-login response body whose only field is the id.
 */
package co.calrato.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class GuestLoginResponseDto(
    val id: String
)
