/*
 * Lets the user pick a source deposit or card for a loan payment and, when the chosen payment type
 * is CUSTOM, type an amount. The stateful screen collects flows from its own view model and from
 * the shared loan-pay view model. It keeps a local source text, a local amount text and the
 * selected deposit, and passes everything to a stateless layout. On confirm it copies the local
 * choices into the shared view model before calling the navigation callback. Sheet visibility is
 * driven by a flag in the view model's UI state.
 */
package co.calrato.feature.loan.loanPay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.depositSelection.DepositSelection
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.textfield.AmountInputText
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun LoanPaySelectDepositScreen(
    onClickConfirmSelectDeposit: () -> Unit,
    loanPaySelectDepositViewModel: LoanPaySelectDepositViewModel,
    contentPaddingValues: PaddingValues,
    modifier: Modifier,
    loanPaySharedVM: LoanPaySharedVM
) {

    // Deposits come as a pair of lists from the view model, and the pair is passed through
    // unchanged to DepositSelection.
    val deposits by loanPaySelectDepositViewModel.deposits.collectAsStateWithLifecycle()
    val uiState by loanPaySelectDepositViewModel.uiState.collectAsStateWithLifecycle()
    // The shared state supplies the selected loan payment type, which decides whether the custom
    // amount field appears and how the confirm button is enabled.
    val sharedUiState by loanPaySharedVM.uiState.collectAsStateWithLifecycle()


    // This sheet state is owned here, but its show and hide calls happen only in the effect below,
    // which follows the view model's visibility flag.
    val depositsSheetState = rememberModalBottomSheetState()

    val localSourceFieldState = rememberTextFieldState()
    val localCustomAmountText = rememberTextFieldState()

    val selectedLocalDeposit = remember {
        mutableStateOf<DepositSheetModel?>(null)
    }

    // The effect is keyed on the flag, so it restarts on each change and runs the suspending show
    // or hide animation in its own coroutine.
    LaunchedEffect(uiState.isVisibleDepositsSheet) {
        if (uiState.isVisibleDepositsSheet) {
            depositsSheetState.show()
        } else {
            depositsSheetState.hide()
        }
    }


    // Keyed on Unit, this runs once when the screen enters composition. It clears the local texts
    // and the local selection so each visit starts with nothing chosen.
    LaunchedEffect(Unit){
        localSourceFieldState.clearText()
        localCustomAmountText.clearText()
        selectedLocalDeposit.value = null
    }

    LoanPaySelectDepositScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        sourceFieldState = localSourceFieldState,
        balance = uiState.balance,
        onShowDepositSheet = { loanPaySelectDepositViewModel.showDepositsSheet() },
        onSendData = {
            selectedLocalDeposit.value?.let {
                // The shared source account is updated only when a deposit was picked from the
                // sheet; with no selection the shared value is left as it was.
                loanPaySharedVM.setSourceAccount(it)
            }

            loanPaySharedVM.customAmountText.edit {
                append(localCustomAmountText.text)
            }

            loanPaySharedVM.sourceTextFieldState.edit {
                // Replacing the range from 0 to length overwrites the whole shared source text, so
                // any earlier value does not remain in front of the new one.
                replace(0, length, localSourceFieldState.text)
            }

            onClickConfirmSelectDeposit()

        },
        onSelectedSource = { depositSheetModel: DepositSheetModel ->
            selectedLocalDeposit.value = depositSheetModel
            localSourceFieldState.clearText()
            localSourceFieldState.edit {
                // The card number is shown when present, and the deposit number otherwise. For
                // example, an empty card number with a deposit number of "123" shows "123". The
                // view model is still told the deposit number in both cases, and the sheet is then
                // hidden.
                append(
                    depositSheetModel.cardNumber.ifEmpty { depositSheetModel.depositNumber }
                )
            }
            loanPaySelectDepositViewModel.collectSelectedDeposit(depositSheetModel.depositNumber)
            loanPaySelectDepositViewModel.hideDepositsSheet()
        },
        isVisibleDepositsSheet = uiState.isVisibleDepositsSheet,
        depositsSheetState = depositsSheetState,
        onSelectFilter = loanPaySelectDepositViewModel::setFilter,
        onHideDepositSheet = { loanPaySelectDepositViewModel.hideDepositsSheet() },
        depositFilter = uiState.depositFilter,
        deposits = deposits,
        selectedPayType = sharedUiState.selectedLoanPayType,
        customAmountText = loanPaySharedVM.customAmountText
    )

}

