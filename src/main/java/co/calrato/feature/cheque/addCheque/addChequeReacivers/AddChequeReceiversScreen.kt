/*
 * Builds the step where the user enters cheque receivers (name, national code and personality
 * type) and collects them in a list held by AddChequeSharedViewModel. AddChequeReceiversScreen
 * reads state from both view models and wires their callbacks into
 * AddChequeReceiversScreenStateLess, which lays out the form, the receiver rows, a bottom confirm
 * button and two bottom sheets. The name and national-code TextFieldStates belong to
 * AddChequeReceiversViewModel, while the personality-type label is a local TextFieldState mirrored
 * from uiState.selectedType. Each sheet action runs first, then the sheet hides in a coroutine,
 * and the dismiss callback fires only after that job ends.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel
import co.calrato.feature.cheque.addCheque.model.PersonalityType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point. The form's text lives partly in the view model and partly in this
 * composable, and the add and edit callbacks below move data between those holders and the shared
 * receiver list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddChequeReceiversScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    addChequeReceiversViewModel: AddChequeReceiversViewModel,
    addChequeSharedViewModel: AddChequeSharedViewModel,
    onSendReceiversData: () -> Unit = {},
) {
    // Per-screen state: field errors, the selected type, sheet visibility and the receiver picked
    // for the options sheet.
    val uiState by addChequeReceiversViewModel.uiState.collectAsStateWithLifecycle()
    // Shared state across the add-cheque flow. Only its receivers list is read here, so the list
    // survives changes to this screen's own state.
    val sharedUiState by addChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    // Scope bound to this composition. It drives the sheet-hide animations launched by the
    // stateless layout, so those jobs are cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded false, the sheet may rest half-expanded before being dragged
    // fully open.
    val personalityTypeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val receiverDetailSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Local buffer that only displays the chosen type's title. The add button's enable check reads
    // it, so clearing it disables adding until a type is chosen again.
    val personalityTypeState = rememberTextFieldState()
    // Taken from the view model rather than remembered here, so the typed name and code are held
    // by the view model and edited in place by the add and edit callbacks.
    val nationalCodeFieldState = addChequeReceiversViewModel.nationalCodeFieldState
    val nameFieldState = addChequeReceiversViewModel.nameFieldState

    // Runs again each time selectedType changes and rewrites the label. For example, selecting a
    // type writes its persianTitle, and onTypeSelected(null) leaves the label empty.
    LaunchedEffect(key1 = uiState.selectedType) {
        personalityTypeState.edit {
            // Replacing the range 0 to length overwrites the whole buffer instead of appending to
            // the previous title.
            replace(0, length, uiState.selectedType?.persianTitle.orEmpty())
        }
    }

    // onClickAddItem builds the Receiver from the current field text before any field is cleared;
    // clearing first would add an empty receiver. A null selectedType falls back to
    // PersonalityType.ACTUAL.
    AddChequeReceiversScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        scope = scope,
        onSendData = onSendReceiversData,
        onShowPersonalityTypeSheet = addChequeReceiversViewModel::showPTypeSheet,
        personalityTypeSheetState = personalityTypeSheetState,
        nameState = nameFieldState,
        nationalCodeState = nationalCodeFieldState,
        nameError = uiState.nameError,
        nationalIdError = uiState.nationalIdError,
        isVisiblePTypeSheet = uiState.isVisiblePTypeSheet,
        onDismissedPTypeSheet = addChequeReceiversViewModel::hidePTypeSheet,
        onSelectPersonalityType = addChequeReceiversViewModel::onTypeSelected,
        onClickAddItem = {
            addChequeSharedViewModel.onAddReceiver(
                Receiver(
                    name = nameFieldState.text.toString(),
                    nationalId = nationalCodeFieldState.text.toString(),
                    personalityType = uiState.selectedType ?: PersonalityType.ACTUAL
                )
            )
            personalityTypeState.clearText()
            addChequeReceiversViewModel.onTypeSelected(null)
            nationalCodeFieldState.clearText()
            nameFieldState.clearText()
        },
        personalityTypeState = personalityTypeState,
        receivers = sharedUiState.receivers,
        receiverDetailSheetState = receiverDetailSheetState,
        isVisibleReceiverDetailSheet = uiState.isVisibleReceiverDetailSheet,
        onDismissedReceiverDetailSheet = addChequeReceiversViewModel::hideReceiverDetailSheet,
        onShowReceiverDetailSheet = addChequeReceiversViewModel::showReceiverDetailSheet,
        onDeleteReceiver = addChequeSharedViewModel::onRemoveReceiver,
        // Editing takes the receiver out of the list and refills the form with its data
        onEditReceiver = {
            addChequeSharedViewModel.onRemoveReceiver(it)
            nationalCodeFieldState.edit {
                // The receiver is removed before the form is refilled, so pressing add again
                // inserts it as a new entry instead of duplicating the old one. The full-range
                // replace discards any half-typed code.
                replace(0, length, it.nationalId)
            }
            nameFieldState.edit {
                // After both fields are refilled, onTypeSelected triggers the LaunchedEffect
                // above, which restores the type label and with it the add button's enabled state.
                replace(0, length, it.name)
            }
            addChequeReceiversViewModel.onTypeSelected(it.personalityType)
        },
        selectedReceiver = uiState.selectedReceiver
    )
}

/**
 * Pure layout. All state and callbacks are hoisted, and every parameter has a default, so it can
 * render alone, as the preview does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddChequeReceiversScreenStateLess(
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    onSendData: () -> Unit = {},
    onShowPersonalityTypeSheet: () -> Unit = {},
    personalityTypeSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    nameState: TextFieldState = rememberTextFieldState(),
    nationalCodeState: TextFieldState = rememberTextFieldState(),
    personalityTypeState: TextFieldState = rememberTextFieldState(),
    nameError: String? = null,
    nationalIdError: String? = null,
    isVisiblePTypeSheet: Boolean = false,
    onDismissedPTypeSheet: () -> Unit = {},
    onSelectPersonalityType: (PersonalityType) -> Unit = {},
    onClickAddItem: () -> Unit = {},
    receivers: List<Receiver> = emptyList(),
    receiverDetailSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    isVisibleReceiverDetailSheet: Boolean = false,
    onDismissedReceiverDetailSheet: () -> Unit = {},
    onShowReceiverDetailSheet: (Receiver) -> Unit = {},
    onDeleteReceiver: (Receiver) -> Unit = {},
    onEditReceiver: (Receiver) -> Unit = {},
    selectedReceiver: Receiver? = null
) {
    // A Box lets the confirm button overlay the bottom of the scrolling list instead of sitting
    // below it.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The 100 dp bottom padding lets the last receiver row scroll clear of the overlaid
        // confirm button.
        LazyColumn(contentPadding = PaddingValues(bottom = 100.dp)) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .background(
                            shape = RoundedCornerShape(16.dp),
                            color = AppTheme.palette.background2
                        )
                ) {
                    Bold12(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp)
                            .padding(top = 24.dp),
                        text = stringResource(R.string.add_receivers),
                        color = AppTheme.palette.tertiary5
                    )
                    // The pattern accepts only characters in the U+0600 to U+06FF block, the
                    // zero-width non-joiner U+200C and whitespace, up to 100 of them. Its {0,100}
                    // range also matches the empty string, so the field can be cleared.
                    InputText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp),
                        state = nameState,
                        inputTransformation = RegexInputTransformation(Regex("^[\\u0600-\\u06FF\\u200C\\s]{0,100}$")),
                        label = {
                            Text(
                                text = stringResource(R.string.receiver_name)
                            )
                        },
                        error = nameError,
                        isError = !nameError.isNullOrBlank()
                    )
                    // The pattern matches zero to eleven ASCII digits, so an empty field still
                    // matches. The numeric keyboard only changes what the keyboard offers, so the
                    // regex is what limits the content.
                    InputText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp),
                        state = nationalCodeState,
                        inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,11}$")),
                        label = {
                            Text(
                                text = stringResource(R.string.receiver_code)
                            )
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        error = nationalIdError,
                        isError = !nationalIdError.isNullOrBlank()
                    )
                    // The field is a display and a trigger: clicking it asks the view model to
                    // show the personality-type sheet, and its text comes from
                    // personalityTypeState.
                    SelectableInput(
                        placeholderText = stringResource(R.string.customer_type),
                        state = personalityTypeState,
                        actionPainter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_arrow_down),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                        onClickAction = onShowPersonalityTypeSheet
                    )
                    // Adding is enabled when both error strings are null or blank and a type label
                    // is present. The name and code text themselves are not checked here.
                    SecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 32.dp),
                        text = stringResource(R.string.add_receiver),
                        onClick = onClickAddItem,
                        enable = nameError.isNullOrBlank() && nationalIdError.isNullOrBlank() && personalityTypeState.text.isNotBlank()
                    )
                }
            }
            // Every receiver is composed inside one lazy item, so the whole list is laid out at
            // once rather than row by row.
            item {
                // Tapping a row hands that Receiver to onShowReceiverDetailSheet, which sets the
                // receiver shown by the options sheet below.
                receivers.forEach { cheque ->
                    ReceiverItem(
                        modifier = Modifier.fillMaxWidth(),
                        receiver = cheque,
                        onclickItem = onShowReceiverDetailSheet
                    )
                }
            }
        }
        // Aligned to the bottom of the Box and enabled only while at least one receiver has been
        // added.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .align(Alignment.BottomCenter)
                .padding(vertical = 16.dp),
            text = stringResource(R.string.confirm_and_cont),
            onClick = onSendData,
            enable = receivers.isNotEmpty()
        )
    }
    // On selection the choice is forwarded first, then the sheet animates closed, and only after
    // that job ends is the dismissal reported, so the visibility flag stays true while the sheet
    // is still animating.
    PersonalityTypeSheet(
        sheetState = personalityTypeSheetState,
        isVisible = isVisiblePTypeSheet,
        onDismissed = onDismissedPTypeSheet,
        onSelectPersonalityType = {
            onSelectPersonalityType(it)
            scope.launch { personalityTypeSheetState.hide() }
                .invokeOnCompletion {
                    // invokeOnCompletion runs whether the hide finishes or is cancelled, so the
                    // visibility flag is reset in either case.
                    onDismissedPTypeSheet()
                }
        },
    )
    // Options sheet for selectedReceiver. Edit and delete both apply their action before hiding,
    // following the same hide-then-dismiss order as the type sheet.
    ReaciversOptionsSheet(
        sheetState = receiverDetailSheetState,
        isVisible = isVisibleReceiverDetailSheet,
        onDismissed = onDismissedReceiverDetailSheet,
        receiver = selectedReceiver,
        onSelectEdit = {
            onEditReceiver(it)
            scope.launch { receiverDetailSheetState.hide() }
                .invokeOnCompletion {
                    // Clears the detail-sheet flag once the hide job completes after an edit.
                    onDismissedReceiverDetailSheet()
                }
        },
        onSelectDelete = {
            onDeleteReceiver(it)
            scope.launch { receiverDetailSheetState.hide() }
                .invokeOnCompletion {
                    // Clears the detail-sheet flag once the hide job completes after a delete, so
                    // the sheet does not stay open for a receiver no longer in the list.
                    onDismissedReceiverDetailSheet()
                }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview relies on every default, so it shows an empty form with no receivers and the
    // confirm button disabled.
    HamrahPlusTheme {
        AddChequeReceiversScreenStateLess()
    }
}
