/*
 * Immutable UI state for the contact destinations list. It holds visibility flags for three
 * sheets, the chosen destination type and destination, and the create-or-update form's loading
 * flag and error fields.
 */
package co.calrato.feature.contact.contactDestinationsList

import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactDestinationsType

/**
 * Defaults describe a closed screen: every sheet hidden, loading off, both error fields null, type
 * CARD, and a blank destination with id 0.
 */
data class ContactDestinationsState(
    val isVisibleSelectDestinationTypeSheet: Boolean = false,
    val selectedContactDestinationsType: ContactDestinationsType = ContactDestinationsType.CARD,
    val selectedContactDestinations: ContactDestinations = ContactDestinations(
        id = 0L,
        title = "",
        refNumber = "",
        type = ContactDestinationsType.CARD
    ),
    val isVisibleCreateOrUpdateDestinationSheet: Boolean = false,
    val createOrUpdateDestinationSheetLoading: Boolean = false,
    val createOrUpdateRefNumberError: String? = null,
    val createOrUpdateTitleError: String? = null,
    val isVisibleDestinationListOptionSheet: Boolean = false
)
