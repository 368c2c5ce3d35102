/*
 * Serializable contact destination record, converted field by field to the domain Destination.
 */
package co.calrato.data.model.contact

import kotlinx.serialization.Serializable

@Serializable
data class DestinationDto(
    val id:        Long,
    val contactId: Long,
    val title:     String,
    val refNumber: String,
    val type:      String
)
