/*
 * Groups a card number, CVV2, expiry month and year, and OTP, all as strings.
 */
package co.calrato.domain.model.auth.forgetpassword

data class LoginByCardRequest(
    val cvv2: String,
    val expMonth: String,
    val expYear: String,
    val cardNumber: String,
    val otp: String
)
