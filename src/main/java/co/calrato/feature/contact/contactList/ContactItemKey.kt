/*
 * Maps a list index to the key the given function returns for the contact at that index.
 */
package co.calrato.feature.contact.contactList

import co.calrato.domain.model.contact.ContactResponse

internal class ContactItemKey(
    private val key : (ContactResponse) -> Any?,
    private val items: List<ContactResponse>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
