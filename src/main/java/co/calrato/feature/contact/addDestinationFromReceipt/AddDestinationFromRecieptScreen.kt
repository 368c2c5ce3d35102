/*
 * Lets the user pick an existing contact, or create a new one, to receive a destination taken from
 * a receipt, and then save it. The stateful screen reads state, the contact list and one-shot
 * effects from AddDestinationFromReceiptVM, and passes them as plain values and callbacks to a
 * stateless layout. That layout draws a searchable list with a new-contact button, a save button
 * pinned to the bottom, and a sheet for entering a new contact. User actions go back to the view
 * model, which updates state; each effect it emits ends the flow through onAddComplete.
 */
package co.calrato.feature.contact.addDestinationFromReceipt

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.contact.ContactResponse
import co.calrato.feature.contact.R
import co.calrato.feature.contact.contactList.ContactItem
import co.calrato.feature.contact.contactList.createOrUpdateContactSheet.CreateOrUpdateContactSheetContent
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.search.SearchBox
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Connects the view model to the stateless layout, so that layout can also be driven by previews
 * with fixed data.
 */
@Composable
fun AddDestinationFromReceiptScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    addDestinationFromReceiptVM: AddDestinationFromReceiptVM,
    onAddComplete: () -> Unit
) {
    val state by addDestinationFromReceiptVM.uiState.collectAsStateWithLifecycle()
    // Collection starts from an empty list, so the list area is blank until the contacts flow
    // emits for the first time.
    val contacts by addDestinationFromReceiptVM.contacts.collectAsStateWithLifecycle(emptyList())

    // Keyed on Unit, the collector starts once while the screen stays in composition. Every value
    // on effect calls onAddComplete, whatever that value holds.
    LaunchedEffect(Unit) {
        addDestinationFromReceiptVM.effect.collect {
            onAddComplete()
        }
    }

    // The same isLoadingAddContact flag drives both the sheet's save spinner and the new-contact
    // button.
    AddDestinationFromReceiptScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        searchState = addDestinationFromReceiptVM.searchFieldState,
        contacts = contacts,
        onclickContact = addDestinationFromReceiptVM::selectContact,
        selectedContact = state.selectedContact,
        onclickCreateNewContact = { addDestinationFromReceiptVM.createNewContact(it) },
        onClickAddDestinationToContact = { addDestinationFromReceiptVM.addDestination() },
        isVisibleAddContactSheet = state.isShowSheet,
        isLoadingContactSheet = state.isLoadingAddContact,
        isLoadingAddContact = state.isLoadingAddContact,
        isLoadingAddDestination = state.isLoadingAddDestination,
        onHideSheet = addDestinationFromReceiptVM::hideSheet,
        onShowSheet = addDestinationFromReceiptVM::showSheet,
    )
}

/**
 * Holds no state of its own apart from the default search field. Every change comes back in
 * through parameters after a callback runs.
 */
@Composable
fun AddDestinationFromReceiptScreenStateLess(
    modifier: Modifier = Modifier,
    searchState: TextFieldState = rememberTextFieldState(),
    contacts: List<ContactResponse>,
    onclickContact: (ContactResponse) -> Unit = {},
    selectedContact: ContactResponse?,
    onclickCreateNewContact: (String) -> Unit = {},
    onClickAddDestinationToContact: () -> Unit = {},
    isVisibleAddContactSheet: Boolean = false,
    isLoadingContactSheet: Boolean = false,
    isLoadingAddContact: Boolean = false,
    isLoadingAddDestination: Boolean = false,
    onHideSheet: () -> Unit = {},
    onShowSheet: () -> Unit = {},
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 170.dp bottom padding keeps the card clear of the lower part of the Box, where the
        // save button is aligned.
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 170.dp),
        ) {
            Column {
                // Typed text lives in the TextFieldState that is passed in. Filtering the contacts
                // is left to whoever owns that state, such as the view model.
                SearchBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    state = searchState,
                )
                Spacer(Modifier.size(16.dp))
                // A weight of 1f lets the list take whatever height is left in the column, so the
                // new-contact button below it stays on screen however long the list is.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 24.dp)
                ) {
                    // Compose requires unique keys, so two contacts with the same id would throw
                    // at layout. Stable keys also keep each row's state attached to its contact
                    // when the list is filtered.
                    items(
                        items = contacts,
                        key = { it.id },
                    ) { contact ->
                        ContactItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 8.dp),
                            contact = contact,
                            onclickContact = { onclickContact(contact) },
                            haveMoreButton = false,
                        )
                    }
                }
                // This button only opens the sheet. The contact itself is created later, through
                // onclickCreateNewContact, from inside the sheet.
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.new_contact),
                    isLoading = isLoadingAddContact,
                    onClick = { onShowSheet() },
                    icon = {
                        Icon(
                            Icons.Rounded.Add,
                            null,
                            modifier = Modifier.size(22.dp)
                        )
                    }
                )
            }
        }
        // Saving stays disabled until a contact has been selected, and while the destination is saved.
        PrimaryGradientButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            onClick = { onClickAddDestinationToContact() },
            text = stringResource(R.string.save),
            isLoading = isLoadingAddDestination,
            enable = selectedContact != null
        )
    }

    // The sheet is a sibling of the Box, not a child, so its placement does not depend on the card
    // layout. Both the header close button and onClose call the same hide callback.
    Sheet(
        onClose = onHideSheet,
        showSheet = isVisibleAddContactSheet,
        header = {
            SheetDefaults.SheetClosableHeader(
                modifier = Modifier
                    .fillMaxWidth(),
                title = "افزودن مخاطب جدید",
                onCloseClick = onHideSheet
            )
        }
    ) {
        // The name field starts with the selected contact's name, or empty when nothing is
        // selected. On save, the entered text goes to onclickCreateNewContact.
        CreateOrUpdateContactSheetContent(
            isLoading = isLoadingContactSheet,
            initialText = selectedContact?.name ?: "",
            onClickSave = onclickCreateNewContact,
        )
    }
}

/**
 * Because selectedContact is set, the save button renders enabled. All loading flags fall back to
 * their false defaults.
 */
@Preview
@Composable
private fun AddDestinationFromReceiptScreenStateLessPreview() {
    HamrahPlusTheme {
        AddDestinationFromReceiptScreenStateLess(
            contacts = listOf(
                ContactResponse.fake(),
                ContactResponse.fake(),
                ContactResponse.fake(),
                ContactResponse.fake(),
                ContactResponse.fake(),
                ContactResponse.fake(),
                ContactResponse.fake(),
                ContactResponse.fake(),
                ContactResponse.fake(),
            ),
            onclickContact = {},
            selectedContact = ContactResponse.fake()
        )
    }
}
