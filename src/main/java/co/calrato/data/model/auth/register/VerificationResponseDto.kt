/*
 * Serializable verification result; when the "verified" key is absent, isVerified defaults to
 * true.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerificationResponseDto(
    val username: String,
    @SerialName("verified")
    val isVerified: Boolean = true,
    val ipg: VerificationIpg
)
