/*
 * Maps a contact to the domain, turning a null name into "---" and null destinations into an empty
 * list, and maps it to a database row.
 */
package co.calrato.data.model.contact

import co.calrato.data.model.contact.entity.ContactEntity
import co.calrato.domain.model.contact.ContactResponse

fun ContactResponseDto.asDomain(): ContactResponse {
    return ContactResponse(
        id = id,
        name = name ?: "---",
        destinations = destinations?.map { it.asDomain() } ?: emptyList()
    )
}

/**
 * Only id and name are passed to the row.
 */
fun ContactResponse.toDbEntity(): ContactEntity = ContactEntity(
    id = id,
    name = name
)
