/*
 * Shows the contact list screen and routes user events back to ContactListViewModel. The stateful
 * entry point collects UI state and the contact flow, turns the view model's visibility flags into
 * show() calls on three bottom sheet states, and passes everything to a stateless composable. That
 * composable draws the searchable list, the add button, and the create/update and option sheets.
 * The view model owns which sheet is open and which contact is selected, so the screen only reads
 * flags and forwards callbacks. A small helper sends plain text through the system share chooser.
 */
package co.calrato.feature.contact.contactList

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.feature.contact.R
import co.calrato.feature.contact.contactList.createOrUpdateContactSheet.CreateOrUpdateContactSheet
import co.calrato.feature.contact.contactList.optionSheet.ContactListAction
import co.calrato.feature.contact.contactList.optionSheet.ContactListOptionSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.AreYouSureSheet
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.search.SearchBox
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Binds view model state to the stateless UI and composes the delete confirmation sheet itself,
 * since that sheet needs view model calls for both confirm and dismiss.
 */
@Composable
fun ContactListScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    contactListViewModel: ContactListViewModel,
    onclickContact: (Long, String) -> Unit = { _, _ -> },
) {

    // Lifecycle-aware collection stops reading the flows while the screen is below the STARTED
    // state, and resumes with the latest value afterwards.
    val uiState by contactListViewModel.uiState.collectAsStateWithLifecycle()
    // Starts from an empty list, so the screen first composes with no rows and fills in when the
    // flow emits.
    val contacts by contactListViewModel.contacts.collectAsStateWithLifecycle(
        initialValue = listOf()
    )

    // The positional false is skipPartiallyExpanded, so these sheets may rest half open. They are
    // remembered here so the effects below can call show() on them.
    val createOrUpdateContactSheetState = rememberModalBottomSheetState(false)
    val optionSheetState = rememberModalBottomSheetState(false)
    val confirmDeleteSheetState = rememberModalBottomSheetState(false)


    // Captured during composition because the share action runs later inside a click callback,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // Re-runs each time the flag changes but acts only when it turns true. Hiding is left to the
    // sheet composable and its dismiss callback, not to this effect.
    LaunchedEffect(uiState.isVisibleCreateOrAddContactSheet) {
        if (uiState.isVisibleCreateOrAddContactSheet)
            createOrUpdateContactSheetState.show()
    }


    LaunchedEffect(uiState.isVisibleOptionSheet) {
        if (uiState.isVisibleOptionSheet)
            optionSheetState.show()
    }


    // Keyed on both flags so it re-runs when either one changes. It uses the same three-part
    // condition that composes the delete sheet below, so show() is called only while that sheet is
    // in composition.
    LaunchedEffect(uiState.isVisibleConfirmDelete, uiState.isVisibleOptionSheet) {

        if (uiState.isVisibleConfirmDelete && uiState.isVisibleOptionSheet && uiState.selectedContact.id != 0L)
            confirmDeleteSheetState.show()

    }

    // The scaffold's content padding is applied here, so the stateless layout receives a
    // ready-made modifier.
    ContactListScreenStateless(
        modifier = modifier
            .padding(contentPaddingValues),
        contacts = contacts,
        searchState = contactListViewModel.searchFieldState,
        onclickContact = onclickContact,
        onclickCreateOrUpdateContact = { contactListViewModel.showCreateOrUpdateContactSheet(it) },
        onclickOption = { contactListViewModel.showOptionSheet(it) },
        selectedContact = uiState.selectedContact,
        createOrUpdateContactSheetState = createOrUpdateContactSheetState,

        optionSheetState = optionSheetState,
        isVisibleCreateOrUpdateContactSheet = uiState.isVisibleCreateOrAddContactSheet,
        isVisibleOptionContactSheet = uiState.isVisibleOptionSheet,
        isLoadingContactSheet = uiState.isLoadingContactSheet,
        onclickSaveNewContact = { contactListViewModel.createNewContact(it) },
        onDismissedCreateOrUpdateContactSheet = contactListViewModel::hideCreateOrUpdateContactSheet,
        onDismissedOptionSheet = contactListViewModel::hideOptionSheet,
        onClickAction = { action ->
            when (action) {

                // Shares only the selected contact's name, read from uiState when the action
                // fires.
                ContactListAction.SHARE -> {
                    shareText(context, uiState.selectedContact.name)
                    Log.e("hjhjhjjh", "ContactListScreen: ${action.name}")
                }

                // Only asks the view model to raise the confirm flag. The confirm sheet appears
                // once that flag and the option-sheet flag are both set and a non-zero id is
                // selected.
                ContactListAction.DELETE -> {
                    contactListViewModel.showConfirmDelete()
                }

                // Reuses the create/update sheet for editing by passing the selected id. The
                // sheet's initial text comes from selectedContact.name.
                ContactListAction.EDIT -> {
                    contactListViewModel.showCreateOrUpdateContactSheet(uiState.selectedContact.id)
                }

            }

        }
    )

    // All three conditions must hold. If the option-sheet flag drops or the selection is reset to
    // id 0, the confirm sheet leaves composition even while the confirm flag stays true.
    if (uiState.isVisibleConfirmDelete && uiState.isVisibleOptionSheet && uiState.selectedContact.id != 0L) {

        ModalBottomSheet(
            onDismissRequest = {
                contactListViewModel.hideConfirmDelete()
            },
            modifier = Modifier,
            sheetState = confirmDeleteSheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {},
            properties = ModalBottomSheetProperties(true, true)
        ) {

            // Confirm deletes by the id in uiState when clicked. Dismiss and outside taps both
            // call hideConfirmDelete, so the flag is cleared either way.
            AreYouSureSheet(
                title = "آیا از حذف مخاطب اطمینان دارید؟",
                confirmButton = {
                    contactListViewModel.deleteContact(uiState.selectedContact.id)
                },
                dismissButton = {
                    contactListViewModel.hideConfirmDelete()
                }
            )

        }
    }

}

