/*
 * Carries card details, the otp value, and the bill and pay ids needed to pay a bill by card.
 */
package co.calrato.domain.model.bill

data class BillPayByCardRequest(
    val billId: String,
    val cardNumber: String,
    val cvv2: String,
    val expiryDate: String,
    val otp: String,
    val payId: String
)
