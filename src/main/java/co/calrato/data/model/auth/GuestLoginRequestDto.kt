/*
 * Serializable guest-login request body holding the mobile number and national code.
 */
package co.calrato.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class GuestLoginRequestDto(
    val mobileNumber: String,
    val nationalCode: String
)
