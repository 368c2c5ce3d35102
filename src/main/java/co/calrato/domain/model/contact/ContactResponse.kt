/*
 * A contact with its id, name and saved destinations; fake() builds a preview contact with no
 * destinations.
 */
package co.calrato.domain.model.contact

data class ContactResponse(
    val id: Long,
    val name: String,
    val destinations: List<ContactDestinations>
) {
    companion object {
        /** A sample contact for previews. */
        fun fake() = ContactResponse(id = 1, name = "مخاطب نمونه", destinations = emptyList())
    }
}
