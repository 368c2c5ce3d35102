/*
 * Login credentials plus an optional Firebase token, which may be null.
 */
package co.calrato.domain.model.auth

data class LoginRequest(
    val username: String,
    val password: String,
    val firebaseToken: String?
)
