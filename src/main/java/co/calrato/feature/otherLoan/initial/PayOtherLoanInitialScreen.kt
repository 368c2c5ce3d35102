/*
 * Collects a loan number or IBAN, a source deposit and an amount for paying someone else's loan,
 * then asks PayOtherLoanSharedVM for the loan owner's info. The stateful wrapper collects the view
 * model's flows and keeps sheet visibility and the deposit filter as local Compose state. It
 * passes all of this to the stateless layout, which draws the tabs, fields, note and confirm
 * button. Confirming calls getLoanOwnerInfo; each later emission of the view model's effect flow
 * invokes the caller's onSendData. A separate sheet fills the loan/IBAN field from saved contacts,
 * filtered by the selected tab.
 */
package co.calrato.feature.otherLoan.initial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.contact.ChooseDestinationFromContactSheet
import co.calrato.hamrahplus.designsystem.components.depositSelection.DepositSelection
import co.calrato.hamrahplus.designsystem.components.tabs.AppTabBar
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.AccountInputText
import co.calrato.hamrahplus.designsystem.components.textfield.AmountInputText
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The onSendData parameter is not what the confirm button calls. The button triggers
 * getLoanOwnerInfo, and this callback runs once for every value the view model's effect flow
 * emits.
 */
@Composable
fun PayOtherLoanInitialScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    onSendData: () -> Unit = {},
    payOtherLoanSharedVM: PayOtherLoanSharedVM
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values pause in the background and resume with the latest state.
    val selectedTab by payOtherLoanSharedVM.selectedTab.collectAsStateWithLifecycle()

    val deposits by payOtherLoanSharedVM.deposits.collectAsStateWithLifecycle()

    val uiState by payOtherLoanSharedVM.payOtherLoanUiState.collectAsStateWithLifecycle()

    // This overload needs an initial value, so the contact sheet gets an empty list until
    // allContactsFlow first emits.
    val allContacts by payOtherLoanSharedVM.allContactsFlow.collectAsStateWithLifecycle(initialValue = emptyList())

    // These flags are kept with remember, not rememberSaveable, so both sheets close after a
    // configuration change.
    var isDepositsSheetVisible by remember { mutableStateOf(false) }
    // The filter starts at Card locally. The view model hears about a filter only when the user
    // picks one through onSelectFilter.
    var depositFilter by remember { mutableStateOf(DepositFilter.Card) }
    var isDestinationSheetVisible by remember { mutableStateOf(false) }

    // Keyed on Unit, this runs once while the screen is in composition. launchIn(this) ties the
    // collection to the effect's scope, so it stops when the screen leaves. The emitted value is
    // ignored, and the onSendData captured at first composition is the one invoked.
    LaunchedEffect(Unit) {
        payOtherLoanSharedVM.effect.onEach {
            onSendData()
        }.launchIn(this)
    }

    // The onSendData given to the layout reads the loan/IBAN text when the button is clicked, not
    // when this lambda is created.
    PayOtherLoanInitialScreenStateless(
        modifier = modifier.padding(contentPaddingValues),
        selectedTab = selectedTab,
        onTabSelected = { selectedTab ->
            payOtherLoanSharedVM.setSelectedTab(selectedTab)
        },
        onSendData = {
            payOtherLoanSharedVM.getLoanOwnerInfo(payOtherLoanSharedVM.loanOrIbanNumberTextFieldState.text.toString())
        },
        loanNumberState = payOtherLoanSharedVM.loanOrIbanNumberTextFieldState,
        amountFieldState = payOtherLoanSharedVM.amountTextFieldState,
        sourceFieldState = payOtherLoanSharedVM.sourceFieldState,
        balance = uiState.balance,
        deposits = deposits,
        depositFilter = depositFilter,
        isVisibleDepositsSheet = isDepositsSheetVisible,
        onShowDepositSheet = {
            isDepositsSheetVisible = true
        },
        onHideDepositSheet = {
            isDepositsSheetVisible = false
        },
        onSelectFilter = {
            depositFilter = it
            payOtherLoanSharedVM.setSelectedSourceFilter(it)
        },
        onSelectedSource = {
            payOtherLoanSharedVM.setSelectedSource(it)
            isDepositsSheetVisible = false
        },
        onClickDestinationDropDown = {
            isDestinationSheetVisible = true
        }
    )


    // Both the sheet's own onClose and the header's close button clear the same flag, so either
    // path hides the sheet.
    Sheet(
        onClose = { isDestinationSheetVisible = false },
        showSheet = isDestinationSheetVisible,
        header = {
            SheetDefaults.SheetClosableHeader(
                modifier = Modifier.fillMaxWidth(),
                onCloseClick = {
                    isDestinationSheetVisible = false
                },
                title = ":لیست تسهیلات من"
            )
        }
    ) {
        // The tab decides which contacts are offered: the LoanNumber tab shows only LOAN entries
        // and any other tab shows only IBAN entries. Picking an item replaces the whole field,
        // from 0 to its current length, then closes the sheet.
        ChooseDestinationFromContactSheet(allContacts,
            filters = if (selectedTab == Section.LoanNumber) {
                listOf(ContactDestinationsType.LOAN)
            } else {
                listOf(ContactDestinationsType.IBAN)
            },
            false,
            false,
            onClickItem = {
                payOtherLoanSharedVM.loanOrIbanNumberTextFieldState.edit { replace(0, length, it) }
                isDestinationSheetVisible = false
            }
        )
    }
}

