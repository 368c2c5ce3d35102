/*
 * Serializable reply holding a required token and expiry plus two nullable identifiers.
 */
package co.calrato.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class VerifyGuestLoginResponseDto(
    val mobileNumber: String?,
    val nationalCode: String?,
    val token: String,
    val tokenExpiry: String,
)
