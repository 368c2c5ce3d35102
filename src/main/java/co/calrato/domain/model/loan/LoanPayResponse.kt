/*
 * Holds the result of a loan payment (amount, loan number, date, status and tracking number), each
 * as a string.
 */
package co.calrato.domain.model.loan

data class LoanPayResponse(
    val amount: String,
    val loanNumber: String,
    val paymentDate: String,
    val paymentStatus: String,
    val trackingNumber: String
)
