/*
 * Shows one bill's details and runs its payment through two bottom sheets. BillInfoScreen collects
 * the deposits and uiState flows from BillInfoViewModel and passes them, with view-model method
 * references, to BillInfoScreenStateLess, which only draws. The pay button opens the deposits
 * sheet. Picking a source stores it, opens the do-pay sheet and hides the deposits sheet, and the
 * do-pay sheet then requests an OTP and submits the payment. When uiState carries a non-null
 * billPayResponse, the stateful wrapper hands it to the caller through onSuccessPayBill.
 */
package co.calrato.feature.billInfoScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.bill.BillPayResponse
import co.calrato.domain.model.bill.BillPayType
import co.calrato.feature.bill.R
import co.calrato.feature.bill.billHistory.sheets.DepositsSheetContent
import co.calrato.feature.bill.billHistory.sheets.DoPaySheetContent
import co.calrato.feature.bill.billListScreen.payMethod.DoPaySheetResult
import co.calrato.feature.bill.model.BillInfo
import co.calrato.feature.bill.model.BillInfoUiState
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Stateful entry point: it reads the view model's state and turns user actions into view-model
 * calls, so the stateless layout below never touches the view model.
 */
@Composable
fun BillInfoScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    billInfoViewModel: BillInfoViewModel,
    onSuccessPayBill: (BillPayResponse) -> Unit = {}
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates arrive while the screen is in the background.
    val deposits by billInfoViewModel.deposits.collectAsStateWithLifecycle()
    val uiState by billInfoViewModel.uiState.collectAsStateWithLifecycle()
    val billPayResponse = uiState.billPayResponse

    // Keyed on billPayResponse, so the effect runs again only when the response changes. A null on
    // first composition does nothing, and re-emitting an equal response does not call
    // onSuccessPayBill a second time.
    LaunchedEffect(billPayResponse) {
        uiState.billPayResponse?.let {
            onSuccessPayBill.invoke(it)
        }
    }

    // The content padding is folded into modifier here, and the stateless layout reuses that same
    // padded modifier for both sheets as well as the scrolling Box.
    BillInfoScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        billInfo = billInfoViewModel.billInfo,
        uiState = uiState,
        onShowDepositSheet = billInfoViewModel::showDepositsSheet,
        onHideDepositSheet = billInfoViewModel::hideDepositsSheet,
        deposits = deposits,
        onSelectFilter = billInfoViewModel::setFilter,
        onSelectedSource = {
            billInfoViewModel.setSourceNumber(it)
            billInfoViewModel.showDoPaySheet()
            billInfoViewModel.hideDepositsSheet()
        },
        onDoPaySheetDismissed = billInfoViewModel::hideDoPaySheet,
        billPayType = billInfoViewModel.billPayType,
        resendOtpTimeLeft = uiState.resendSecondsLeft,
        isLoadingBillPay = uiState.isLoadingBillPay,
        onPayBill = {
            billInfoViewModel.payBill(it)
        },
        onBillPayOtpRequest = billInfoViewModel::requestBillPayOtp,
        errorMessage = uiState.doPayErrorMessage,
        otpButtonState = uiState.otpButtonState
    )
}

/**
 * Every parameter except billInfo has a default, so previews can render it with nothing but a
 * BillInfo. The deposits pair is handed unchanged to DepositsSheetContent, which decides how its
 * two lists are used.
 */
