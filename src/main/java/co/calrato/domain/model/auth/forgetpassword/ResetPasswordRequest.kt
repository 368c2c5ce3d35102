/*
 * Pairs a ticket string with the new password to set.
 */
package co.calrato.domain.model.auth.forgetpassword

data class ResetPasswordRequest(
    val ticket: String,
    val newPassword: String
)
