/*
 * Carries a deposit number, the otp value, and the bill and pay ids needed to pay a bill from a
 * deposit.
 */
package co.calrato.domain.model.bill

data class BillPayByDepositRequest(
    val billId: String,
    val depositNumber: String,
    val otp: String,
    val payId: String
)
