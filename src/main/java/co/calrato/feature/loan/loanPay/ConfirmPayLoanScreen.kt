/*
 * Shows the confirmation step of a loan payment and drives the bottom sheet where the payment is
 * confirmed. ConfirmPayLoanScreen reads the loan detail, the selected payment type and the amount
 * text from LoanPaySharedVM, and reads payment progress from ConfirmPayLoanViewModel. It then
 * hands plain values and callbacks to ConfirmPayLoanScreenStateLess, which draws a summary card
 * and a continue button. The button asks the view model to show the sheet, and the view model's
 * visibility flag is mirrored into the sheet state. When a pay response arrives, success data is
 * written to the shared view model, onSuccessPayment runs, and the shared amount and source inputs
 * are cleared.
 */
package co.calrato.feature.loan.loanPay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanPaySuccessData
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.hamrahplus.designsystem.components.baseSheet.BaseDoPaySheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.BasePayType
import co.calrato.hamrahplus.designsystem.components.baseSheet.DoPaySheetResult
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.confirmationForm.ConfirmationCard
import co.calrato.hamrahplus.designsystem.components.confirmationForm.ConfirmationHeaderUiModel
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.launch

/**
 * Wires both view models to the stateless screen and reacts to their state with effects. The OTP
 * and CVV2 text fields shown in the sheet are owned by ConfirmPayLoanViewModel and are passed
 * straight through.
 */
@Composable
fun ConfirmPayLoanScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    loanPaySharedVM: LoanPaySharedVM,
    onSuccessPayment: () -> Unit,
    confirmPayLoanViewModel: ConfirmPayLoanViewModel
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
    // state updates are read while the screen is in the background.
    val loanPaySharedState by loanPaySharedVM.uiState.collectAsStateWithLifecycle()
    val state by confirmPayLoanViewModel.uiState.collectAsStateWithLifecycle()

    // The sheet state lives in the composition, but whether the sheet is shown is decided by the
    // view model flag, not by this state.
    val doPaySheetState = rememberModalBottomSheetState()
    val isVisibleDoPaySheet = state.isVisibleDoPaySheet
    // Keyed on the flag, so each change runs show() or hide() once. Both suspend until the
    // animation ends, and a new change of the flag cancels the one still running.
    LaunchedEffect(isVisibleDoPaySheet) {
        if (state.isVisibleDoPaySheet) {
            doPaySheetState.show()
        } else {
            doPaySheetState.hide()
        }
    }
    val loanPayResponse = state.loanPayResponse
    val loanPayByCardResponse = state.loanPayByCardResponse
    // Keyed on both responses, so a new response of either kind restarts the effect. A plain
    // response and a by-card response are each copied field by field into the same
    // LoanPaySuccessData shape.
    LaunchedEffect(loanPayResponse, loanPayByCardResponse) {
        state.loanPayResponse?.let { loanPayResponse ->
            loanPaySharedVM.setLoanPaySuccessData(
                LoanPaySuccessData(
                    amount = loanPayResponse.amount,
                    loanNumber = loanPayResponse.loanNumber,
                    paymentDate = loanPayResponse.paymentDate,
                    paymentStatus = loanPayResponse.paymentStatus,
                    trackingNumber = loanPayResponse.trackingNumber
                )
            )
            // Runs after setLoanPaySuccessData, so the success data is already in the shared view
            // model when the callback fires.
            onSuccessPayment()
            // These text fields belong to the shared view model, so clearing them resets the
            // amount and source inputs it holds after a completed payment.
            loanPaySharedVM.customAmountText.clearText()
            loanPaySharedVM.sourceTextFieldState.clearText()
        }
        state.loanPayByCardResponse?.let { loanPayByCardResponse ->
            loanPaySharedVM.setLoanPaySuccessData(
                LoanPaySuccessData(
                    amount = loanPayByCardResponse.amount,
                    loanNumber = loanPayByCardResponse.loanNumber,
                    paymentDate = loanPayByCardResponse.paymentDate,
                    paymentStatus = loanPayByCardResponse.paymentStatus,
                    trackingNumber = loanPayByCardResponse.trackingNumber
                )
            )
            onSuccessPayment()
            loanPaySharedVM.customAmountText.clearText()
            loanPaySharedVM.sourceTextFieldState.clearText()
        }
    }

    // The pay and OTP lambdas are remembered with loanPaySharedState as a key, so they are rebuilt
    // whenever the shared state changes and never send stale loan data. customAmountText is read
    // when a lambda runs, not when it is built. A null selectedLoanPayType is sent as DEBT.
    ConfirmPayLoanScreenStateLess(
        modifier = modifier
            .padding(contentPaddingValues),
        loanPayType = loanPaySharedState.selectedLoanPayType,
        loanDetail = loanPaySharedState.loanDetail,
        loanResponse = loanPaySharedState.loanResponse,
        customAmount = loanPaySharedVM.customAmountText.text.toString(),
        doPaySheetState = doPaySheetState,
        onDoPaySheetDismissed = confirmPayLoanViewModel::hideDoPaySheet,
        payType = loanPaySharedVM.getBillPayType(),
        resendOtpTimeLeft = state.resendSecondsLeft,
        isLoadingPay = state.isLoadingPay,
        onPayLoan = remember(confirmPayLoanViewModel, loanPaySharedVM, loanPaySharedState) {
            { result ->
                confirmPayLoanViewModel.payLoan(
                    result,
                    loanPaySharedState.loanDetail,
                    loanPaySharedState.loanResponse,
                    loanPaySharedState.selectedLoanPayType ?: LoanPaymentType.DEBT,
                    loanPaySharedVM.customAmountText.text.toString(),
                    loanPaySharedState.sourceNumber
                )
            }
        },
        onPayOtpRequest = remember(confirmPayLoanViewModel, loanPaySharedVM, loanPaySharedState) {
            {
                // Sends the same loan data as payLoan, plus getBillPayType(), which is the same
                // value given to the sheet as payMethod.
                confirmPayLoanViewModel.requestPayOtp(
                    loanPaySharedState.loanDetail,
                    loanPaySharedState.loanResponse,
                    loanPaySharedState.selectedLoanPayType ?: LoanPaymentType.DEBT,
                    loanPaySharedVM.customAmountText.text.toString(),
                    loanPaySharedState.sourceNumber,
                    loanPaySharedVM.getBillPayType()
                )
            }
        },
        onShowPaySheet = remember(confirmPayLoanViewModel) {
            // Remembered per view model, so the button gets the same function reference on every
            // recomposition.
            confirmPayLoanViewModel::showDoPaySheet
        },
        errorMessage = state.payErrorMessage,
        isVisibleDoPaySheet = isVisibleDoPaySheet,
        cvv2FieldState = confirmPayLoanViewModel.cvv2TextFieldState,
        otpFiledState = confirmPayLoanViewModel.otpFiledState,
        otpButtonState = state.otpButtonState
    )
}

