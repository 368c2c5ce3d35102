/*
 * Serializable request body carrying a single integer code for a cities list query.
 */
package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

@Serializable
data class CitiesListRequestDto(
    val code: Int
)
