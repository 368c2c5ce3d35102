/*
 * Holds one province record, linked to a country by countryId.
 */
package co.calrato.domain.model.branches

/**
 * No field has a default, so every value, even a null countryId, must be passed.
 */
data class ProvinceItem(
    val id: Int,
    val name: String,
    val englishName: String,
    val code: String,
    val countryId: Int?,   // می‌تواند null باشد
    val prefixCode: String,
    val isoCode: String,
    val isEnabled: Boolean
)
