/*
 * Holds a nullable redirect URL, a unique key and an EkycStatus value.
 */
package co.calrato.domain.model.auth.register

data class AuthenticateResponse(
    val redirectUrl: String?,
    val uniqueKey: String,
    val status: EkycStatus
)
