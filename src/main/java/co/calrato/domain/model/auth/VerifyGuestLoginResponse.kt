/*
 * Holds a mobile number, national code, token and token expiry, all as strings.
 */
package co.calrato.domain.model.auth

data class VerifyGuestLoginResponse(
    val mobileNumber: String,
    val nationalCode: String,
    val token: String,
    val tokenExpiry: String
)
