/*
 * Holds a stored contact's id and name, without its destinations.
 */
package co.calrato.data.model.contact.entity

data class ContactEntity(
    val id: Long,
    val name: String
)
