@file:JvmName("ProvincesListResponseDtoKt")

package co.calrato.data.model.branches

import co.calrato.domain.model.branches.BranchesListResponse
import co.calrato.domain.model.branches.CitiesListResponse
import co.calrato.domain.model.branches.ProvincesListResponse

fun ProvincesListResponseDto.toDomain() = ProvincesListResponse(
    total = this.total ?: 0,
    list = this.list.map { it.toDomain() }
)

fun CitiesListResponseDto.toDomain() = CitiesListResponse(
    total = this.total ?: 0,
    list = this.list.map { it.toDomain() }
)

/**
 * Branch responses map only the list, since this DTO has no total.
 */
fun BranchesListResponseDto.toDomain() = BranchesListResponse(
    list = this.list.map { it.toDomain() }
)
