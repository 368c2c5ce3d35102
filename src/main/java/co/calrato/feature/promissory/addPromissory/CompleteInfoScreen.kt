/*
 * Renders the step where the issuer fills in the promissory amount, an optional description and an
 * address, then continues toward publishing. The composable reads and edits text fields owned by
 * IssuePromissorySharedViewModel and observes its uiState. Loading flags, errors and which of
 * three bottom sheets is open all come from that one state object. Continue either opens the
 * due-date sheet or publishes directly. The due-date sheet can open the date picker sheet, whose
 * chosen date is written back into the due-date field, and any value emitted on the view model's
 * effect flow calls onConfirmCompleteInfo.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.promissory.sheet.DueDateSheet
import co.calrato.feature.promissory.sheet.PostalCodeSheet
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerContent
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.AmountInputText
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun CompleteInfoScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    isRealReceiver: Boolean = true,
    sharedViewModel: IssuePromissorySharedViewModel = hiltViewModel(),
    onConfirmCompleteInfo: () -> Unit = {},
    onNavigateToDuoDateSheet: () -> Unit = {}
) {
    // Collected with lifecycle awareness, so updates pause while the lifecycle is below STARTED.
    // Click lambdas read state.value when clicked, so they see the latest snapshot rather than the
    // one from composition time.
    val state = sharedViewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. The emitted value is ignored, so every emission of effect, whatever it
    // carries, calls onConfirmCompleteInfo once.
    LaunchedEffect(Unit) {
        sharedViewModel.effect
            .onEach {
                onConfirmCompleteInfo.invoke()
            }.launchIn(this)
    }

    Box(modifier = modifier.padding(horizontal = 16.dp)) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(contentPaddingValues)
        ) {
            Header(
                modifier = Modifier.fillMaxWidth(),
                receiverName = if (isRealReceiver) sharedViewModel.realCustomerFullName.text.toString() else "بانک سپه",
                isRealReceiver = isRealReceiver
            )
            CardContainer(modifier = Modifier.fillMaxWidth()) {
                Regular12(
                    text = stringResource(id = R.string.complete_info),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = AppTheme.palette.tertiary5
                )
                Spacer(modifier = Modifier.height(12.dp))

                // The inputs are the view model's own TextFieldState objects, so typing edits them
                // in place with no callbacks back to the view model.
                DescriptionForm(
                    isShowDescription = isRealReceiver,
                    descriptionState = sharedViewModel.description,
                    addressState = sharedViewModel.issuerAddress,
                    amountState = sharedViewModel.amount,
                    onShowAddressSheet = sharedViewModel::showAddressSheet,
                    isLoadingAddress = state.value.isLoadingAddress,
                    detailError = state.value.detailError,
                )
            }
        }
        // Declared after the Column inside the Box and aligned to BottomCenter, the button is
        // drawn over the bottom of the form area.
        PrimaryGradientButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 42.dp),
            text = "ادامه",
            enable = !sharedViewModel.amount.text.isBlank().or(sharedViewModel.issuerAddress.text.isBlank()),
            isLoading = state.value.isLoadingPublish,
            onClick = {
                if (state.value.isRealReceiver) {
                    sharedViewModel.showDueDateSheet()
                } else {
                    sharedViewModel.publishPromissory()
                }
            }
        )


        // Each of the three sheets is shown by its own flag in uiState. The header close button
        // and dismissing the sheet call the same hide function.
        Sheet(
            header = {
                SheetDefaults.SheetClosableHeader(
                    modifier = Modifier.fillMaxWidth(),
                    onCloseClick = sharedViewModel::hideAddressSheet,
                    title = "ویرایش آدرس"
                )
            },
            onClose = sharedViewModel::hideAddressSheet,
            showSheet = state.value.showAddressSheet,
        ) {
            PostalCodeSheet(
                onConfirm = {
                    sharedViewModel.hideAddressSheet()
                    sharedViewModel.inquiryAddress()
                },
                postalCodeState = sharedViewModel.postalCodeState,
                postalCodeError = state.value.postalCodeError,
            )
        }

        Sheet(
            header = {
                SheetDefaults.SheetClosableHeader(
                    modifier = Modifier.fillMaxWidth(),
                    onCloseClick = sharedViewModel::hideDueDateSheet,
                    title = "تاریخ سررسید سفته"
                )
            },
            onClose = sharedViewModel::hideDueDateSheet,
            showSheet = state.value.showDueDateSheet,
        ) {
            DueDateSheet(
                dateState = sharedViewModel.dueDate,
                onCLickDateInputText = ShowDatePickerSheet(sharedViewModel),
                onSubmit = {
                    sharedViewModel.setDueDateType(it)
                    sharedViewModel.publishPromissory()
                    sharedViewModel.hideDueDateSheet()
                }
            )
        }


        // No header is passed, so this sheet has no close button. It closes through onClose or
        // after a date is picked.
        Sheet(
            onClose = {
                sharedViewModel.hideDatePickerSheet()
            },
            showSheet = state.value.showDatePickerSheet,
        ) {
            JalaliDatePickerContent(
                yearRange = 1404..1500,
                onClickDone = { date ->
                    sharedViewModel.dueDate.edit { replace(0, length, date.toString()) }
                    sharedViewModel.hideDatePickerSheet()
                }
            )
        }
    }
}

@Composable
private fun CompleteInfoScreenPreview() {
    HamrahPlusTheme {
    }

}


/**
 * Shows the receiver name in a bordered rounded box. A real receiver gets a profile icon beside
 * the name; otherwise an image is loaded by Coil from a bundled raw resource.
 */
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    receiverName: String,
    isRealReceiver: Boolean = false
) {
    CardContainer(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Bold12(
                text = stringResource(R.string.promissory_to),
                color = AppTheme.palette.primary
            )
            // Clip comes before background so the fill follows the 10 dp rounded corners. The
            // border is drawn on the same shape, so its outline matches the fill.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppTheme.palette.tertiary1)
                    .border(
                        width = 1.dp,
                        color = AppTheme.palette.primary,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 32.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bold14(text = receiverName, color = AppTheme.palette.tertiary4)
                    if (isRealReceiver) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_profile),
                            contentDescription = null,
                            modifier = Modifier.size(30.dp),
                            tint = AppTheme.palette.tertiary4
                        )
                    } else {
                        // The context is read only in this branch, because Coil's
                        // ImageRequest.Builder needs it.
                        val context = LocalContext.current
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(R.raw.sepah_logo)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(30.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Emits its fields straight into the caller's content scope with no container of its own, so
 * spacing comes from the Spacers here plus the caller's layout. The rememberTextFieldState
 * defaults apply only when a caller omits a state; CompleteInfoScreen passes all of them.
 */
@Composable
private fun DescriptionForm(
    isShowDescription: Boolean = false,
    descriptionState: TextFieldState = rememberTextFieldState(),
    addressState: TextFieldState = rememberTextFieldState(),
    amountState: TextFieldState = rememberTextFieldState(),
    onShowAddressSheet: () -> Unit = {},
    isLoadingAddress: Boolean = false,
    detailError: String? = "",
) {

    AmountInputText(
        modifier = Modifier.fillMaxWidth(),
        state = amountState,
        labelText = stringResource(id = R.string.promissory_amount),
    )


    // The description field appears only for a real receiver, while the amount and address fields
    // always appear.
    if (isShowDescription) {
        InputText(
            modifier = Modifier.fillMaxWidth(),
            state = descriptionState,
            inputTransformation = RegexInputTransformation("^[\\u0600-\\u06FF\\u200C\\s]{0,64}$".toRegex()),
            isError = !detailError.isNullOrBlank(),
            error = detailError,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    // Unlike the description, the address field is given no input pattern.
    InputText(
        modifier = Modifier.fillMaxWidth(),
        state = addressState,
    )

    Spacer(modifier = Modifier.height(12.dp))
    // The button only forwards the click to onShowAddressSheet and shows a spinner while
    // isLoadingAddress is true.
    SecondaryButton(
        onClick = onShowAddressSheet,
        isLoading = isLoadingAddress,
        modifier = Modifier.fillMaxWidth(),
        text = "ویرایش آدرس"
    )

}
