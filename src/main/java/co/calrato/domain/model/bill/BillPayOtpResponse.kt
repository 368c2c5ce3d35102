/*
 * Result of a bill-payment OTP request, reduced to one done flag.
 */
package co.calrato.domain.model.bill

data class BillPayOtpResponse(
    val done: Boolean
)
