/*
 * Shows the payment step of the eKYC flow: a fee breakdown taken from a view model, and a button
 * that opens a payment URL. InquiryPaymentScreen collects the view model's uiState, turns each
 * numeric fee into a display string, and passes plain values to InquiryPaymentScreenStateLess,
 * which holds no state of its own. Any emission on the view model's effect flow calls onSuccess.
 * The stateless composable shows a spinner, an error message or the breakdown, chosen from two
 * loading flags and two error texts. The pay button is enabled under the same condition that shows
 * the breakdown.
 */
package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.feature.digitalsignature.R
import co.calrato.feature.digitalsignature.ekyc.components.CAEkycStepBar
import co.calrato.feature.digitalsignature.ekyc.components.CaEkycStatus
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds InquiryPaymentScreenStateLess to InquiryPaymentViewModel. contentPaddingValues is applied
 * as padding after the caller's modifier, and onSuccess is the caller's hook for leaving this
 * step.
 */
@Composable
internal fun InquiryPaymentScreen(
    modifier: Modifier,
    inquiryPaymentViewModel: InquiryPaymentViewModel,
    contentPaddingValues: PaddingValues,
    onSuccess: () -> Unit,
) {
    // Collected with lifecycle awareness, so new states are only gathered while the lifecycle is
    // at least STARTED. Each new state recomposes the call below.
    val state = inquiryPaymentViewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition. launchIn(this) ties it to the effect's scope, so it is cancelled
    // when the screen leaves composition.
    LaunchedEffect(Unit) {
        inquiryPaymentViewModel.effect.onEach {
            // The emitted value is ignored: every effect, whatever it carries, is treated as
            // success, so any new effect kind added to the view model would also call onSuccess.
            onSuccess()
        }.launchIn(this)
    }

    // Each fee is converted with toString() before toRialFormat, so the formatter receives the
    // number's default Kotlin string form. ipgUrl is passed unchanged and is what the pay button
    // opens.
    InquiryPaymentScreenStateLess(
        modifier = modifier
            .padding(contentPaddingValues),
        ekycAmount = state.value.paymentData.authenticationWage.toString().toRialFormat(),
        certAmount = state.value.paymentData.signatureWage.toString().toRialFormat(),
        taxAmount = state.value.paymentData.tax.toString().toRialFormat(),
        calculatedAmount = state.value.paymentData.amount.toString().toRialFormat(),
        isLoadingOptStatus = state.value.isLoadingOptStatus,
        optStatusErrorText = state.value.optStatusErrorText,
        isLoadingPaymentData = state.value.isLoadingPaymentData,
        paymentDataErrorText = state.value.paymentDataErrorText,
        ipg = state.value.paymentData.ipgUrl,
    )
}

/**
 * Renders from plain parameters only, so the preview below can drive it without a view model.
 * Loading and error parameters default to the idle, error-free case, so a caller passing only the
 * amounts and ipg gets the full breakdown and an enabled pay button.
 */
@Composable
fun InquiryPaymentScreenStateLess(
    modifier: Modifier = Modifier,
    ekycAmount: String,
    certAmount: String,
    taxAmount: String,
    calculatedAmount: String,
    isLoadingOptStatus: Boolean = false,
    optStatusErrorText: String? = null,
    isLoadingPaymentData: Boolean = false,
    paymentDataErrorText: String? = null,
    ipg: String,
) {
    // Read during composition because the click lambda below is not a composable context and
    // cannot read a CompositionLocal itself.
    val localHandler = LocalUriHandler.current
    // SpaceBetween, together with the weighted card in the middle, keeps the step bar at the top
    // and the pay button at the bottom of the available height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed to ONPAYMENT, so the bar marks this stage whatever the state is.
        CAEkycStepBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            caEkycStatus = CaEkycStatus.ONPAYMENT,
        )
        // weight(1f) gives the card all the height left after the step bar and button. Padding
        // comes before background, so the rounded background is inset 16dp from the edges.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Loading takes precedence over errors: while either request is still loading, the
                // spinner is shown even if the other has already failed.
                if (!isLoadingOptStatus && !isLoadingPaymentData) {
                    // Both error texts must be null for the breakdown to show; a single failure
                    // replaces the whole breakdown with a message.
                    if (optStatusErrorText == null && paymentDataErrorText == null) {
                        Bold16(
                            text = stringResource(id = R.string.pay_detail),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 32.dp),
                            color = AppTheme.palette.tertiary4,
                        )
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp).padding(top =  6.dp))
                        // Each row puts the amount first and its label second, and SpaceBetween
                        // pushes them to opposite edges whatever their text widths.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Regular14(
                                text = ekycAmount,
                                modifier = Modifier,
                                color = AppTheme.palette.tertiary4,
                            )
                            Regular14(
                                text = stringResource(id = R.string.ekyc),
                                modifier = Modifier,
                                color = AppTheme.palette.tertiary4,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Regular14(
                                text = certAmount,
                                modifier = Modifier,
                                color = AppTheme.palette.tertiary4,
                            )
                            Regular14(
                                text = stringResource(id = R.string.get_sign),
                                modifier = Modifier,
                                color = AppTheme.palette.tertiary4,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Regular14(
                                text = taxAmount,
                                modifier = Modifier,
                                color = AppTheme.palette.tertiary4,
                            )
                            Regular14(
                                text = stringResource(id = R.string.tax),
                                modifier = Modifier,
                                color = AppTheme.palette.tertiary4,
                            )
                        }
                        // Separates the three component fees from the total row.
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp).padding(top = 20.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Shown as received from the caller; nothing here sums the three
                            // amounts above or checks them against this total.
                            Bold16(
                                text = calculatedAmount,
                                modifier = Modifier,
                                color = AppTheme.palette.primary,
                            )
                            Bold16(
                                text = stringResource(id = R.string.pay_sum),
                                modifier = Modifier,
                                color = AppTheme.palette.primary,
                            )
                        }
                    } else {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // When both requests failed, the option-status error wins and the
                            // payment-data error is not shown.
                            Bold14(
                                text = optStatusErrorText
                                    ?: paymentDataErrorText
                                    ?: "---",
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = AppTheme.palette.primary)
                    }
                }
            }
        }
        // The enable condition repeats the breakdown condition, so the button can only be pressed
        // while the breakdown is visible. A click opens ipg through the URI handler read above.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .height(48.dp),
            onClick = { localHandler.openUri(ipg) },
            text = stringResource(id = R.string.pay),
            enable = !isLoadingOptStatus && optStatusErrorText == null && !isLoadingPaymentData && paymentDataErrorText == null
        )
    }
}

/**
 * The two previews render the same content on white and on black backgrounds.
 */
@Preview("light", backgroundColor = 0xFFFFFFFF, showBackground = true)
@Preview("dark", backgroundColor = 0xFF000000, showBackground = true)
@Composable
internal fun InquiryPaymentScreenPreview() {
    HamrahPlusTheme {
        // The amounts are passed as ready-formatted strings, bypassing toRialFormat. The defaulted
        // flags put the composable in its loaded, error-free state, so the breakdown and an
        // enabled button are drawn.
        InquiryPaymentScreenStateLess(
            ekycAmount = "۲۱,۶۰۰ ",
            certAmount = "۶۳,۰۰۰ ",
            taxAmount = "۸,۴۶۰ ",
            calculatedAmount = "۹۳,۰۶۰ ",
            ipg = "",
        )
    }
}
