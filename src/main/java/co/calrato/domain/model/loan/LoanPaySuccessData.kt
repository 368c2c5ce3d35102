/*
 * Groups the same five string fields as the payment responses: amount, loan number, payment date,
 * status and tracking number.
 */
package co.calrato.domain.model.loan

data class LoanPaySuccessData(
    val amount: String,
    val loanNumber: String,
    val paymentDate: String,
    val paymentStatus: String,
    val trackingNumber: String
)
