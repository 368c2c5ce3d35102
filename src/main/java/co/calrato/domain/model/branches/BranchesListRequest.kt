/*
 * Query values naming the city and province whose branches are requested.
 */
package co.calrato.domain.model.branches

data class BranchesListRequest(
    val cityCode: Int,
    val cityName: String,
    val provinceCode: Int,
    val provinceName: String
)
