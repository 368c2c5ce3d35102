/*
 * Serializable request body carrying the billId and payId strings together.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

@Serializable
data class BillInfoRequestDto(
    val billId: String,
    val payId: String
)
