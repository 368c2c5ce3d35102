/*
 * Bundles a loan payment request; amount is a Double and the other fields are strings.
 */
package co.calrato.domain.model.loan

data class PayLoanOtpRequest(
    val amount: Double,
    val loanNumber: String,
    val source: String,
    val payType: String,
)
