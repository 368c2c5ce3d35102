/*
 * Holds one stored destination row, linked to its contact by contactId.
 */
package co.calrato.data.model.contact.entity

data class ContactDestinationEntity(
    val id: Long,
    val contactId: Long,
    val title: String,
    val refNumber: String,
    val type: String
)
