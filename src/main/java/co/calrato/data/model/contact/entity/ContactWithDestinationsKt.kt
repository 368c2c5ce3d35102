/*
 * Turns a contact and its destinations into a ContactResponse; any unknown destination type
 * throws.
 */
package co.calrato.data.model.contact.entity

import co.calrato.domain.model.contact.ContactResponse

fun ContactWithDestinations.asDomain(): ContactResponse = ContactResponse(
    id = contact.id,
    name = contact.name,
    destinations = destinations.map { it.asDomain() }
)
