/*
 * Serializable paging request body carrying a page number and a page size.
 */
package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

@Serializable
data class ProvincesListRequestDto(
    val page: Int,
    val pageSize: Int
)
