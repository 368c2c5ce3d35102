/*
 * Serializable authentication response with a nullable redirectUrl, a required uniqueKey and an
 * EkycStatusDto status.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticateResponseDto(
    val redirectUrl: String?,
    val uniqueKey: String,
    val status: EkycStatusDto,
)
