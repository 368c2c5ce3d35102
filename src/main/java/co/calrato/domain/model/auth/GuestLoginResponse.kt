package co.calrato.domain.model.auth

/**
 * The id the server gives a guest login; the verify step sends it back with the OTP.
 */
data class GuestLoginResponse(
    val id: String
)
