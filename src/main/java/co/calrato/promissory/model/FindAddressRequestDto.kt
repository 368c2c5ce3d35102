/*
 * Serializable payload holding the single postal code to look an address up by.
 */
package co.calrato.promissory.model

import kotlinx.serialization.Serializable

@Serializable
data class FindAddressRequestDto(
    val postalCode: String
)
