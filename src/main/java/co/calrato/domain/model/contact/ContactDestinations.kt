/*
 * Holds one saved destination of a contact: its id, title, reference number and type.
 */
package co.calrato.domain.model.contact

data class ContactDestinations(
    val id: Long,
    val title: String,
    val refNumber: String,
    val type: ContactDestinationsType
)
