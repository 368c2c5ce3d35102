/*
 * Holds a city list together with a total count kept as a separate field.
 */
package co.calrato.domain.model.branches

data class CitiesListResponse(
    val total: Int,
    val list: List<CityItem>
)
