/*
 * Serializable payload for paying a bill by card, carrying the card details, OTP and pay id.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

@Serializable
data class BillPayByCardRequestDto(
    val billId: String,
    val cardNumber: String,
    val cvv2: String,
    val expiryDate: String,
    val otp: String,
    val payId: String,
)
