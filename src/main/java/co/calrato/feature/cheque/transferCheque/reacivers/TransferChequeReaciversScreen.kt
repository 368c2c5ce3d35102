/*
 * Shows the form for adding the receivers of a cheque transfer and hands control on through a
 * details sheet. The stateful composable reads state from two view models and turns their methods
 * into callbacks. The stateless composable lays out the form, the receiver list, a bottom confirm
 * button and three modal sheets. Name, national id and detail text live in the shared view model,
 * which also holds the receiver list and the field errors. The personality type field is local and
 * only mirrors the type selected in the screen view model.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.SheetState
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.addCheque.addChequeReacivers.PersonalityTypeSheet
import co.calrato.feature.cheque.addCheque.addChequeReacivers.ReaciversOptionsSheet
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.addChequeReacivers.ReceiverItem
import co.calrato.feature.cheque.addCheque.model.PersonalityType
import co.calrato.feature.cheque.transferCheque.AddDetailSheet
import co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.TextH3
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Connects the screen view model (sheet visibility, selected type, selected receiver) with the
 * shared view model (receivers, errors, text fields). onConfirm is not tied to the bottom button:
 * it runs only from the details sheet's add action.
 */
@Composable
internal fun TransferChequeReaciversScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    transferChequeReaciverViewModel: TransferChequeReaciversViewModel,
    transferChequeSharedViewModel: TransferChequeSharedViewModel,
    onConfirm: () -> Unit,
) {
    // Supplies the three sheet visibility flags, the selected personality type and the receiver
    // whose options sheet is open.
    val uiState by transferChequeReaciverViewModel.uiState.collectAsStateWithLifecycle()
    // Supplies the receiver list and the name and national id error strings; each non-null error
    // disables the add button.
    val sharedUiState by transferChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    // Remembered with the composition, so sheet animations started here are cancelled when the
    // screen leaves composition.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Each of the three sheets has its own state, so showing or hiding one never animates another.
    val personalityTypeSheetState = rememberModalBottomSheetState()
    val receiverDetailSheetState = rememberModalBottomSheetState()
    val addDetailSheetState = rememberModalBottomSheetState()
    // This text is never typed by the user; the effect below rewrites it from the selected type.
    val personalityTypeState = rememberTextFieldState()
    // These are the shared view model's own instances, not remembered here, so clearing or
    // refilling them below changes the text it holds.
    val nationalIdTextFieldState = transferChequeSharedViewModel.nationalIdTextFieldState
    val nameTextFieldState = transferChequeSharedViewModel.nameTextFieldState

    // Keyed on selectedType, so it reruns on each change and replaces the whole text with that
    // type's persianTitle, or with an empty string when the type is null. For example,
    // onTypeSelected(null) after an add empties the field, which disables the add button again.
    LaunchedEffect(uiState.selectedType) {
        personalityTypeState.edit {
            replace(
                0,
                length,
                uiState.selectedType?.persianTitle.orEmpty()
            )
        }
    }
    // Adding builds a Receiver from the current field text and falls back to
    // PersonalityType.ACTUAL when no type is selected. It then clears the type, the national id
    // and the name for the next entry. Editing removes the receiver from the shared list first and
    // refills the fields and type from it, so the receiver is out of the list until it is added
    // again.
    TransferChequeReaciversScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        scop = scope,
        onShowDetailSheet = {
            transferChequeReaciverViewModel.showDetailSheet()
            scope.launch {
                // The visibility flag is set first so the sheet is composed, then expand, a
                // suspend call, is launched in the remembered scope.
                addDetailSheetState.expand()
            }
        },
        onShowPersonalityTypeSheet = transferChequeReaciverViewModel::showPTypeSheet,
        personalityTypeSheetState = personalityTypeSheetState,
        nameState = nameTextFieldState,
        nationalCodeState = nationalIdTextFieldState,
        nameError = sharedUiState.nameError,
        nationalIdError = sharedUiState.nationalIdError,
        personalityTypeState = personalityTypeState,
        isVisiblePTypeSheet = uiState.isVisiblePTypeSheet,
        onDismissedPTypeSheet = transferChequeReaciverViewModel::hidePTypeSheet,
        onSelectPersonalityType = transferChequeReaciverViewModel::onTypeSelected,
        onClickAddItem = {
            transferChequeSharedViewModel.onAddReceiver(
                Receiver(
                    name = nameTextFieldState.text.toString(),
                    nationalId = nationalIdTextFieldState.text.toString(),
                    personalityType = uiState.selectedType ?: PersonalityType.ACTUAL,
                )
            )
            personalityTypeState.clearText()
            transferChequeReaciverViewModel.onTypeSelected(null)
            nationalIdTextFieldState.clearText()
            nameTextFieldState.clearText()
        },
        receivers = sharedUiState.receivers,
        receiverDetailSheetState = receiverDetailSheetState,
        isVisibleReceiverDetailSheet = uiState.isVisibleReceiverDetailSheet,
        onDismissedReceiverDetailSheet = transferChequeReaciverViewModel::hideReceiverDetailSheet,
        onShowReceiverDetailSheet = transferChequeReaciverViewModel::showReceiverDetailSheet,
        onDeleteReceiver = transferChequeSharedViewModel::onRemoveReceiver,
        onEditReceiver = {
            transferChequeSharedViewModel.onRemoveReceiver(it)
            nationalIdTextFieldState.edit { replace(0, length, it.nationalId) }
            nameTextFieldState.edit { replace(0, length, it.name) }
            transferChequeReaciverViewModel.onTypeSelected(it.personalityType)
        },
        selectedReceiver = uiState.selectedReceiver,
        addDetailSheetState = addDetailSheetState,
        isVisibleSheetState = uiState.isVisibleDetailSheet,
        detailState = transferChequeSharedViewModel.detailTextFieldState,
        onDismissedDetailSheet = transferChequeReaciverViewModel::hideDetailSheet,
        onClickAddDetailSheet = onConfirm,
    )
}

