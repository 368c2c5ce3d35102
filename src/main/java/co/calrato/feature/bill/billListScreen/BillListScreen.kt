/*
 * Renders the bill inquiry screen: two input fields for the bill and payment identifiers, a scan
 * button, a list of recent bills, an inquiry button, a bill detail sheet and a sheet for picking
 * an identifier from saved contacts. BillListScreen is the stateful entry point that reads
 * BillListViewModel's uiState, contact flow, text field states and one-shot effects. It hands
 * plain values and view-model method references down to BillListScreenStateLess, which only draws
 * and reports clicks. Opening and closing of both sheets is driven by flags in the view-model
 * state, and every user action goes back to the view model instead of changing local state.
 */
package co.calrato.feature.bill.billListScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.bill.BillInfoResponse
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.feature.bill.R
import co.calrato.feature.bill.billHistory.sheets.BillDetailSheet
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.contact.ChooseDestinationFromContactSheet
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.components.textfield.AccountInputText
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Connects BillListViewModel to the stateless layout and hosts the contact destination sheet. A
 * successful inquiry is not drawn here; it is passed to the caller through onGetData when the view
 * model emits an effect.
 */
@Composable
fun BillListScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    billListViewModel: BillListViewModel,
    onclickScan: () -> Unit = {},
    onGetData: (BillInfoResponse) -> Unit,
    onClickBillHistory: () -> Unit = {},
) {
    // Collection is tied to the lifecycle, so the screen stops observing state while it is below
    // STARTED, and it recomposes on every new uiState value.
    val state by billListViewModel.uiState.collectAsStateWithLifecycle()
    // emptyList() is the initial value, so the contact sheet can render before the flow emits
    // anything.
    val allContact by billListViewModel.allContactsFlow.collectAsStateWithLifecycle(emptyList())
    val billDetailSheetState = rememberModalBottomSheetState()


    // Keyed on the flag, so it reruns only when visibility changes. It calls show() only when the
    // flag turns true and never hides the sheet. A flag that was already true and stays true does
    // not reopen a sheet the user has swiped away.
    LaunchedEffect(state.isVisibleBillDetailOptionSheet) {
        if (state.isVisibleBillDetailOptionSheet) {
            billDetailSheetState.show()
        }
    }

    // Keyed on Unit, so one collector runs for as long as this composable stays in the
    // composition. launchIn(this) uses the effect's own scope, so collection is cancelled when the
    // screen leaves the composition. Each emitted BillInfoResponse is forwarded once to onGetData.
    LaunchedEffect(Unit) {
        billListViewModel.effect
            .onEach { onGetData(it) }
            .launchIn(this)
    }
    // The outer padding comes from contentPaddingValues, for example a Scaffold's insets, so the
    // layout below does not apply it again.
    BillListScreenStateLess(
        modifier.padding(contentPaddingValues),
        billIdState = billListViewModel.billIdTextFieldState,
        payIdState = billListViewModel.payIdTextFieldState,
        billIdError = state.billIdError,
        payIdError = state.payIdError,
        isLoading = state.loading,
        onclickScan = onclickScan,
        onSendData = billListViewModel::sendData,
        onclickItem = billListViewModel::showBillDetailSheet,
        isVisibleBillDetailSheet = state.isVisibleBillDetailOptionSheet,
        billDetailSheetState = billDetailSheetState,
        isLoadingBillDetail = state.isLoadingBillDetail,
        billForDetail = state.selectedBill,
        onDismissedBillDetailSheet = billListViewModel::hideBillDetailSheet,
        onClickBillHistory = onClickBillHistory,
        billList = state.billList,
        onClickDestinationDropDown = {
            billListViewModel.showDestinationFromContactSheet()
        },
    )


    // The header close button and the sheet's onClose both call hideDestinationFromContactSheet,
    // so dismissal by either route clears the same state flag.
    Sheet(
        header = {
            SheetDefaults.SheetClosableHeader(
                modifier = Modifier.fillMaxWidth(),
                title = ":لیست قبض های من",
                onCloseClick = {
                    billListViewModel.hideDestinationFromContactSheet()
                }
            )
        },
        showSheet = state.isVisibleDestinationFromContactSheet,
        onClose = {
            billListViewModel.hideDestinationFromContactSheet()
        },
    ) {
        // Only contacts whose destination type is one of these five bill categories are offered.
        // Picking one fills the bill id through the view model first and then closes the sheet, so
        // the text field already holds the new value when the sheet goes away.
        ChooseDestinationFromContactSheet(
            destinations = allContact, filters = listOf(
                ContactDestinationsType.BILL_GAS,
                ContactDestinationsType.BILL_ELECTRICITY,
                ContactDestinationsType.BILL_WATER,
                ContactDestinationsType.BILL_MOBILE,
                ContactDestinationsType.BILL_PHONE,
            ),
            false,
            false,
            onClickItem = {
                billListViewModel.setBillIdFromContactDestination(it)
                billListViewModel.hideDestinationFromContactSheet()

            }
        )
    }
}

/**
 * Holds no state of its own: everything it shows arrives as parameters and every action leaves
 * through a callback. All parameters have defaults except billForDetail, so a preview must supply
 * a bill object.
 */