/**
 * Holds no state of its own, and every parameter has a default, so the preview can call it with no
 * arguments.
 */
@Composable
fun LoanPaySelectDepositScreenStateLess(
    modifier: Modifier = Modifier,
    sourceFieldState: TextFieldState = rememberTextFieldState(),
    balance: Long = 0L,
    onShowDepositSheet: () -> Unit = {},
    onSendData: () -> Unit = {},
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    isVisibleDepositsSheet: Boolean = false,
    depositsSheetState: SheetState = rememberModalBottomSheetState(),
    onSelectFilter: (DepositFilter) -> Unit = {},
    onHideDepositSheet: () -> Unit = {},
    depositFilter: DepositFilter = DepositFilter.Card,
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(emptyList(), emptyList()),
    selectedPayType: LoanPaymentType? = null,
    customAmountText: TextFieldState = rememberTextFieldState()
) {

    // A Box lets the confirm button overlay the bottom edge while the column stacks content from
    // the top.
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {

        Column {


            DepositSelection(
                modifier = Modifier,
                sourceFieldState = sourceFieldState,
                balance = balance,
                deposits = deposits,
                depositFilter = depositFilter,
                isVisibleDepositsSheet = isVisibleDepositsSheet,
                depositsSheetState = depositsSheetState,
                onShowDepositSheet = onShowDepositSheet,
                onHideDepositSheet = onHideDepositSheet,
                onSelectedSource = onSelectedSource,
                onSelectFilter = onSelectFilter,
            )

            // A null payment type shows no amount field, and so does any type other than CUSTOM.
            selectedPayType?.let {
                if (it == LoanPaymentType.CUSTOM) {
                    EnterCustomAmount(
                        modifier = Modifier.padding(top = 16.dp),
                        customAmountText = customAmountText
                    )
                }

            }


        }


        // The button is enabled when the source text is not blank, and, for CUSTOM only, when the
        // amount is also not blank. For example, CUSTOM with a source but an empty amount stays
        // disabled. A null or other type with a source filled is enabled.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter), // align at bottom
            onClick = {
                onSendData()
            },
            text = stringResource(co.calrato.feature.loan.R.string.confirm),
            enable = sourceFieldState.text.isNotBlank()
                    && (
                    selectedPayType != LoanPaymentType.CUSTOM || !customAmountText.text
                        .isBlank()
                    )
        )
    }

}


/**
 * Edits in the amount field are written straight into the TextFieldState passed in, so the caller
 * reads the typed amount from that same state.
 */
@Composable
fun EnterCustomAmount(
    modifier: Modifier = Modifier,
    customAmountText: TextFieldState = rememberTextFieldState()
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
    ) {
        Bold14(
            text = "مبلغ دلخواه",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, start = 16.dp, end = 20.dp)
        )
        // The field is fixed to rial display and never shows an error state.
        AmountInputText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            state = customAmountText,
            rial = true,
            isError = false
        )
    }
}

/**
 * Uses all defaults, so there are empty deposit lists, the Card filter and a null payment type. As
 * a result the amount field is hidden and the confirm button is disabled.
 */
@Composable
@Preview
private fun Preview() {
    HamrahPlusTheme {
        LoanPaySelectDepositScreenStateLess()
    }
}
