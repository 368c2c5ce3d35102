/*
 * Holds immutable UI state: two independent loading flags, a sheet-visibility flag and an optional
 * selected contact.
 */
package co.calrato.feature.contact.addDestinationFromReceipt

import co.calrato.domain.model.contact.ContactResponse

/**
 * Defaults give the idle state; change fields with copy, since every property is val.
 */
data class AddDestinationFromReceiptUiState(
    val isLoadingAddDestination: Boolean = false,
    val isLoadingAddContact: Boolean = false,
    val isShowSheet: Boolean = false,
    val selectedContact: ContactResponse? = null,
)
