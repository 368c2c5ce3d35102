/*
 * Serializable payload with a province item list and an optional total count.
 */
package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

@Serializable
data class ProvincesListResponseDto(
    val total: Int? = null,
    val list: List<ProvinceItemDto>
)
