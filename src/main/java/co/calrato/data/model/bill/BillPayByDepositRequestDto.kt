/*
 * Serializable payload for paying a bill from a deposit account, confirmed with an OTP.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

@Serializable
data class BillPayByDepositRequestDto(
    val billId: String,
    val depositNumber: String,
    val otp: String,
    val payId: String,
)
