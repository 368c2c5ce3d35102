/*
 * Wraps a single non-null card number string.
 */
package co.calrato.domain.model.auth.forgetpassword

data class VerificationCardOtpRequest(
    val cardNumber: String
)