/**
 * instant function for share string data with different platform
 */
fun shareText(
    context: Context,
    text: String,
    title: String = "اشتراک گذاری مخاطب"
) {
    // Builds an implicit ACTION_SEND intent with a text/plain type and the text as EXTRA_TEXT. Any
    // app that accepts plain text can receive it.
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)

    // Wrapping the intent in a chooser makes the system ask for a target app on every share, with
    // the title shown above the list.
    val chooser = Intent.createChooser(sendIntent, title)
    context.startActivity(chooser)
}

/**
 * Keeps no app state of its own apart from list scroll tracking. Every sheet's visibility and each
 * user action come in through parameters.
 */
@Composable
fun ContactListScreenStateless(
    modifier: Modifier = Modifier,
    contacts: List<ContactResponse>,
    searchState: TextFieldState = rememberTextFieldState(),
    onclickContact: (Long, String) -> Unit = { _, _ -> },
    onclickCreateOrUpdateContact: (Long) -> Unit = {},
    onclickOption: (ContactResponse) -> Unit = {},
    selectedContact: ContactResponse,
    createOrUpdateContactSheetState: SheetState,
    optionSheetState: SheetState,
    isVisibleCreateOrUpdateContactSheet: Boolean = false,
    isVisibleOptionContactSheet: Boolean = false,
    isLoadingContactSheet: Boolean = false,
    onclickSaveNewContact: (String) -> Unit = {},
    onDismissedCreateOrUpdateContactSheet: () -> Unit = {},
    onDismissedOptionSheet: () -> Unit = {},
    onClickAction: (ContactListAction) -> Unit = {},
) {
    val listState = rememberLazyListState()

    // Remembers the previous first-visible index and offset across emissions so each new scroll
    // position can be compared with the last one.
    val lastIndex = remember { mutableIntStateOf(0) }
    val lastScrollOffset = remember { mutableIntStateOf(0) }
    val isScrollingUp = remember { mutableStateOf(true) }

    // وضعیت اسکرول لیست
    val canScrollForward = listState.canScrollForward
    val canScrollBackward = listState.canScrollBackward
    // True only when the first item, the search box, is fully at the top, with both index and
    // offset at 0.
    val isAtTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
    val canScroll = canScrollForward || canScrollBackward

    // Keyed on listState, so one collector runs for the life of this list state. Example: moving
    // from (3, 40) to (3, 10) keeps the index and lowers the offset, so isScrollingUp becomes
    // true. Moving from there to (4, 0) raises the index, so it becomes false.
    LaunchedEffect(key1 = listState) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                isScrollingUp.value = if (index != lastIndex.intValue) {
                    index < lastIndex.intValue
                } else {
                    offset < lastScrollOffset.intValue
                }
                lastIndex.intValue = index
                lastScrollOffset.intValue = offset
            }
    }

    val alpha by animateFloatAsState(
        targetValue = if (isAtTop || !canScroll || isScrollingUp.value) 1f else 0f, // کنترل شفافیت
        label = "BottomBarVisibility"
    )

    // The Box lets the add button and both sheets sit on top of the card instead of being laid out
    // after it.
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
            border = BorderStroke(
                width = 0.5.dp,
                color = AppTheme.palette.background2
            )
        ) {

            // The 80 dp bottom padding keeps the last rows clear of the add button, which is
            // aligned to the Box's bottom edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 80.dp),
                state = listState
            ) {

                // The search box is the first list item, so it scrolls away with the contacts
                // rather than staying pinned.
                item {
                    SearchBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        state = searchState
                    )
                }

                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Rows are keyed by id so their state follows the contact when the list changes,
                // and LazyColumn rejects duplicate keys. Each row's index is found with indexOf, a
                // linear search over the whole list.
                items(
                    items = contacts,
                    key = { it.id }
                ) { contact ->
                    ContactItemContent(contacts.indexOf(contact), contacts, onclickContact, onclickOption)
                }

                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }

            }

        }

        /**
        *  this button adding the new contact in this case
        */
        PrimaryGradientButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            onClick = { onclickCreateOrUpdateContact(0L) },
            text = stringResource(R.string.new_contact),
            {
                // Marked decorative with a null description because the button's text already
                // states the action.
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        )

        /**
        *  this is the modify sections of the contact list screens
        */
        CreateOrUpdateContactSheet(
            sheetState = createOrUpdateContactSheetState,
            isVisible = isVisibleCreateOrUpdateContactSheet,
            isLoading = isLoadingContactSheet,
            initialText = selectedContact.name,
            onDismissed = { onDismissedCreateOrUpdateContactSheet() },
            onClickSave = onclickSaveNewContact
        )

        /**
        *  this is the options of the contact list screens like share,edit,delete
        */
        ContactListOptionSheet(
            sheetState = optionSheetState,
            isVisible = isVisibleOptionContactSheet,
            onDismissed = { onDismissedOptionSheet() },
            onClickAction = onClickAction
        )

    }

}

@PreviewLightDark
@Composable
private fun ContactListScreenStatelessPreview() {
    HamrahPlusTheme {


    }
}
