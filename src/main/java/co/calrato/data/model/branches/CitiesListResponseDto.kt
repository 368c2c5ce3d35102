/*
 * Carries a serializable list of cities with an optional total.
 */
package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

/**
 * Decoding fails without list, while a missing total becomes null.
 */
@Serializable
data class CitiesListResponseDto(
    val total: Int? = null,
    val list: List<CityItemDto>
)
