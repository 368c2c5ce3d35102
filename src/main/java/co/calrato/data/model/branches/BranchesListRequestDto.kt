/*
 * Serializable request body identifying a city and its province, each by code and name.
 */
package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

@Serializable
data class BranchesListRequestDto(
    val cityCode: Int,
    val cityName: String,
    val provinceCode: Int,
    val provinceName: String
)
