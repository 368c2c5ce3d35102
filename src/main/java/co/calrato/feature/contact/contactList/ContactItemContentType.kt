/*
 * Maps a list index to the content type the given function returns for the contact at that index.
 */
package co.calrato.feature.contact.contactList

import co.calrato.domain.model.contact.ContactResponse

internal class ContactItemContentType(
    private val contentType : (ContactResponse) -> Any?,
    private val items: List<ContactResponse>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
