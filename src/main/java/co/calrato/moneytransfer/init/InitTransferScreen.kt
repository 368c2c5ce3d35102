/*
 * Builds the first step of a money transfer: a source account picker, a destination field with a
 * contacts picker, an amount field and a submit button, plus a contacts sheet and a deposits
 * sheet. InitTransferScreen collects state from InitTransferViewModel and MoneyTransferViewModel
 * and passes plain values and callbacks into InitTransferScreenStateLess, which only renders and
 * reports events. The three text field states are owned by MoneyTransferViewModel, and their edits
 * are debounced into validator objects. Validation errors in the shared state mark fields and
 * disable the button. The deposits sheet is opened and closed by a flag in InitTransferViewModel
 * rather than directly by the UI.
 */
package co.calrato.moneytransfer.init

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.contact.ContactDestinationUiModel
import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.components.bankAccount.SourceAccount
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.contact.ChooseDestinationFromContactSheet
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.textfield.AccountInputText
import co.calrato.hamrahplus.designsystem.components.textfield.AmountInputText
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositsSheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalSheetNavigator
import co.calrato.moneytransfer.ConfirmationArgs
import co.calrato.moneytransfer.MoneyTransferViewModel
import co.calrato.moneytransfer.TransferEffect
import co.calrato.moneytransfer.TransferUiState
import co.calrato.moneytransfer.R

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Stateful entry point that joins the two view models. initFromKartabl picks the submit handler
 * and is passed on as isFromKartabl. availableFilters defaults to both account and card and is
 * forwarded unchanged to the deposits sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun InitTransferScreen(
    modifier: Modifier = Modifier,
    initTransferViewModel: InitTransferViewModel,
    moneyTransferViewModel: MoneyTransferViewModel,
    onCompleted: (ConfirmationArgs) -> Unit = {},
    onKartablSubmit: () -> Unit = {},
    contentPaddingValues: PaddingValues = PaddingValues(),
    sourcePlaceholder: (@Composable () -> Unit)? = null,
    availableFilters: List<DepositFilter> = listOf(DepositFilter.Account, DepositFilter.Card)
) {
    // deposits is a pair of lists handed as is to DepositsSheet. collectAsStateWithLifecycle
    // pauses collection while the lifecycle is below STARTED, so values emitted then are seen only
    // on resume.
    val deposits by initTransferViewModel.deposits.collectAsStateWithLifecycle()
    val allContacts by initTransferViewModel.allContactsFlow.collectAsStateWithLifecycle()

    val uiState by initTransferViewModel.uiState.collectAsStateWithLifecycle()
    // Read as a plain property, not collected. It selects the submit callback, the destination
    // label, the destination max length and the contact filter.
    val isInitFromKartabl = initTransferViewModel.initFromKartabl
    val sharedUiState by moneyTransferViewModel.uiState.collectAsStateWithLifecycle()
    // Remembered here rather than in the stateless composable so that the effect below can drive
    // it from the view model's flag.
    val depositsSheetState = rememberModalBottomSheetState()
    val sheetNavigator = LocalSheetNavigator.current
    // Keyed on the effect flow, so collection starts once and survives recompositions. After init
    // the collector offers the transfer types, and confirmation args go to onCompleted.
    LaunchedEffect(moneyTransferViewModel.effect) {
        moneyTransferViewModel.effect.collect(
            TransferEffectCollector(sheetNavigator, onCompleted, moneyTransferViewModel)
        )
    }

    // Keyed on the flag, so the effect restarts only when visibility flips. Starting a new effect
    // cancels the previous one, which stops an unfinished show or hide animation.
    LaunchedEffect(uiState.isVisibleDepositsSheet) {
        if (uiState.isVisibleDepositsSheet) {
            depositsSheetState.show()
        } else {
            depositsSheetState.hide()
        }
    }

    // Forward field edits to the view model once typing pauses.
    LaunchedEffect(moneyTransferViewModel.amountFieldState) {
        // snapshotFlow emits the current text and then each change. debounce(300 ms) passes a
        // value only after 300 ms with no newer one, so typing "1", "12" and "123" quickly
        // validates only "123". The initial text is also validated, after the same delay. A new
        // validator object is built for each value that passes.
        snapshotFlow { moneyTransferViewModel.amountFieldState.text.toString() }.debounce(300.milliseconds)
            .onEach { input ->
                AmountInputValidator(moneyTransferViewModel)(input)
            }.collect()
    }
    // Same debounce pattern for the source field. It has its own key, so it restarts only if the
    // view model swaps that field state.
    LaunchedEffect(moneyTransferViewModel.sourceTextFieldState) {
        snapshotFlow { moneyTransferViewModel.sourceTextFieldState.text.toString() }.debounce(300.milliseconds)
            .onEach { input ->
                SourceInputValidator(moneyTransferViewModel)(input)
            }.collect()
    }
    // Same pattern for the destination field. Text set by choosing a contact also passes through
    // this debounce before validation.
    LaunchedEffect(moneyTransferViewModel.transferDestinationFieldState) {
        snapshotFlow { moneyTransferViewModel.transferDestinationFieldState.text.toString() }.debounce(300.milliseconds)
            .onEach { input ->
                DestinationInputValidator(moneyTransferViewModel)(input)
            }.collect()
    }
    // onSelectedSource updates the shared view model first and then asks InitTransferViewModel to
    // collect data for that deposit number. The balance shown under the source field comes from
    // that view model's uiState.
    InitTransferScreenStateLess(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        sharedUiState = sharedUiState,
        uiState = uiState,
        onShowDepositSheet = initTransferViewModel::showDepositsSheet,
        onHideDepositSheet = initTransferViewModel::hideDepositsSheet,
        deposits = deposits,
        amountFieldState = moneyTransferViewModel.amountFieldState,
        destinationFieldState = moneyTransferViewModel.transferDestinationFieldState,
        onSelectFilter = initTransferViewModel::setFilter,
        depositsSheetState = depositsSheetState,
        onSelectedSource = {
            moneyTransferViewModel.setSourceAccount(it)
            initTransferViewModel.collectSelectedDeposit(it.depositNumber)
        },
        onSubmit = if (isInitFromKartabl) onKartablSubmit else {
            { moneyTransferViewModel.initTransfer() }
        },
        sourceFieldState = moneyTransferViewModel.sourceTextFieldState,
        contacts = allContacts,
        onClickDestinationDropDown = initTransferViewModel::showDestinationFromContactSheet,
        isVisibleContactSheet = uiState.isVisibleDestinationFromContactSheet,
        onHideSheet = initTransferViewModel::hideDestinationFromContactSheet,
        chooseDestination = { destination ->
            moneyTransferViewModel.setTransferDestinationFieldText(destination)
        },
        sourcePlaceholder = sourcePlaceholder,
        isFromKartabl = isInitFromKartabl,
        availableFilters = availableFilters
    )
}

