/*
 * Requires a national code, while the deposit, IBAN, mobile and card numbers may each be null.
 */
package co.calrato.domain.model.auth.forgetpassword

data class MatchIdentityRequest(
    val nationalCode: String,
    val depositNumber: String?,
    val ibanNumber: String?,
    val mobile: String?,
    val cardNumber: String?
)
