/*
 * Serializable contact whose nullable name and destination list asDomain fills with defaults.
 */
package co.calrato.data.model.contact

import kotlinx.serialization.Serializable

@Serializable
data class ContactResponseDto(
    val id: Long,
    val name: String?,
    val destinations: List<ContactDestinationsDto>?
)