/**
 * This layout holds no state of its own. The defaults, such as fresh text field states, a balance
 * of 0, empty deposit lists and null errors, let it render with only a tab and a tab callback. A
 * null error means the field shows no error.
 */
@Composable
fun PayOtherLoanInitialScreenStateless(
    modifier: Modifier = Modifier,
    selectedTab: Section,
    onTabSelected: (Section) -> Unit,
    onSendData: () -> Unit = {},
    loanNumberState: TextFieldState = rememberTextFieldState(),
    loanNumberError: String? = null,
    amountFieldState: TextFieldState = rememberTextFieldState(),
    amountError: String? = null,
    sourceFieldState: TextFieldState = rememberTextFieldState(),
    balance: Long = 0,
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(emptyList(), emptyList()),
    depositFilter: DepositFilter = DepositFilter.Card,
    isVisibleDepositsSheet: Boolean = false,
    onShowDepositSheet: () -> Unit = {},
    onHideDepositSheet: () -> Unit = {},
    onSelectFilter: (DepositFilter) -> Unit = {},
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    onClickDestinationDropDown: () -> Unit = {}
) {
    // A Box is used so the confirm button can be pinned to the bottom while the form column stacks
    // from the top.
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            AppTabBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .height(36.dp),
                items = Section.entries.toList(),
                selectedItem = selectedTab,
                onItemSelected = onTabSelected,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(
                        AppTheme.palette.background2,
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                // The field label follows the tab, showing the loan number string on LoanNumber
                // and the shaba (IBAN) string otherwise.
                val headerHint = if (selectedTab == Section.LoanNumber) {
                    stringResource(co.calrato.feature.loan.R.string.loan_number)
                } else {
                    stringResource(co.calrato.feature.loan.R.string.loan_shaba)
                }
                // isError is derived only from loanNumberError being non-null. The trailing arrow
                // opens the destination sheet instead of a dropdown menu. The input is forced
                // left-to-right with a decimal keyboard.
                AccountInputText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    state = loanNumberState,
                    isError = loanNumberError != null,
                    error = loanNumberError,
                    trailingIcon = {
                        IconButton(onClick = onClickDestinationDropDown) {
                            Icon(
                                imageVector = ImageVector.vectorResource(co.calrato.feature.loan.R.drawable.img_down_arrow),
                                contentDescription = ""
                            )
                        }
                    },
                    labelText = headerHint,
                    keyboardType = KeyboardType.Decimal,
                    textDirectionForInput = TextDirection.Ltr,
                )

                // DepositSelection gets both show and hide callbacks. In the stateful wrapper,
                // choosing a source also hides the deposits sheet after telling the view model.
                DepositSelection(
                    modifier = Modifier
                        .fillMaxWidth(),
                    sourceFieldState = sourceFieldState,
                    balance = balance,
                    deposits = deposits,
                    depositFilter = depositFilter,
                    isVisibleDepositsSheet = isVisibleDepositsSheet,
                    onShowDepositSheet = onShowDepositSheet,
                    onHideDepositSheet = onHideDepositSheet,
                    onSelectedSource = onSelectedSource,
                    onSelectFilter = onSelectFilter,
                )

                // Unlike the loan number field, there is no separate isError flag here; only the
                // error text is passed.
                AmountInputText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 18.dp),
                    state = amountFieldState,
                    labelText = "مبلغ دلخواه",
                    error = amountError,
                    textDirectionForInput = TextDirection.Ltr,
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        AppTheme.palette.background2,
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                // The two detail strings are joined as is, with no separator, into one paragraph.
                Regular12(
                    modifier = Modifier
                        .padding(18.dp),
                    text = stringResource(co.calrato.feature.loan.R.string.payOtherLoanDetail) + stringResource(co.calrato.feature.loan.R.string.payOtherLoanDetailPart2),
                    color = AppTheme.palette.tertiary5
                )
            }
        }

        // The button is enabled only when both the source and the amount contain non-whitespace
        // text. For example, a chosen source with an amount of "  " stays disabled. The loan/IBAN
        // field is not part of this check.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            enable = !sourceFieldState.text.isBlank() && !amountFieldState.text.isBlank(),
            text = stringResource(co.calrato.feature.loan.R.string.confirm),
            onClick = onSendData
        )
    }
}

/**
 * The preview renders with the fa-rIR locale on a Pixel 7 frame, so labels appear in their
 * right-to-left locale.
 */
@Preview(
    showBackground = true,
    fontScale = 1f,
    locale = "fa-rIR",
    device = Devices.PIXEL_7,
)
@Composable
private fun PayOtherLoanInitialScreenPreview() {
    HamrahPlusTheme {
        // With the default empty source and amount states, the preview shows the confirm button
        // disabled and a balance of 0.
        PayOtherLoanInitialScreenStateless(
            modifier = Modifier.fillMaxSize(),
            selectedTab = Section.LoanNumber,
            onTabSelected = {
            },
            onSendData = {
            }
        )
    }
}
