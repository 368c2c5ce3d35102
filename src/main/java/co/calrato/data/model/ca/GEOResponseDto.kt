/*
 * Serializable state record that pairs a numeric state code with its name.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class GEOResponseDto(
    val stateCode: Int,
    val stateName: String
)
