/*
 * Builds the final confirmation screen for a money transfer request in Jetpack Compose. A
 * scrolling card shows a notice with the request id, a logo, the payee, the amount in rial and as
 * toman text, and the approver and executor lists. A confirm button is pinned over the bottom of
 * the screen. The screen keeps no state of its own: the caller supplies the data and the
 * isSubmitting flag, and gets the same approver and executor lists back through onFinalConfirm.
 */
package co.calrato.moneytransfer.kartabl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.dalnono.core.utils.toTomanText
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.moneytransfer.NavAssignableUser

/**
 * Stateless composable. The caller must flip isSubmitting to true once onFinalConfirm starts work,
 * and back to false when it ends, or the button stays active or stays loading. onFinalConfirm
 * defaults to a no-op so previews can leave it out.
 */
@Composable
fun KartablFinalConfirmationScreen(
    modifier: Modifier = Modifier,
    kartablId: String,
    destinationDeposit: String,
    destinationOwner: String,
    transferType: String,
    expirationDate: String,
    amount: Number,
    sourceDeposit: String,
    approvers: List<NavAssignableUser> = emptyList(),
    executor: List<NavAssignableUser> = emptyList(),
    isSubmitting: Boolean = false,
    onFinalConfirm: (
        approvers: List<NavAssignableUser>,
        executor: List<NavAssignableUser>,
    ) -> Unit = { _, _ ->

    }
) {
    MainSurface(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding()
            ) {
        // The outer Box stacks the bottom button bar on top of the full-size scrolling column, so
        // the bar overlays the column's lower edge instead of taking its own slot in the layout.
        Box(modifier = Modifier.fillMaxSize()) {
            // verticalScroll lets long approver or executor lists scroll inside the card rather
            // than being clipped by the screen height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                CardContainer(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The inner card uses background1 so the notice stands apart from the
                        // outer card it sits in.
                        CardContainer(
                            backgroundColor = AppTheme.palette.background1
                        ) {
                            // The fixed Persian notice has kartablId interpolated into it, so the
                            // user sees the id the request was registered under.
                            Regular11(
                                text = "درخواست شما با شناسه $kartablId ثبت و در صورت تایید درخواست به کارپوشه تاییدکنندگان ارسال خواهد شد",
                                modifier = Modifier.padding(bottom = 12.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        // Color.Unspecified keeps the drawable's own colours instead of tinting
                        // it. A null contentDescription marks the logo as decorative for
                        // accessibility services.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_sepah_trimmed),
                            contentDescription = null,
                            modifier = Modifier.height(80.dp),
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Regular11(text = ":پرداخت به")
                        Spacer(modifier = Modifier.height(8.dp))
                        Bold16(text = destinationOwner)
                        Spacer(modifier = Modifier.height(8.dp))
                        // The same amount is shown twice, once formatted by toRialFormat in bold
                        // and once below as toman words in parentheses, both in the primary
                        // colour.
                        Bold16(text = amount.toRialFormat(), color = AppTheme.palette.primary)
                        Spacer(modifier = Modifier.height(8.dp))
                        Regular11(
                            text = "(${amount.toTomanText()})",
                            color = AppTheme.palette.primary
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        ItemInfo(
                            modifier = Modifier,
                            key = "تایید کنندگان",
                            value = approvers.joinToString(separator = "\n") {
                                // ifBlank falls back to userId when fullName is empty or only
                                // whitespace. For example, users named "A" and "" with id "u2"
                                // join to "A\nu2". An empty list gives an empty value.
                                it.fullName.ifBlank { it.userId }
                            },
                            showSpacer = true,
                            isMultiLine = true
                        )
                        ItemInfo(
                            modifier = Modifier,
                            key = "اجرا کننده",
                            value = executor.joinToString(separator = "\n") {
                                // Same fallback as for approvers. showSpacer is false because
                                // this is the last row in the card.
                                it.fullName.ifBlank { it.userId }
                            },
                            showSpacer = false
                        )
                    }
                }
            }
            // The bar has a background2 fill so scrolled content passing beneath it does not show
            // through behind the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(AppTheme.palette.background2)

            ) {
                // The onClick check repeats the enable flag. This stops onFinalConfirm from firing
                // again for a click that arrives before recomposition has disabled the button.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 36.dp, vertical = 24.dp),
                    onClick = {
                        if (!isSubmitting) {
                            // The lists are passed back exactly as received, so the caller submits
                            // the approvers and executor shown on screen.
                            onFinalConfirm(approvers, executor)
                        }
                    },
                    text = "تایید درخواست",
                    isLoading = isSubmitting,
                    enable = !isSubmitting
                )
            }
        }
    }
}

/**
 * The preview leaves out approvers, executor and onFinalConfirm. Both info rows therefore render
 * empty, and the button does nothing.
 */
@Preview
@Composable
private fun KartablFinalConfirmationScreenPreview() {
    HamrahPlusTheme {
        KartablFinalConfirmationScreen(
            kartablId = "112123456",
            destinationDeposit = "0123456789",
            destinationOwner = "کاربر نمونه",
            transferType = "بدون کارمزد",
            expirationDate = "1403/05/06",
            amount = 100000000,
            sourceDeposit = "0123456789",
        )
    }
}
