/*
 * Serializable eKYC creation result made of a redirect URL, a unique key and a status.
 */
package co.calrato.data.model.ca

import co.calrato.data.model.auth.register.EkycStatusDto
import kotlinx.serialization.Serializable

@Serializable
data class CreateEkycResponseDto(
    val redirectUrl: String,
    val uniqueKey: String,
    val status: EkycStatusDto
)
