/*
 * Shows the list of a contact's destinations and the three bottom sheets used to add, edit,
 * delete, share or forward one. The stateful composable collects the view model's uiState and
 * destinations flows, creates one sheet state per sheet, and turns each visibility flag in uiState
 * into a show() call. It then hands plain values and view-model-backed callbacks to the stateless
 * composable, which lays out the list card, the new-destination button and the sheets. The add
 * flow is: the new button opens the type sheet, a chosen type goes to selectDestinationType, and
 * save calls createOrUpdateDestination. A row's more button opens the option sheet, whose actions
 * are dispatched back through onClickAction.
 */
package co.calrato.feature.contact.contactDestinationsList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.feature.contact.R
import co.calrato.feature.contact.contactDestinationsList.createOrUpdateDestinationSheet.CreateOrUpdateDestinationSheet
import co.calrato.feature.contact.contactDestinationsList.optionSheet.DestinationListAction
import co.calrato.feature.contact.contactDestinationsList.optionSheet.DestinationListOptionSheet
import co.calrato.feature.contact.contactDestinationsList.selectDestinationTypeItemSheet.SelectDestinationTypeSheet
import co.calrato.feature.contact.contactList.shareText
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Wires ContactDestinationsListViewModel to the stateless screen; onClickAddDestinationToContact
 * receives the selected destination's refNumber and its type's apiName, in that order.
 */
@Composable
fun ContactDestinationsListScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    contactDestinationsListViewModel: ContactDestinationsListViewModel,
    onClickAddDestinationToContact: (String, String) -> Unit,
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the owner is
    // below its active state. The callbacks below read uiState.value only when they run, so they
    // act on the latest selection rather than the one present at composition.
    val uiState = contactDestinationsListViewModel.uiState.collectAsStateWithLifecycle()
    val destinationsState = contactDestinationsListViewModel.destinations.collectAsStateWithLifecycle()
    // Each sheet gets its own state, so one sheet can show or animate without affecting the other
    // two.
    val selectDestinationTypeSheetState = rememberModalBottomSheetState()
    val createOrUpdateDestinationSheetState = rememberModalBottomSheetState()
    val destinationListOptionSheetState = rememberModalBottomSheetState()
    val context = LocalContext.current

    // Keyed on the flag, so the effect restarts only when the flag changes. show() is called once
    // for each change to true, or on first composition with true. A change back to false restarts
    // the effect but does nothing, so this effect never hides the sheet.
    LaunchedEffect(uiState.value.isVisibleSelectDestinationTypeSheet) {
        if (uiState.value.isVisibleSelectDestinationTypeSheet) {
            selectDestinationTypeSheetState.show()
        }
    }

    // Same pattern as the type sheet: show() only on a change to true, never a hide.
    LaunchedEffect(uiState.value.isVisibleCreateOrUpdateDestinationSheet) {
        if (uiState.value.isVisibleCreateOrUpdateDestinationSheet) {
            createOrUpdateDestinationSheetState.show()
        }
    }

    // Same pattern for the option sheet opened by a row's more button.
    LaunchedEffect(uiState.value.isVisibleDestinationListOptionSheet) {
        if (uiState.value.isVisibleDestinationListOptionSheet) {
            destinationListOptionSheetState.show()
        }
    }

    // The content padding is applied here, on top of the caller's modifier. The new-destination
    // callback calls removeSelectedDestination before showSelectDestinationTypeSheet. Save passes
    // the id of whatever uiState.value.selectedContactDestinations holds at the moment of the
    // click, together with the title and refNumber from the sheet's pair.
    ContactDestinationsListScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        destinations = destinationsState.value,
        onClickNewDestination = {
            contactDestinationsListViewModel.removeSelectedDestination()
            contactDestinationsListViewModel.showSelectDestinationTypeSheet()
        },
        selectDestinationTypeSheetState = selectDestinationTypeSheetState,
        isVisibleDestinationTypeSheet = uiState.value.isVisibleSelectDestinationTypeSheet,
        onDismissedDestinationsType = contactDestinationsListViewModel::hideSelectDestinationTypeSheet,
        onClickContactDestinationsType = { contactDestinationsListViewModel.selectDestinationType(it) },

        createOrUpdateDestinationSheetLoading = uiState.value.createOrUpdateDestinationSheetLoading,
        contactDestinationsType = uiState.value.selectedContactDestinationsType,
        createOrUpdateDestinationSheet = createOrUpdateDestinationSheetState,
        isVisibleCreateOrUpdateDestinationSheet = uiState.value.isVisibleCreateOrUpdateDestinationSheet,
        onDismissedCreateOrUpdateDestinationSheet = contactDestinationsListViewModel::hideCreateOrUpdateDestinationSheet,
        onClickSave = {
            contactDestinationsListViewModel.createOrUpdateDestination(
                destinationId = uiState.value.selectedContactDestinations.id,
                title = it.first,
                refNumber = it.second,
            )
        },
        titleFieldState = contactDestinationsListViewModel.titleFieldState,
        refNumberFieldState = contactDestinationsListViewModel.refNumberFieldState,
        titleError = uiState.value.createOrUpdateTitleError,
        refNumberError = uiState.value.createOrUpdateRefNumberError,

        destinationListOptionSheetState = destinationListOptionSheetState,
        isVisibleDestinationListOptionSheet = uiState.value.isVisibleDestinationListOptionSheet,
        onDismissedDestinationListOptionSheet = contactDestinationsListViewModel::hideDestinationListOptionSheet,
        onclickOption = {
            contactDestinationsListViewModel.showDestinationListOptionSheet(it)
        },
        onClickAction = { action ->
            when (action) {
                // Keeps the selected destination's type and the fields that
                // showDestinationListOptionSheet filled.
                DestinationListAction.EDIT -> {
                    contactDestinationsListViewModel.selectDestinationType(resetFields = false)
                }

                DestinationListAction.DELETE -> {
                    // Deletes by the id of the destination the option sheet was opened for. Unlike
                    // ADD_TO, this branch does not call hideDestinationListOptionSheet itself.
                    contactDestinationsListViewModel.deleteDestination(
                        uiState.value.selectedContactDestinations.id,
                    )
                }

                DestinationListAction.SHARE -> {
                    // Shares the refNumber, not the title, with a fixed literal as the third
                    // argument instead of a string resource.
                    shareText(
                        context,
                        uiState.value.selectedContactDestinations.refNumber,
                        "اشتراک گذاری مقصد",
                    )
                }

                DestinationListAction.ADD_TO -> {
                    // The option sheet is hidden before control goes to the caller, so it is not
                    // left open behind whatever the caller does with the values.
                    contactDestinationsListViewModel.hideDestinationListOptionSheet()
                    // Argument order matters: refNumber first, then the type's apiName, matching
                    // the (String, String) callback of the screen.
                    onClickAddDestinationToContact(
                        uiState.value.selectedContactDestinations.refNumber,
                        uiState.value.selectedContactDestinations.type.apiName,
                    )
                }
            }
        },
        title = uiState.value.selectedContactDestinations.title,
        refNumber = uiState.value.selectedContactDestinations.refNumber,
    )
}

