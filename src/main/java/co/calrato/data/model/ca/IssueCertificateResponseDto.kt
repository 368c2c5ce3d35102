/*
 * Serializable response body with one certificate string; as a plain class rather than a data
 * class, its instances compare by identity.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
class IssueCertificateResponseDto(
    val certificate: String,
)
