/*
 * Serializable request body for creating or editing a contact, optionally carrying one
 * DestinationDto.
 */
package co.calrato.data.model.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here id is required with no default, while destination defaults to null.
 */
@Serializable
data class CreateOrEditContactRequest(
    @SerialName("id") val id: Long,
    @SerialName("name") val name: String,
    @SerialName("destination") val destination: DestinationDto? = null
)
