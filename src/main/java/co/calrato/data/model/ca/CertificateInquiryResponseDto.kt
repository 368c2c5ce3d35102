/*
 * Wraps a single OptStatusDto status in a kotlinx-serializable certificate inquiry reply.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class CertificateInquiryResponseDto(
    val status: OptStatusDto
)