/**
 * Holds no state of its own. Every value and sheet state comes in as a parameter, and callbacks
 * left unset default to doing nothing.
 */
@Composable
fun ContactDestinationsListScreenStateLess(
    modifier: Modifier,
    destinations: List<ContactDestinations>,
    onClickNewDestination: () -> Unit,
    isVisibleDestinationTypeSheet: Boolean = false,
    selectDestinationTypeSheetState: SheetState,
    onDismissedDestinationsType: () -> Unit = {},
    onClickContactDestinationsType: (ContactDestinationsType) -> Unit = {},
    isVisibleCreateOrUpdateDestinationSheet: Boolean = false,
    createOrUpdateDestinationSheetLoading: Boolean = false,
    createOrUpdateDestinationSheet: SheetState,
    onDismissedCreateOrUpdateDestinationSheet: () -> Unit = {},
    contactDestinationsType: ContactDestinationsType = ContactDestinationsType.CARD,
    onClickSave: (Pair<String, String>) -> Unit = {},
    titleFieldState: TextFieldState,
    refNumberFieldState: TextFieldState,
    titleError: String? = null,
    refNumberError: String? = null,
    destinationListOptionSheetState: SheetState,
    isVisibleDestinationListOptionSheet: Boolean,
    onDismissedDestinationListOptionSheet: () -> Unit = {},
    onclickOption: (ContactDestinations) -> Unit = {},
    onClickAction: (DestinationListAction) -> Unit = {},
    title: String,
    refNumber: String,
) {
    // The Box layers its children: the card first, then the button and the sheets, each drawn
    // above the earlier ones.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The border uses the same palette colour as the container, so it blends into the card's
        // fill.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.palette.background2,
            ),
            border = BorderStroke(
                0.5.dp,
                AppTheme.palette.background2,
            ),
        ) {
            // All rows are emitted inside a single item, so the whole destination list is composed
            // as one lazy item rather than one item per destination.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                item {
                    // With an empty list, only this spacer and the closing one are shown inside
                    // the card.
                    Spacer(Modifier.size(16.dp))
                    // Tapping a row does nothing. The more button passes that row's destination to
                    // onclickOption, which the stateful screen routes to
                    // showDestinationListOptionSheet.
                    destinations.forEach { destination ->
                        DestinationItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 8.dp),
                            contactDestination = destination,
                            onclickDestination = {},
                            onclickMore = {
                                onclickOption(destination)
                            },
                        )
                    }
                    Spacer(Modifier.size(16.dp))
                }
            }
        }

        // Aligned to the bottom centre of the Box, so it floats over the card's lower edge instead
        // of scrolling with the list.
        PrimaryGradientButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            onClick = onClickNewDestination,
            text = stringResource(R.string.new_destination),
            icon = {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                )
            },
        )

        // Always composed. Whether it appears depends on isVisible and on the sheet state shown by
        // the stateful screen.
        SelectDestinationTypeSheet(
            sheetState = selectDestinationTypeSheetState,
            isVisible = isVisibleDestinationTypeSheet,
            onDismissed = { onDismissedDestinationsType() },
            onClickContactDestinationsType = onClickContactDestinationsType,
        )

        // onClickSave receives a Pair whose first value is the title and whose second is the
        // refNumber. The stateful screen maps them to createOrUpdateDestination in that order.
        CreateOrUpdateDestinationSheet(
            sheetState = createOrUpdateDestinationSheet,
            isVisible = isVisibleCreateOrUpdateDestinationSheet,
            isLoading = createOrUpdateDestinationSheetLoading,
            onDismissed = onDismissedCreateOrUpdateDestinationSheet,
            contactDestinationsType = contactDestinationsType,
            titleState = titleFieldState,
            refNumberState = refNumberFieldState,
            titleError = titleError,
            refNumberError = refNumberError,
            onClickSave = onClickSave,
        )

        // Shows the actions for the destination most recently passed to onclickOption. Each chosen
        // action goes through onClickAction without carrying the destination itself.
        DestinationListOptionSheet(
            sheetState = destinationListOptionSheetState,
            isVisible = isVisibleDestinationListOptionSheet,
            onDismissed = onDismissedDestinationListOptionSheet,
            onClickAction = onClickAction,
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ContactDestinationsListScreenPreview() {
    HamrahPlusTheme {
    }
}
