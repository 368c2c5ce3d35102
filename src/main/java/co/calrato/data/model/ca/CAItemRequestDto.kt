/*
 * Serializable paging request holding the page number, page size and user id.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class CAItemRequestDto(
    val page: Int,
    val pageSize: Int,
    val userId: Long,
)
