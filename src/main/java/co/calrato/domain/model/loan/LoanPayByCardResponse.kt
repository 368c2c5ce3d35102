/*
 * Holds the outcome of a card loan payment (amount, loan number, date, status and tracking
 * number), each kept as a string.
 */
package co.calrato.domain.model.loan

data class LoanPayByCardResponse(
    val amount: String,
    val loanNumber: String,
    val paymentDate: String,
    val paymentStatus: String,
    val trackingNumber: String
)
