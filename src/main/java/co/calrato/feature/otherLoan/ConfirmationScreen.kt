/*
 * Shows the confirmation step for paying another person's loan: a stateful wrapper reads the
 * entered source, loan or Sheba number, amount and owner name from the shared view model, and a
 * stateless body renders a summary card, a confirm button and a payment bottom sheet. The confirm
 * button only sets a visibility flag in the confirm view model, and an effect turns that flag into
 * sheet show and hide calls. The sheet's OTP request and confirm actions go to the confirm view
 * model. Its success event stores the response in the shared view model, hides the sheet and calls
 * onSuccessPay.
 */
package co.calrato.feature.otherLoan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.feature.otherLoan.initial.ConfirmOtherLoanViewModel
import co.calrato.feature.otherLoan.initial.PayOtherLoanSharedVM
import co.calrato.feature.otherLoan.initial.Section
import co.calrato.hamrahplus.designsystem.components.baseSheet.BaseDoPaySheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.BasePayType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.confirmationForm.ConfirmationCard
import co.calrato.hamrahplus.designsystem.components.confirmationForm.ConfirmationHeaderUiModel
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The wrapper turns the shared view model's text field states into plain strings on each
 * recomposition. Only the owner name depends on the collected UI state, and it falls back to "---"
 * until the owner info response exists.
 */
@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onSuccessPay: () -> Unit,
    payOtherLoanSharedVM: PayOtherLoanSharedVM,
    confirmOtherLoanViewModel: ConfirmOtherLoanViewModel = hiltViewModel<ConfirmOtherLoanViewModel>()
) {
    val uiState: State<PayOtherLoanUiState> =
        payOtherLoanSharedVM.payOtherLoanUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // This scope is remembered with the composition and passed down, so the success handler and
    // the sheet's cancel action both launch their hides in the same scope.
    val scope = rememberCoroutineScope()
    // The sheet state is created here rather than in the body so that the success handler below
    // can hide the same sheet the body shows.
    val doPaySheetState = rememberModalBottomSheetState()
    // Keyed on Unit, so the collector starts once when the screen enters composition.
    // launchIn(this) ties it to the effect, which cancels it when the screen leaves.
    LaunchedEffect(Unit) {
        confirmOtherLoanViewModel.paySuccessEvent.onEach { response ->
            payOtherLoanSharedVM.setPayLoanResponse(response)
            // hide() suspends while the sheet animates, so it is launched separately and
            // onSuccessPay runs without waiting for the animation to finish.
            scope.launch { doPaySheetState.hide() }
            onSuccessPay()
        }.launchIn(this)
    }
    val sourceValue: String = payOtherLoanSharedVM.sourceFieldState.text.toString()
    val selectedTabValue: String = payOtherLoanSharedVM.loanOrIbanNumberTextFieldState.text.toString()
    val amountValue: String = payOtherLoanSharedVM.amountTextFieldState.text.toString()

    val ownerName = uiState.value.getLoanOwnerInfoResponse?.customerName ?: "---"

    ConfirmationScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        payOtherLoanSharedVM = payOtherLoanSharedVM,
        sourceDeposit = sourceValue,
        loanNumber = selectedTabValue,
        amount = amountValue,
        loanOwner = ownerName,
        confirmOtherLoanViewModel = confirmOtherLoanViewModel,
        doPaySheetState = doPaySheetState,
        scope = scope
    )

}

/**
 * The body still collects flows from both view models itself; only the form strings, sheet state
 * and scope come in as parameters.
 */
