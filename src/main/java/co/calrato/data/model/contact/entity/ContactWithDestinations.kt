/*
 * Pairs one contact entity with the list of its destination entities.
 */
package co.calrato.data.model.contact.entity

data class ContactWithDestinations(
    val contact: ContactEntity,
    val destinations: List<ContactDestinationEntity>
)
