/*
 * Decodes a response body whose only field is one token string.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class InitRegisterResponseDto(
    val token: String
)
