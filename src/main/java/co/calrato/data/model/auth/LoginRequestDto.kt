/*
 * Serializable login request body carrying the username, password and device id.
 */
package co.calrato.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestDto(
    val username: String,
    val password: String,
    val deviceId: String
)
