/*
 * Serializable request body for verifying a guest login; all four fields are non-null strings.
 */
package co.calrato.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class VerifyGuestLoginRequestDto (
    val code: String,
    val id: String,
    val mobileNumber: String,
    val nationalCode: String
)
