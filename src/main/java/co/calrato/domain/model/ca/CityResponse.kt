/*
 * Pairs a numeric city code with a city name.
 */
package co.calrato.domain.model.ca

data class CityResponse(
    val cityCode: Int,
    val cityName: String
)
