/*
 * Holds the state for a contact list screen: a contact list filtered by search text, plus flags
 * for the create/edit sheet, the option sheet and the delete confirmation. The contact stream from
 * the get-all use case is combined with the search field text and shared lazily in viewModelScope.
 * UI events change a single ContactListState through update and copy. The contact picked in
 * showOptionSheet is reused when the create/edit sheet opens for an existing id and when a contact
 * is saved. Create and delete run in viewModelScope, then reset the selection to an empty contact
 * with id 0 and show a success snackbar.
 */
package co.calrato.feature.contact.contactList

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.domain.contact.uscase.CreateContactUseCase
import co.calrato.domain.contact.uscase.CreateOrEditDestinationUseCase
import co.calrato.domain.contact.uscase.DeleteContactUseCase
import co.calrato.domain.contact.uscase.GetAllContactUseCase
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.feature.contact.R
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactListViewModel @Inject constructor(
    getAllContactUseCase: GetAllContactUseCase,
    private val createContactUseCase: CreateContactUseCase,
    private val deleteContactUseCase: DeleteContactUseCase,
    private val createOrEditDestinationUseCase: CreateOrEditDestinationUseCase,
) : ViewModel() {
    /**
     * Single source for sheet and dialog visibility, the sheet loading flag and the selected
     * contact; every handler below changes it only through update with copy.
     */
    private val _uiState =
        MutableStateFlow(
            ContactListState()
        )

    /**
     * Its text is read inside snapshotFlow below, so each edit re-runs the filter in contacts.
     */
    val searchFieldState = TextFieldState()

    /**
     * Invoked once when the view model is built; combine below reuses this flow.
     */
    private val allContactsFlow = getAllContactUseCase.invoke()

    // Contacts filtered by the search text, ignoring case
    val contacts: StateFlow<List<ContactResponse>> =
        combine(
            allContactsFlow,
            snapshotFlow { searchFieldState.text }
        ) { contacts, sequence ->
            if (sequence.isBlank()) {
                // isBlank also covers whitespace-only text, such as "  ", so that shows the full
                // list.
                contacts
            } else {
                contacts.filter {
                    // The true argument ignores case, so a search for "TE" keeps a contact whose
                    // name contains "test".
                    it.name.contains(sequence, true)
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )


    /**
     * Read-only view of _uiState for the UI.
     */
    val uiState get() = _uiState.asStateFlow()

    /**
     * An id of 0 opens the sheet for a new, empty contact; any other id opens it for editing.
     */
    fun showCreateOrUpdateContactSheet(selectedContactId: Long) {
        _uiState.update {
            it.copy(
                isVisibleCreateOrAddContactSheet = true,
                selectedContact = if (selectedContactId == 0.toLong())
                    ContactResponse(
                        id = 0,
                        name = "",
                        destinations = emptyList()
                    )
                else {
                    // Keeps the name and destinations of the contact already selected, for example
                    // by showOptionSheet, and only replaces the id; for id 5 the result is that
                    // contact with id 5.
                    _uiState.value.selectedContact.copy(id = selectedContactId)
                }
            )
        }
    }

    fun showConfirmDelete() {
        _uiState.update {
            it.copy(
                isVisibleConfirmDelete = true
            )
        }
    }

    fun hideConfirmDelete() {
        _uiState.update {
            it.copy(
                isVisibleConfirmDelete = false
            )
        }
    }

    /**
     * Clearing the selection back to an id-0 contact makes the next create start empty.
     */
    fun hideCreateOrUpdateContactSheet() {
        _uiState.update {
            it.copy(
                isVisibleCreateOrAddContactSheet = false, selectedContact = ContactResponse(
                    id = 0,
                    name = "",
                    destinations = emptyList()
                )
            )
        }
    }

    fun showOptionSheet(contactResponse: ContactResponse) {
        _uiState.update {
            it.copy(
                isVisibleOptionSheet = true,
                selectedContact = contactResponse,
            )
        }
    }
    /**
     * selectedContact is left in place, so opening the edit sheet or deleting can still use it.
     */
    fun hideOptionSheet() {
        _uiState.update {
            it.copy(
                isVisibleOptionSheet = false,
            )
        }
    }

    /**
     * The loading flag is set before the suspend call so the sheet can show progress while it
     * runs.
     */
    fun createNewContact(name: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoadingContactSheet = true
                )
            }
            // Taken from the selection, so it is 0 after showCreateOrUpdateContactSheet(0) and an
            // existing id when editing.
            val id = _uiState.value.selectedContact.id
            createContactUseCase.invoke(
                id,
                name
            )
            SnackBarManager.showMessage(UiText.StringResource(R.string.contact_added), SnackType.SUCCESS)
            // After a successful save, closes both sheets and clears the selection.
            _uiState.update {
                it.copy(
                    isLoadingContactSheet = false,
                    isVisibleCreateOrAddContactSheet = false,
                    isVisibleOptionSheet = false,
                    selectedContact = ContactResponse(
                        id = 0,
                        name = "",
                        destinations = emptyList()
                    )
                )
            }
        }
    }

    /**
     * Deletes by the id passed in, not by selectedContact; only after the use case returns are all
     * sheets and the confirm dialog closed.
     */
    fun deleteContact(contactId: Long) {
        viewModelScope.launch {
            deleteContactUseCase.invoke(contactId)
            _uiState.update {
                it.copy(
                    isVisibleCreateOrAddContactSheet = false,
                    isLoadingContactSheet = false,
                    isVisibleOptionSheet = false,
                    isVisibleConfirmDelete = false,
                    selectedContact = ContactResponse(
                        id = 0,
                        name = "",
                        destinations = emptyList()
                    )
                )
            }
            // Shown after the state reset, so the snackbar appears once the sheets are already
            // closing.
            SnackBarManager.showMessage(UiText.StringResource(R.string.des_removed), SnackType.SUCCESS)
        }
    }

}
