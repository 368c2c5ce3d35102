/*
 * Serializable request body carrying only the OTP string for login verification.
 */
package co.calrato.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class VerifyLoginOtpRequestDto(
    val otp: String
)
