/*
 * Renders a confirmation summary for a transfer request: a scrollable column of cards with a
 * button pinned to the bottom of a full-size box. All values arrive as parameters, and the only
 * state kept here is the scroll position. The only way out is the onConfirm callback. The caller
 * owns the submit flow and must set isSubmitting back to false to re-enable the button.
 */
package co.calrato.moneytransfer.kartabl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.dalnono.core.utils.toTomanText
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfoWithIcon
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Bold18
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

/**
 * Stateless screen: the caller passes display-ready strings, while amount is formatted here twice,
 * once as a Rial figure and once as Toman text. The default contentPaddingValues of zero suits use
 * outside a Scaffold.
 */
@Composable
fun KartablFirstConfirmationScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(0.dp, 0.dp),
    destinationDeposit: String,
    destinationOwner: String,
    transferType: String,
    expirationDate: String,
    amount: Number,
    sourceDeposit: String,
    approvers: String = "",
    executor: String = "",
    isSubmitting: Boolean = false,
    onConfirm: () -> Unit = {}
) {
    // Host padding goes on the surface, so both the scrolling column and the overlaid button stay
    // inside the insets the caller reserves.
    MainSurface(modifier = modifier.fillMaxSize().padding(contentPaddingValues)) {
        // The column is declared first and the button box second, so the button is drawn on top of
        // any content scrolled beneath it.
        Box(modifier = Modifier.fillMaxSize()) {
            // verticalScroll comes before padding in the chain, so the 16/12 dp padding sits
            // inside the scrollable content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                CardContainer(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))

                        // Tint is Unspecified, so the drawable keeps its own colours. The null
                        // contentDescription leaves this decorative icon out of accessibility.
                        Icon(
                            painter = painterResource(R.drawable.ic_sepah_trimmed),
                            contentDescription = null,
                            modifier = Modifier.height(80.dp),
                            tint = Color.Unspecified
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Regular11(":پرداخت به")

                        Spacer(modifier = Modifier.height(8.dp))

                        Bold16(destinationOwner)

                        Spacer(modifier = Modifier.height(8.dp))

                        // The amount is formatted from the raw Number each recomposition. The same
                        // value appears again just below as words in parentheses, both in the
                        // primary colour.
                        Bold18(
                            text = amount.toRialFormat(),
                            color = AppTheme.palette.primary
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                        Regular11(
                            text = "(${amount.toTomanText()})",
                            color = AppTheme.palette.primary
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        ItemInfoWithIcon(
                            modifier = Modifier,
                            key = "حساب مبدا",
                            value = sourceDeposit,
                            iconRes = R.drawable.ic_sepah_trimmed,
                            iconSize = 24.dp
                        )

                        ItemInfoWithIcon(
                            modifier = Modifier,
                            key = "حساب مقصد",
                            value = destinationDeposit,
                            iconRes = R.drawable.ic_sepah_trimmed,
                            iconSize = 24.dp
                        )

                        // ifBlank treats both "" and "   " as missing and shows the localized
                        // DIRECT title instead, so this row is never empty. Any non-blank text,
                        // even an unknown type, is shown unchanged.
                        ItemInfo(
                            modifier = Modifier,
                            key = "شیوه انتقال",
                            value = transferType.ifBlank { stringResource(TransferType.DIRECT.titleRes) }
                        )

                        ItemInfo(
                            modifier = Modifier,
                            key = "تاریخ انقضا",
                            value = expirationDate
                        )

                        // The request title is a fixed string rather than a parameter, and
                        // isMultiLine lets it wrap instead of being cut off in narrow layouts.
                        ItemInfo(
                            modifier = Modifier,
                            key = "عنوان درخواست",
                            value = "ثبت کارپوشه",
                            isMultiLine = true
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                CardContainer(modifier = Modifier.fillMaxWidth()) {

                }
                // Space for button
                Spacer(modifier = Modifier.height(100.dp))
            }
            // An opaque background2 fill stops scrolled cards from showing through behind the
            // button. The 100 dp spacer at the end of the column lets the last card scroll clear
            // of this area.
            Box(
                modifier = Modifier
                    .background(AppTheme.palette.background2)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // One flag drives the label, the loading indicator and enable together. For
                // example, isSubmitting = true gives the sending text, a spinner and enable =
                // false, while onClick still points at onConfirm.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 36.dp, top = 24.dp, end = 36.dp, bottom = 24.dp),
                    onClick = onConfirm,
                    text = if (isSubmitting) "در حال ارسال..." else "تایید و ادامه",
                    isLoading = isSubmitting,
                    enable = !isSubmitting
                )
            }
        }
    }
}

@Preview
@Composable
private fun KartablFirstConfirmationScreenPreview() {
    HamrahPlusTheme {

    }
}
