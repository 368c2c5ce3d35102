/*
 * Carries a loan payment request with its amount, customDepositNumber, otp and payment type, all
 * stored as plain strings.
 */
package co.calrato.domain.model.loan

data class LoanPayRequest(
    val amount: String,
    val customDepositNumber: String,
    val loanNumber: String,
    val otp: String,
    val paymentType: String
)