@Composable
fun BillInfoScreenStateLess(
    modifier: Modifier = Modifier,
    billInfo: BillInfo,
    uiState: BillInfoUiState = BillInfoUiState(),
    onShowDepositSheet: () -> Unit = {},
    onHideDepositSheet: () -> Unit = {},
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(emptyList(), emptyList()),
    onSelectFilter: (DepositFilter) -> Unit = {},
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    onDoPaySheetDismissed: () -> Unit = {},
    billPayType: BillPayType = BillPayType.CARD_BILL_PAYMENT,
    resendOtpTimeLeft: Int = 0,
    isLoadingBillPay: Boolean = false,
    onPayBill: (DoPaySheetResult) -> Unit = {},
    onBillPayOtpRequest: () -> Unit = {},
    errorMessage: String? = null,
    otpButtonState: OtpButtonState = OtpButtonState.CountingDown
) {
    // The card and the pay button are both children of this one Box. The button is therefore
    // aligned to the bottom edge of the card area and drawn over it, not placed below it.
    Box(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // Padding comes before background, so the rounded card is inset 16dp from the screen
        // edges. imePadding is applied last, inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When billInfo.type is null, the drawable falls back to a warning icon and the
            // content description falls back to a fixed English label.
            Image(
                painter = painterResource(
                    billInfo.type?.imageRes
                        ?: co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_warning
                ),
                contentDescription = billInfo.type?.title ?: "Bill logo",
                modifier = Modifier
                    .size(64.dp)
                    .padding(top = 24.dp)
                    .clip(CircleShape)
            )

            Spacer(modifier = Modifier.height(16.dp))
            // This label is a literal string in the code, while the row labels further down come
            // from string resources.
            Regular11(
                text = ":نوع قبض",
                color = AppTheme.palette.tertiary4
            )
            Spacer(modifier = Modifier.height(5.dp))
            Bold14(
                text = billInfo.title,
                color = AppTheme.palette.tertiary4
            )
            Spacer(modifier = Modifier.height(12.dp))
            // amount is a string that is formatted by toRialFormat. The same formatted value
            // appears again in the last info row.
            Regular11(
                text = billInfo.amount.toRialFormat(),
                color = AppTheme.palette.primary
            )
            Spacer(modifier = Modifier.height(25.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The two trailing positional arguments fill ItemInfo's third and fourth
                // parameters. The first three rows pass true as the fourth, and the amount row
                // passes false.
                ItemInfo(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp),
                    key = stringResource(R.string.billId),
                    value = billInfo.billId,
                    null,
                    true
                )

                ItemInfo(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp),
                    key = stringResource(R.string.payId),
                    value = billInfo.payId,
                    null,
                    true
                )

                ItemInfo(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 21.dp),
                    key = stringResource(R.string.pay_deadline),
                    value = "----",
                    null,
                    true
                )
                // Unlike the rows above, this row uses symmetric vertical padding, so it also has
                // space below it before the closing Spacer.
                ItemInfo(
                    modifier = Modifier
                        .padding(horizontal = 21.dp, vertical = 16.dp),
                    key = stringResource(R.string.amount),
                    value = billInfo.amount.toRialFormat(),
                    null,
                    false
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

        }

        // The button never pays directly. It only opens the deposits sheet, and payment continues
        // through the sheets below.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            text = "پرداخت",
            onClick = {
                onShowDepositSheet.invoke()
            }
        )



        // Both sheets are shown or hidden purely by flags in uiState, so closing a sheet only
        // takes effect once the callback updates that state.
        Sheet(
            modifier = modifier,
            showSheet = uiState.isVisibleDepositsSheet,
            onClose = onHideDepositSheet
        ) {
            DepositsSheetContent(
                onCardFilter = {
                    onSelectFilter.invoke(DepositFilter.Card)
                },
                onAccountFilter = {
                    onSelectFilter.invoke(DepositFilter.Account)
                },
                deposits = deposits,
                depositFilter = uiState.depositFilter,
                onSelectedSource = {
                    onHideDepositSheet.invoke()
                    onSelectedSource.invoke(it)
                },
            )
        }

        // Closing the sheet and the sheet's cancel action both route to onDoPaySheetDismissed. The
        // OTP countdown, loading flag and error text all come from parameters that BillInfoScreen
        // fills from uiState.
        Sheet(
            modifier = modifier,
            showSheet = uiState.isVisibleDoPaySheet,
            onClose = onDoPaySheetDismissed
        ) {
            DoPaySheetContent(
                errorMessage = errorMessage,
                payMethod = billPayType,
                otpButtonState = otpButtonState,
                resendSecondsLeft = resendOtpTimeLeft,
                isLoading = isLoadingBillPay,
                onBillPayOtpRequest = onBillPayOtpRequest,
                onPayBill = onPayBill,
                onCancel = onDoPaySheetDismissed
            )
        }

    }
}

/**
 * type is null here, so the preview shows the fallback icon and description. Every other parameter
 * keeps its default value.
 */
@Preview
@Composable
fun BillInfoScreenPreview() {
    HamrahPlusTheme {
        BillInfoScreenStateLess(
            billInfo = BillInfo(
                billId = "1234567890",
                payId = "1234567890",
                title = "Sample bill",
                amount = "100000",
                paid = false,
                payDate = "",
                referenceNumber = "",
                type = null
            )
        )
    }
}
