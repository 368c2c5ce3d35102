/*
 * Carries the inputs for paying a loan by card (amount, card number, cvv2, expiry date, PIN and
 * payment type), all as strings.
 */
package co.calrato.domain.model.loan

data class LoanPayByCardRequest(
    val amount: String,
    val cardNumber: String,
    val cvv2: String,
    val expDate: String,
    val loanNumber: String,
    val paymentType: String,
    val pin: String
)
