/*
 * Request body for a bill-payment OTP: amount, source, destination and payment type.
 */
package co.calrato.domain.model.bill

data class BillPayOtpRequest(
    val amount: String,
    val source: String,
    val destination: String,
    val payType: BillPayType
)
