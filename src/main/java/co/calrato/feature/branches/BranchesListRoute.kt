/*
 * A serializable route carrying a city and a province by code and name; the province code is an
 * Int.
 */
package co.calrato.feature.branches

import kotlinx.serialization.Serializable

@Serializable
data class BranchesListRoute(
    val cityCode: String,
    val cityName: String,
    val provinceCode: Int,
    val provinceName: String
)
