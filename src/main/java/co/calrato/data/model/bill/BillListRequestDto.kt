/*
 * Serializable paged bill-list request; the page defaults to 0 and the page size to 50.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

@Serializable
data class BillListRequestDto(
    val page: Int = 0,
    val pageSize: Int = 50,
    val billType: String,
)
