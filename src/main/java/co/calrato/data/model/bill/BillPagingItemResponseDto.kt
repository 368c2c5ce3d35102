/*
 * Holds one bill entry of a paged response, as decoded by kotlinx.serialization.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is absent.
 */
@Serializable
data class BillPagingItemResponseDto(
    val amount: String,
    val billType: String,
    val creationTime: String,
    val id: Int,
    val payId: String,
    val paymentMethod: String,
    val paymentStatus: String,
    val referralNumber: String,
    val sourceNumber: String,
)
