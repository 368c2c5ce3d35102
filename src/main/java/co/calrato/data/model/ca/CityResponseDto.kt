/*
 * Serializable city record that holds a numeric code and a name.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class CityResponseDto(
    val cityCode: Int,
    val cityName: String,
)