@Composable
fun BillListScreenStateLess(
    modifier: Modifier = Modifier,
    billIdState: TextFieldState = rememberTextFieldState(),
    payIdState: TextFieldState = rememberTextFieldState(),
    billIdError: String? = null,
    payIdError: String? = null,
    isLoading: Boolean = false,
    onclickScan: () -> Unit = {},
    onSendData: () -> Unit = {},
    onclickItem: (BillListResponse) -> Unit = {},
    isVisibleBillDetailSheet: Boolean = false,
    billDetailSheetState: SheetState = rememberModalBottomSheetState(),
    isLoadingBillDetail: Boolean = false,
    billForDetail: BillListResponse,
    onDismissedBillDetailSheet: () -> Unit = {},
    onClickBillHistory: () -> Unit = {},
    billList: List<BillListResponse> = emptyList(),
    onClickDestinationDropDown: () -> Unit = {},

    ) {
    // A Box lets the inquiry button sit over the bottom edge of the content, and it hosts the
    // detail sheet alongside the form.
    Box(modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .background(
                        AppTheme.palette.background2,
                        RoundedCornerShape(16.dp)
                    )
            ) {
                // isError is derived from the message text, so null or blank both count as no
                // error. A message such as "invalid" turns the field red and shows that text.
                AccountInputText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    state = billIdState,
                    isError = !billIdError.isNullOrBlank(),
                    error = billIdError,
                    trailingIcon = {
                        IconButton(
                            onClick = {
                                onClickDestinationDropDown()
                            }
                        ) {
                            // The icon carries no contentDescription; the clickable IconButton
                            // around it opens the contact destination sheet.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_contact_list_1),
                                contentDescription = null,
                                tint = AppTheme.palette.text2
                            )
                        }
                    },
                    labelText = "شناسه قبض",
                )
                // supportingText is built whenever payIdError is non-null, while isError needs it
                // to be non-blank. The numeric keyboard type only changes the soft keyboard and
                // does not restrict what can be pasted.
                InputText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    state = payIdState,
                    label = {
                        Text(text = "شناسه پرداخت")
                    },
                    isError = !payIdError.isNullOrBlank(),
                    supportingText = payIdError?.let { { Text(text = it) } },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                )
                // Scanning is handled entirely by the caller through onclickScan; this screen does
                // not read any scan result itself.
                SecondaryButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 32.dp),
                    text = "اسکن",
                    onClick = onclickScan,
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_scan),
                            contentDescription = null,
                            tint = AppTheme.palette.tertiary4
                        )
                    }
                )
            }
            // fillMaxSize lets this card take the remaining height, which the weighted LazyColumn
            // below then fills.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(8.dp)
                    .background(
                        AppTheme.palette.background2,
                        RoundedCornerShape(16.dp)
                    )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the history label is clickable; the label next to it is plain text.
                    Medium12(
                        text = stringResource(R.string.history_pays),
                        color = AppTheme.palette.tertiary3,
                        modifier = Modifier.clickable {
                            onClickBillHistory()
                        }
                    )
                    Medium12(
                        text = stringResource(R.string.last_pays),
                        color = AppTheme.palette.tertiary5,
                    )
                }
                // weight(1f) gives the list whatever height is left inside the card after the
                // header row.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // All bills are placed inside a single lazy item, so every BillItem is
                    // composed at once and the list scrolls as one block. Each row reports its own
                    // BillListResponse through onclickItem, which opens the detail sheet in the
                    // stateful screen.
                    item {
                        billList.forEach { bill ->
                            BillItem(
                                Modifier
                                    .fillMaxWidth(),
                                bill,
                                onclickItem = onclickItem,
                            )
                        }
                    }
                }
            }
        }

        // Aligned to BottomCenter of the Box, so it floats over the list. It is enabled only when
        // both fields hold non-blank text and neither error is set. Example: bill id "123" with an
        // empty payment id stays disabled; filling both with no errors enables it.
        PrimaryGradientButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            onClick = onSendData,
            text = "استعلام",
            isLoading = isLoading,
            enable = !billIdState.text.isBlank() && !payIdState.text.isBlank()
                    && billIdError.isNullOrBlank() && payIdError.isNullOrBlank()
        )

        // Visibility, loading and the selected bill all come from view-model state. Dismissing the
        // sheet calls onDismissedBillDetailSheet, which clears the visibility flag and lets the
        // LaunchedEffect above react the next time the flag turns true.
        BillDetailSheet(
            Modifier,
            billDetailSheetState,
            isVisibleBillDetailSheet,
            isLoading = isLoadingBillDetail,
            billForDetail,
            onDismissedBillDetailSheet
        )

    }
}


/**
 * Renders the stateless layout inside the app theme with a prefilled payment id and no bill id, so
 * the inquiry button shows as disabled.
 */
@Composable
@Preview
private fun BillListScreenStateLessPreview() {
    HamrahPlusTheme {
        // billForDetail has no default, so the preview passes a placeholder bill with UNKNOWN
        // enums and zero or empty fields. The detail sheet stays hidden because
        // isVisibleBillDetailSheet defaults to false.
        BillListScreenStateLess(
            payIdState = TextFieldState("2321765672312021"),
            billIdError = null,
            billForDetail = BillListResponse(
                id = 0, payId = "", amount = "0.0", billType = BillType.UNKNOWN, creationTime = "",
                paymentMethod = PaymentMethod.UNKNOWN, paymentStatus = PaymentStatus.UNKNOWN,
                referralNumber = "", sourceNumber = null
            )
        )
    }
}
