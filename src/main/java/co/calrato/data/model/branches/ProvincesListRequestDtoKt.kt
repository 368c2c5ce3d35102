/*
 * Converts domain province, city and branch list requests into their serializable DTOs in this
 * package, copying each field unchanged.
 */
@file:JvmName("ProvincesListRequestDtoKt")

package co.calrato.data.model.branches

import co.calrato.domain.model.branches.BranchesListRequest
import co.calrato.domain.model.branches.CitiesListRequest
import co.calrato.domain.model.branches.ProvincesListRequest

fun ProvincesListRequest.toDto(): ProvincesListRequestDto {
    return ProvincesListRequestDto(
        page = page,
        pageSize = pageSize
    )
}

/**
 * The code is passed by position, so it fills the first constructor parameter of
 * CitiesListRequestDto.
 */
fun CitiesListRequest.toDto(): CitiesListRequestDto {
    return CitiesListRequestDto(
        code
    )
}

/**
 * Named arguments match each city and province field to its DTO parameter whatever their order.
 */
fun BranchesListRequest.toDto(): BranchesListRequestDto {
    return BranchesListRequestDto(
        cityCode = cityCode,
        cityName = cityName,
        provinceCode = provinceCode,
        provinceName = provinceName
    )
}
