/*
 * Holds one saved destination, tied to its contact by contactId.
 */
package co.calrato.domain.model.contact

data class Destination(
    val id: Long,
    val contactId: Long,
    val title: String,
    val refNumber: String,
    val type: String
)
