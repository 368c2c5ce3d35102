/*
 * Serializable body for paying a loan by card, filled by toDto with a dashless card number and a
 * Jalali-converted expiry date.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanPayByCardRequestDto(
    val amount: String,
    val cardNumber: String,
    val channelType: String? = null,
    val cvv2: String,
    val expDate: String,
    val loanNumber: String,
    val paymentType: String,
    val pin: String
)
