/*
 * Holds one city record, linked to its state by stateId and stateName.
 */
package co.calrato.domain.model.branches

/**
 * The standard, prefix, state-prefix and location codes default to empty strings, so callers may
 * omit them.
 */
data class CityItem(
    val id: Int,
    val code: String,
    val englishName: String,
    val isEnabled: Boolean,
    val name: String,
    val standardCode: String = "",
    val stateId: Int,
    val stateName: String,
    val prefixCode: String = "",
    val statePrefixCode: String = "",
    val locationCode: String = ""
)
