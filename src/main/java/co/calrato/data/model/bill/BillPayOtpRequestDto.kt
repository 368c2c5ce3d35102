/*
 * Serializable request body carrying the amount, destination, pay type and source as strings.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

@Serializable
data class BillPayOtpRequestDto(
    val amount: String,
    val destination: String,
    val payType: String,
    val source: String
)