/**
 * Holds no state of its own. Its defaults let it be composed with only loanPayType, loanDetail,
 * loanResponse and otpButtonState.
 */
@Composable
fun ConfirmPayLoanScreenStateLess(
    modifier: Modifier,
    loanPayType: LoanPaymentType?,
    loanDetail: LoanDetailResponse,
    loanResponse: LoanResponse,
    customAmount: String? = null,
    doPaySheetState: SheetState = rememberModalBottomSheetState(),
    onDoPaySheetDismissed: () -> Unit = {},
    payType: BasePayType = BasePayType.BY_CARD,
    resendOtpTimeLeft: Int = 0,
    isLoadingPay: Boolean = false,
    onPayLoan: (DoPaySheetResult) -> Unit = {},
    onPayOtpRequest: () -> Unit = {},
    errorMessage: String? = null,
    isVisibleDoPaySheet: Boolean = false,
    onShowPaySheet: () -> Unit = {},
    cvv2FieldState: TextFieldState = rememberTextFieldState(),
    otpFiledState: TextFieldState = rememberTextFieldState(),
    otpButtonState: OtpButtonState
) {
    val scope = rememberCoroutineScope()
    // Hides the sheet first and only then reports the dismissal. invokeOnCompletion runs whether
    // hide() finishes or is cancelled, so onDoPaySheetDismissed is still called if the animation
    // is interrupted.
    val onDismiss: () -> Unit = remember(scope, doPaySheetState, onDoPaySheetDismissed) {
        {
            scope
                .launch {
                    doPaySheetState.hide()
                }
                .invokeOnCompletion { onDoPaySheetDismissed() }
        }
    }
    // The if has no braces, so it covers only the Box. With a null type, the summary card and the
    // continue button are both skipped.
    if (loanPayType != null)
        Box(
            modifier = modifier
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            CardContainer(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                PaddingValues(0.dp)
            ) {
                // The title and the amount are both chosen by payment type. For SETTLEMENT the
                // amount is totalSettlementAmount passed through toRialFormat.
                val headerUiModel = ConfirmationHeaderUiModel(
                    iconRes = R.drawable.logo_sepah_light,
                    title = when (loanPayType) {
                        LoanPaymentType.DEBT -> "پرداخت بدهی فعلی تسهیلات"
                        LoanPaymentType.SETTLEMENT -> "پرداخت تسویه کامل تسهیلات"
                        LoanPaymentType.CUSTOM -> "پرداخت مبلغ دلخواه تسهیلات"
                    },
                    subtitle = loanDetail.ownerFullName,
                    amount = when (loanPayType) {
                        LoanPaymentType.DEBT -> loanDetail.totalMaturedUnpaidAmount.toRialFormat()
                        LoanPaymentType.SETTLEMENT -> loanDetail.totalSettlementAmount.toRialFormat()
                        // CUSTOM shows customAmount exactly as typed, with no Rial formatting. It
                        // can be null when the stateless default is used.
                        LoanPaymentType.CUSTOM -> customAmount
                    }
                )
                // The card lists two rows from loanResponse: the value of its type and its loan
                // number.
                ConfirmationCard(
                    header = headerUiModel,

                    items = listOf(
                        DetailItemUiModel(
                            key = "نوع تسهیلات",
                            value = loanResponse.type.value
                        ),
                        DetailItemUiModel(
                            key = "شماره تسهیلات",
                            value = loanResponse.loanNumber
                        )
                    ),
                )

            }
            // The button only asks for the sheet to be shown. The payment itself starts from the
            // sheet's onConfirm, which calls onPayLoan.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(vertical = 16.dp)
                    .align(Alignment.BottomCenter),
                onClick = onShowPaySheet,
                text = "تایید و ادامه"
            )
        }
        // Sits outside the loanPayType check, so it is composed even when loanPayType is null.
        // Whether it shows depends on isVisibleDoPaySheet and doPaySheetState. onConfirm carries
        // the loan payment callback.
        BaseDoPaySheet(
            modifier = Modifier.fillMaxWidth(),
            sheetState = doPaySheetState,
            isVisible = isVisibleDoPaySheet,
            onOtpRequest = onPayOtpRequest,
            payMethod = payType,
            onConfirm = onPayLoan,
            otpFiledState = otpFiledState,
            onCancelClick = onDismiss,
            cvv2FieldState = cvv2FieldState,
            resendSecondsLeft = resendOtpTimeLeft,
            isLoading = isLoadingPay,
            errorMessage = errorMessage,
            otpButtonState = otpButtonState
        )
    }
