/*
 * Serializable record of a login response, carrying user profile details, session and
 * refresh-token identifiers with their expiration dates, and password-expiration data.
 */
package co.calrato.data.model.auth.cardlogin

import co.calrato.data.model.types.GenderDto
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization requires every key when decoding; only name
 * must also be non-null.
 */
@Serializable
data class LoginResult(
    val name: String,
    val foreignName: String?,
    val title: String?,
    val gender: GenderDto?,
    val mobile: String?,
    val email: String?,
    val temporarySessionId: String?,
    val lastLoginTime: String?,
    val refreshToken: String?,
    val userIsNew: Boolean?,
    val code: String?,
    val cif: String?,
    val sessionId: String?,
    val sessionExpirationDate: String?,
    val refreshTokenExpirationDate: String?,
    val passwordExpirationBean: PasswordExpirationBean?,
)
