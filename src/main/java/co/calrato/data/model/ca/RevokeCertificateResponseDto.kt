/*
 * Deserialized revoke response, copied field for field into RevokeCertificateResult.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class RevokeCertificateResponseDto(
    val done: Boolean,
    val id: Long
)
