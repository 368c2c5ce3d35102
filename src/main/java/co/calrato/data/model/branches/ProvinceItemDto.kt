/*
 * Serializable province record in which only countryId is nullable; kotlinx.serialization rejects
 * input missing any other field.
 */
package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

@Serializable
data class ProvinceItemDto(
    val id: Int,
    val name: String,
    val englishName: String,
    val code: String,
    val countryId: Int?,
    val prefixCode: String,
    val isoCode: String,
    val isEnabled: Boolean
)
