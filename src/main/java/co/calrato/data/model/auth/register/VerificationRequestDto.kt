/*
 * Serializable request body whose only field is the otp string.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class VerificationRequestDto(val otp: String)
