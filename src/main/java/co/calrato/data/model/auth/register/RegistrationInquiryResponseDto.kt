/*
 * Decodes a response whose single status field must match a RegistrationStatusDto constant.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationInquiryResponseDto(
    val status: RegistrationStatusDto
)