@Composable
fun ConfirmationScreenStateLess(
    modifier: Modifier = Modifier,
    payOtherLoanSharedVM: PayOtherLoanSharedVM,
    sourceDeposit: String = "---",
    loanNumber: String = "---",
    amount: String = "---",
    loanOwner: String = "---",
    confirmOtherLoanViewModel: ConfirmOtherLoanViewModel = hiltViewModel<ConfirmOtherLoanViewModel>(),
    doPaySheetState: SheetState,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    // These two are kept as State objects and read through .value inside the lambdas. A confirm
    // click therefore reads the selected source's expireDate as it is at click time.
    val selectedTab = payOtherLoanSharedVM.selectedTab.collectAsStateWithLifecycle()
    val payOtherLoanState = payOtherLoanSharedVM.payOtherLoanUiState.collectAsStateWithLifecycle()
    val uiState by confirmOtherLoanViewModel.uiState.collectAsStateWithLifecycle()
    val selectedSourceFilter by payOtherLoanSharedVM.selectedSourceFilter.collectAsStateWithLifecycle()

    // Re-runs each time the flag changes, so the sheet follows the view model. When the flag is
    // true the sheet is shown, and when it is false the sheet is hidden.
    LaunchedEffect(uiState.isVisibleDoPaySheet) {
        if (uiState.isVisibleDoPaySheet)
            doPaySheetState.show() else doPaySheetState.hide()

    }
    // Any filter other than Card maps to BY_DEPOSIT. The same value drives both the sheet's pay
    // method and the OTP request.
    val type = if (selectedSourceFilter == DepositFilter.Card)
        BasePayType.BY_CARD
    else BasePayType.BY_DEPOSIT

    Box(
        modifier.fillMaxSize()
    ) {


        CardContainer(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            contentPadding = PaddingValues(0.dp),

            ) {
            Column {
                // The first row's label follows the source filter and the second row's label
                // follows the selected tab. The header shows the amount through toRialFormat,
                // while the unformatted string is what gets sent for payment.
                ConfirmationCard(
                    header = ConfirmationHeaderUiModel(
                        iconRes = R.raw.sepah_logo,
                        title = ":پرداخت تسهیلات",
                        subtitle = loanOwner,
                        amount = amount.toRialFormat()
                    ),
                    items = listOf(
                        DetailItemUiModel(
                            key = if (selectedSourceFilter == DepositFilter.Card) "کارت مبدا" else "سپرده مبدا",
                            value = sourceDeposit
                        ),
                        DetailItemUiModel(
                            key = if (selectedTab.value == Section.LoanNumber) "شماره تسهیلات" else "شماره شبا",
                            value = loanNumber
                        ),
                    ), betweenTextPadding = 8.dp
                )


            }


        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter),
        ) {
            // The sheet opens only through the flag and the effect above, not from this click
            // directly.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                text = "تایید و ادامه",
                onClick = {
                    confirmOtherLoanViewModel.showDoPaySheet()
                },
            )
        }


        BaseDoPaySheet(
            modifier = Modifier.fillMaxWidth(),
            sheetState = doPaySheetState,
            payMethod = type,
            isVisible = uiState.isVisibleDoPaySheet,
            onCancelClick =
                {
                    scope.launch {
                        // invokeOnCompletion runs whether hide finishes or is cancelled, so the
                        // view model flag is cleared in both cases.
                        doPaySheetState.hide()


                    }.invokeOnCompletion {
                        confirmOtherLoanViewModel.hideDoPaySheet()
                    }

                },
            otpFiledState = confirmOtherLoanViewModel.otpFiledState,
            onOtpRequest = {
                val fixedLoanNumber = if (loanNumber.isSheba()) "" else loanNumber
                confirmOtherLoanViewModel.requestPayOtp(
                    amount = amount.toDoubleOrNull() ?: 0.0,
                    loanNumber = fixedLoanNumber,
                    source = sourceDeposit,
                    payType = type
                )
            },
            cvv2FieldState = confirmOtherLoanViewModel.cvv2TextFieldState,
            onConfirm = {
                val fixedLoanNumber = if (loanNumber.isSheba()) "" else loanNumber
                confirmOtherLoanViewModel.payLoan(
                    userInputsResult = it,
                    amount = amount,
                    loanNumber = fixedLoanNumber,
                    source = sourceDeposit,
                    expDate = payOtherLoanState.value.selectedSource?.expireDate
                        ?: "-----------------"
                )
            },
            resendSecondsLeft = uiState.resendSecondsLeft,
            isLoading = uiState.isLoadingPay,
            errorMessage = uiState.payErrorMessage,
            otpButtonState = uiState.otpButtonState

        )


    }
}


/**
 * Counts digits only, so separators are ignored. For example, "6037-9911-2233-4455" has 16 digits
 * and returns true.
 */
private fun String.isCard(): Boolean {
    val digits = filter { it.isDigit() }
    return digits.length == 16
}

// Treats IR-prefixed or long inputs as a Sheba (IBAN) number rather than a loan number.
private fun String.isSheba(): Boolean {
    // Trimming and uppercasing make " ir12…" match the prefix. The length rule also accepts any
    // input of 24 or more characters without the prefix, including a long all-digit loan number,
    // which is then sent as empty.
    val v = trim().uppercase()
    return v.startsWith("IR") || v.length >= 24
}
