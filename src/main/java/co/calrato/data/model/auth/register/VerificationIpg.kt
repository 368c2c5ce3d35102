/*
 * Registration payment data decoded by kotlinx.serialization; every field except hasPayment is
 * nullable, so JSON nulls decode cleanly.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class VerificationIpg(
    val hasPayment: Boolean,
    val amount: Double?,
    val wage: Double?,
    val tax: Double?,
    val ipgUrl: String?,
    val ipgToken: String?,
    val ipgTokenValidationTime: String?
)