/**
 * Holds no state of its own: every value and callback comes in as a parameter. The defaults create
 * fresh states and no-op callbacks, so the layout can be composed alone with empty content.
 */
@Composable
internal fun TransferChequeReaciversScreenStateLess(
    modifier: Modifier = Modifier,
    scop: CoroutineScope = rememberCoroutineScope(),
    onShowDetailSheet: () -> Unit = {},
    onShowPersonalityTypeSheet: () -> Unit = {},
    personalityTypeSheetState: SheetState = rememberModalBottomSheetState(),
    nameState: TextFieldState = rememberTextFieldState(),
    nationalCodeState: TextFieldState = rememberTextFieldState(),
    nameError: String? = null,
    nationalIdError: String? = null,
    personalityTypeState: TextFieldState = rememberTextFieldState(),
    isVisiblePTypeSheet: Boolean = false,
    onDismissedPTypeSheet: () -> Unit = {},
    onSelectPersonalityType: (PersonalityType) -> Unit = {},
    onClickAddItem: () -> Unit = {},
    receivers: List<Receiver> = emptyList(),
    receiverDetailSheetState: SheetState = rememberModalBottomSheetState(),
    isVisibleReceiverDetailSheet: Boolean = false,
    onDismissedReceiverDetailSheet: () -> Unit = {},
    onShowReceiverDetailSheet: (Receiver) -> Unit = {},
    onDeleteReceiver: (Receiver) -> Unit = {},
    onEditReceiver: (Receiver) -> Unit = {},
    selectedReceiver: Receiver? = null,
    addDetailSheetState: SheetState = rememberModalBottomSheetState(),
    isVisibleSheetState: Boolean = false,
    detailState: TextFieldState = rememberTextFieldState(),
    onDismissedDetailSheet: () -> Unit = {},
    onClickAddDetailSheet: () -> Unit = {},
) {
    // A Box lets the confirm button sit over the bottom of the scrolling list instead of below it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 100dp bottom padding lets the last receivers scroll up past the overlaid confirm
        // button.
        LazyColumn(
            contentPadding = PaddingValues(
                bottom = 100.dp
            )
        ) {
            // The first item is the input card; the receivers follow in a second item.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .background(
                            color = AppTheme.palette.background2,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Bold12(
                        text = stringResource(R.string.add_receivers),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp)
                            .padding(top = 24.dp),
                        color = AppTheme.palette.tertiary5,
                    )

                    // The error flag comes only from a non-null nameError, so any message the
                    // shared view model sets shows up here.
                    InputText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp),
                        state = nameState,
                        label = {
                            TextH3(
                                modifier = Modifier.padding(start = 8.dp),
                                color = AppTheme.palette.text,
                                text = stringResource(R.string.owner_name),
                            )
                        },
                        isError = nameError != null,
                        error = nameError,
                    )

                    // Only the keyboard type is set here; the text itself is not changed by this
                    // field.
                    InputText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp),
                        state = nationalCodeState,
                        label = {
                            TextH3(
                                modifier = Modifier.padding(start = 8.dp),
                                color = AppTheme.palette.text,
                                text = stringResource(R.string.national_code),
                            )
                        },
                        isError = nationalIdError != null,
                        error = nationalIdError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )

                    // Opens the personality type sheet when its action is tapped; the shown text
                    // comes only from personalityTypeState.
                    SelectableInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                        state = personalityTypeState,
                        placeholderText = stringResource(R.string.customer_type),
                        actionPainter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_arrow_down),
                        onClickAction = onShowPersonalityTypeSheet,
                    )

                    // Every field must be non-blank and both errors must be null. With name and
                    // national id filled but no type picked, personalityTypeState is blank and the
                    // button stays disabled. Because that text follows the selected type, the
                    // ACTUAL fallback in the add callback is only reached if the two get out of
                    // step.
                    SecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 32.dp),
                        text = stringResource(R.string.add_receiver),
                        enable =
                            nameError == null &&
                                    nationalIdError == null &&
                                    nameState.text.isNotBlank() &&
                                    nationalCodeState.text.isNotBlank() &&
                                    personalityTypeState.text.isNotBlank(),
                        onClick = onClickAddItem,
                    )
                }
            }

            // All receivers are emitted inside one lazy item, so they are composed together rather
            // than one by one as they scroll into view.
            item {
                receivers.forEach {
                    // Tapping a row passes that receiver up, and the screen view model then shows
                    // its options sheet.
                    ReceiverItem(
                        modifier = Modifier.fillMaxWidth(),
                        receiver = it,
                        onclickItem = onShowReceiverDetailSheet,
                    )
                }
            }
        }
        // Disabled while the list is empty. Tapping it opens the details sheet and does not
        // confirm directly.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.confirm_and_cont),
            onClick = onShowDetailSheet,
            enable = receivers.isNotEmpty()
        )
    }

    // The sheets are composed after the Box and appear only while their isVisible flag is true.
    PersonalityTypeSheet(
        sheetState = personalityTypeSheetState,
        isVisible = isVisiblePTypeSheet,
        onDismissed = onDismissedPTypeSheet,
        onSelectPersonalityType = {
            onSelectPersonalityType(it)
            scop.launch { personalityTypeSheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also runs if the hide is cancelled, so the visibility flag is
                // reset either way, but only after the sheet has finished hiding.
                onDismissedPTypeSheet()
            }
        }
    )

    // Edit and delete both get the receiver the sheet was opened for, apply the change at once,
    // then hide the sheet before clearing its flag.
    ReaciversOptionsSheet(
        sheetState = receiverDetailSheetState,
        isVisible = isVisibleReceiverDetailSheet,
        onSelectEdit = {
            onEditReceiver(it)
            scop.launch { receiverDetailSheetState.hide() }.invokeOnCompletion {
                // Resets the options sheet flag only once the hide has ended, so the sheet is not
                // removed in the middle of its animation.
                onDismissedReceiverDetailSheet()
            }
        },
        receiver = selectedReceiver,
        onSelectDelete = {
            onDeleteReceiver(it)
            scop.launch { receiverDetailSheetState.hide() }.invokeOnCompletion {
                // Same order as edit: the receiver is removed from the list before the sheet
                // starts hiding.
                onDismissedReceiverDetailSheet()
            }
        },
        onDismissed = onDismissedReceiverDetailSheet,
    )

    // Holds the shared detail text while the user finishes the step; dismissing it only clears its
    // flag.
    AddDetailSheet(
        modifier = Modifier,
        sheetState = addDetailSheetState,
        isVisible = isVisibleSheetState,
        detailState = detailState,
        onDismissed = onDismissedDetailSheet,
        onClickAdd = {
            scop.launch {
                // onClickAddDetailSheet runs right after the hide is launched, without waiting for
                // it. So onConfirm runs while the sheet is still animating, and the flag is
                // cleared later, when the hide completes.
                addDetailSheetState.hide()
            }.invokeOnCompletion { onDismissedDetailSheet() }
            onClickAddDetailSheet()
        },
    )
}
