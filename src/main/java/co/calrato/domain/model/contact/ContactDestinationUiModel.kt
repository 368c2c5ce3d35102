/*
 * Pairs one contact destination with the owning contact's id and name.
 */
package co.calrato.domain.model.contact

data class ContactDestinationUiModel(
    val contactId: Long,
    val contactName: String,
    val destination: ContactDestinations
)