/**
 * Every parameter has a default, so the preview can call it with none. The default field and sheet
 * states are remembered locally and are not connected to any view model.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun InitTransferScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    sharedUiState: TransferUiState = TransferUiState(),
    uiState: InitTransferState = InitTransferState(),
    onShowDepositSheet: () -> Unit = {},
    onHideDepositSheet: () -> Unit = {},
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(emptyList(), emptyList()),
    amountFieldState: TextFieldState = rememberTextFieldState(),
    destinationFieldState: TextFieldState = rememberTextFieldState(),
    onSelectFilter: (DepositFilter) -> Unit = {},
    availableFilters: List<DepositFilter> = listOf(DepositFilter.Account, DepositFilter.Card),
    depositsSheetState: SheetState = rememberModalBottomSheetState(),
    onSubmit: () -> Unit = {},
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    sourceFieldState: TextFieldState = rememberTextFieldState(),
    contacts: List<ContactDestinationUiModel> = emptyList(),
    onClickDestinationDropDown: () -> Unit = {},
    isVisibleContactSheet: Boolean = false,
    onHideSheet: () -> Unit = {},
    chooseDestination: (String) -> Unit = {},
    sourcePlaceholder: (@Composable () -> Unit)? = null,
    isFromKartabl: Boolean = false
) {
    // Scope tied to this composition. It is needed because SheetState.hide suspends and cannot be
    // called from the plain selection callback.
    val coroutineScope = rememberCoroutineScope()
    // The scroll Box holds the form card and the button box as overlapping children, with the
    // button aligned to the bottom.
    Box(
        modifier = modifier
            .padding(contentPaddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        // Padding before background puts the 16 dp margin and the 80 dp bottom gap outside the
        // card's colour. imePadding comes after the background, so the keyboard inset grows the
        // card from inside.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .padding(bottom = 80.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp)
                )
                .imePadding()
        ) {
            Bold14(
                stringResource(R.string.init_transfer_origin_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp)
            )
            // A source error only sets isError, with no message text, unlike the destination and
            // amount fields. A null placeholder is replaced by an empty composable.
            SourceAccount(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                state = sourceFieldState,
                balance = uiState.balance,
                placeholder = sourcePlaceholder ?: {},
                onClickDropDown = onShowDepositSheet,
                isError = sharedUiState.sourceFieldError != null
            )
            Bold14(
                stringResource(R.string.init_transfer_destination_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp)
            )
            // When isFromKartabl is true, the field shows the fixed label, hides the IBAN suffix
            // and caps input at 13 characters instead of 24.
            AccountInputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                state = destinationFieldState,
                isError = sharedUiState.destinationFieldError != null,
                error = sharedUiState.destinationFieldError?.let { stringResource(it) },
                trailingIcon = {
                    Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                        // The arrow only opens the contacts sheet. The chosen contact then comes
                        // back through chooseDestination.
                        IconButton(
                            onClick = onClickDestinationDropDown,
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                        ) {
                            DropDownIcon()
                        }
                    }
                },
                labelText = "حساب سپه".takeIf { isFromKartabl },
                showIbanSuffix = !isFromKartabl,
                maxLength = if (isFromKartabl) 13 else 24
            )
            // Error values are string resource ids resolved here with stringResource, so the
            // shared state holds ids, not text.
            AmountInputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                state = amountFieldState,
                error = sharedUiState.amountFieldError?.let { stringResource(it) },
                isError = sharedUiState.amountFieldError != null
            )

            Text(
                text = stringResource(R.string.init_transfer_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                color = AppTheme.palette.tertiary4,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.normalSmall
            )
        }
        // Aligned to BottomCenter of the scroll Box and given the card's background colour, so it
        // covers the area under the form card.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 80.dp)
                .align(Alignment.BottomCenter)
                .background(AppTheme.palette.background2)
        ) {
            // The button is enabled only when all three field errors are null. For example, an
            // amount error alone disables it even if source and destination are valid.
            PrimaryGradientButton(
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp, horizontal = 36.dp)
                    .height(48.dp),
                text = stringResource(R.string.init_transfer_confirm_and_continue),
                isLoading = sharedUiState.isLoading,
                enable = sharedUiState.destinationFieldError == null
                        && sharedUiState.amountFieldError == null
                        && sharedUiState.sourceFieldError == null
            )
        }
    }
    // Both the sheet's onClose and the header close button call onHideSheet, which clears the flag
    // that feeds showSheet. With isFromKartabl, only deposit contacts are offered; otherwise card,
    // deposit and IBAN contacts are offered. Choosing an item writes the destination text and then
    // closes the sheet.
    Sheet(
        onClose = onHideSheet,
        showSheet = isVisibleContactSheet,
        header = {
            SheetDefaults.SheetClosableHeader(
                modifier = Modifier.fillMaxWidth(),
                onCloseClick = onHideSheet,
                title = "افزودن مقصد"
            )
        },
        content = {
            ChooseDestinationFromContactSheet(
                destinations = contacts,
                filters = if (isFromKartabl) listOf(ContactDestinationsType.DEPOSIT) else listOf(
                    ContactDestinationsType.CARD,
                    ContactDestinationsType.DEPOSIT,
                    ContactDestinationsType.IBAN
                ),
                showFilters = false,
                showSearch = true,
                onClickItem = { destination ->
                    chooseDestination(destination)
                    onHideSheet()
                }
            )
        }
    )
    // On selection, onSelectedSource runs at once while the sheet is still animating away. Only
    // the hide and the flag reset wait in the coroutine.
    DepositsSheet(
        sheetState = depositsSheetState,
        depositFilter = uiState.depositFilter,
        availableFilters = availableFilters,
        onCardFilter = { onSelectFilter(DepositFilter.Card) },
        onAccountFilter = { onSelectFilter(DepositFilter.Account) },
        deposits = deposits,
        onDismissed = onHideDepositSheet,
        isVisible = uiState.isVisibleDepositsSheet,
        onSelectedSource = { deposit ->
            coroutineScope.launch {
                // The hide animation is awaited first. The view model flag is cleared only
                // afterwards, so the effect keyed on it then calls hide on a sheet that is already
                // hidden.
                depositsSheetState.hide()
                onHideDepositSheet()
            }
            onSelectedSource(deposit)
        }
    )
}

/** The arrow that opens the contacts sheet. */
@Composable
private fun DropDownIcon() = Icon(painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_arrow_down), contentDescription = null)

@Preview(showSystemUi = false)
@Composable
private fun Preview() {
    // Renders the stateless form with all defaults inside the app theme, so no view model is
    // needed.
    HamrahPlusTheme {
        InitTransferScreenStateLess()
    }
}
