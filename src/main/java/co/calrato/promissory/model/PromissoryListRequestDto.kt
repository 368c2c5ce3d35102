/*
 * Serializable paged list request with page, page size and a RoleDto value.
 */
package co.calrato.promissory.model

import kotlinx.serialization.Serializable

@Serializable
data class PromissoryListRequestDto(
    val page: Int,
    val pageSize: Int,
    val role: RoleDto
)
