/*
 * UI state for the contact list: whether the create-or-add sheet, option sheet and delete
 * confirmation are shown, a loading flag, and the selected contact.
 */
package co.calrato.feature.contact.contactList

import co.calrato.domain.model.contact.ContactResponse

data class ContactListState(
    val isVisibleCreateOrAddContactSheet: Boolean = false,
    val selectedContact: ContactResponse = ContactResponse(id = 0, name = "", destinations = listOf()),
    val isLoadingContactSheet: Boolean = false,
    val isVisibleOptionSheet: Boolean = false,
    val isVisibleConfirmDelete: Boolean = false,
)
