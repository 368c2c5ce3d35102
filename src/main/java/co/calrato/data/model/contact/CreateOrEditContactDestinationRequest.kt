/*
 * Request body for creating or editing a contact destination, serialized with each property under
 * the JSON key named in its SerialName.
 */
package co.calrato.data.model.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties except id are required; id defaults to null when left out.
 */
@Serializable
class CreateOrEditContactDestinationRequest(
    @SerialName("id") val id: Long? = null,
    @SerialName("contactId") val contactId: Long,
    @SerialName("title") val title: String,
    @SerialName("refNumber") val refNumber: String,
    @SerialName("type") val type: String
)
