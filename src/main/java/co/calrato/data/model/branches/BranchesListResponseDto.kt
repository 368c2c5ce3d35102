/*
 * Serializable response holding branch items; a missing list field decodes as an empty list.
 */
package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

@Serializable
data class BranchesListResponseDto(
    val list: List<BranchItemDto> = emptyList()
)
