/*
 * Holds the single boolean done flag of a loan payment OTP reply.
 */
package co.calrato.domain.model.loan

data class PayLoanOtpResponse(
    val done: Boolean
)
