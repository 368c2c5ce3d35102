/*
 * Shows a confirmation card for giving back a cheque and sends the transfer once the user
 * confirms. ConfirmGiveBackChequeScreen reads the inquiry result and the typed Sayad id and detail
 * from the shared view model, and the loading flag from the confirm view model. It hands these as
 * plain values to ConfirmGiveBackChequeScreenStateLess. The stateless composable draws the card
 * and button only when an inquiry response exists. Pressing the button asks the shared view model
 * for a transfer request and passes it to the confirm view model, and each effect that view model
 * emits then calls onSuccessTransferCheque.
 */
package co.calrato.feature.cheque.giveBack.confirm

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.core.domain.numberutils.numberToWords
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.giveBack.ChequeGiveBackSharedVM
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToLong

/**
 * Connects the two view models to the stateless screen. State comes in from both, and the click
 * goes back to the confirm view model with a request built by the shared one. Success is reported
 * through onSuccessTransferCheque, which does nothing by default.
 */
@Composable
fun ConfirmGiveBackChequeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    confirmGiveBackChequeViewModel: ConfirmGiveBackChequeViewModel,
    giveBackChequeSharedViewModel: ChequeGiveBackSharedVM,
    onSuccessTransferCheque: () -> Unit = {},
) {

    // Collected with lifecycle awareness, so updates arrive only while the lifecycle is at least
    // STARTED; only isLoadingService is read from this state.
    val uiState by confirmGiveBackChequeViewModel
        .uiState.collectAsStateWithLifecycle()

    // The shared state carries the inquiry response, which decides whether the stateless screen
    // draws anything at all.
    val sharedUiState by giveBackChequeSharedViewModel.uiState.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves, because launchIn uses the effect's own scope. Every emitted
    // effect, whatever its value, triggers onSuccessTransferCheque.
    LaunchedEffect(Unit) {
        confirmGiveBackChequeViewModel.effect.onEach {
            onSuccessTransferCheque()
        }.launchIn(this)
    }

    // The caller's content padding is applied to the outer column, so the scrolling content stays
    // inside the area the caller leaves free.
    val contentModifier = modifier
        .padding(contentPaddingValues)

    val inquiryGiveBackResponse = sharedUiState.inquiryGiveBackResponse
    // Sayad id and detail are read from the shared view model's text field states, not from
    // sharedUiState, so the screen shows whatever those fields hold at composition time.
    val sayadId = giveBackChequeSharedViewModel.sayadIdTextFieldState.text.toString()
    val detail = giveBackChequeSharedViewModel.detailTextFieldState.text.toString()

    ConfirmGiveBackChequeScreenStateLess(
        modifier = contentModifier,
        inquiryResponse = inquiryGiveBackResponse,
        sayadId = sayadId,
        detail = detail,
        onClickReceiverConfirm = {
            giveBackChequeSharedViewModel.getChequeTransferRequest().let {
                // The request is built only when the button is pressed, so it reflects the shared
                // view model's state at that moment rather than at first composition.
                confirmGiveBackChequeViewModel.sendTransferChequeData(
                    it
                )
            }
        },
        isLoadingService = uiState.isLoadingService
    )
}

/**
 * Draws the confirmation card from plain values, so it works without any view model. sayadId and
 * detail fall back to "---" when the caller omits them, and a null inquiryResponse draws nothing
 * at all, including the button.
 */
@Composable
fun ConfirmGiveBackChequeScreenStateLess(
    modifier: Modifier = Modifier,
    inquiryResponse: InquiryGiveBackResponse?,
    sayadId: String = "---",
    detail: String = "---",
    onClickReceiverConfirm: () -> Unit = {},
    isLoadingService: Boolean = false,
) {

    val scope = rememberCoroutineScope()

    // Amount is in rials; the words are shown in tomans
    val amountWords = remember(inquiryResponse?.amount) {
        // An amount of "125000" rials gives 12500.0 tomans and the words for 12500. An amount of
        // "15" gives 1.5, which roundToLong turns into 2. A null, non-numeric or zero amount gives
        // 0.0 and so an empty string, and the words line then shows the resource text with an
        // empty placeholder.
        val amount = inquiryResponse?.amount?.toDoubleOrNull()?.div(10.0) ?: 0.0
        if (amount == 0.0) "" else numberToWords(amount.roundToLong())
    }

    // With no response the screen stays blank, so the confirm action cannot be triggered before an
    // inquiry result is present.
    inquiryResponse?.let {
        // The card and the button share one scrolling column, so a card taller than the screen can
        // be scrolled to reach the button.
        Column(modifier = modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
            // Padding is applied before the rounded background, so the background starts inside a
            // 16dp margin. imePadding comes last and adds keyboard space inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(
                        AppTheme.palette.background2,
                        RoundedCornerShape(16.dp),
                    )
                    .imePadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The logo is a fixed drawable from the shared UI resource module and does not
                // depend on the response.
                Image(
                    painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.logo_sepah_light),
                    contentDescription = "Cheque Logo",
                    modifier = Modifier
                        .size(55.dp)
                        .padding(top = 24.dp)
                        .clip(CircleShape)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Regular11(
                    text = ":نوع چک",
                    color = AppTheme.palette.tertiary4,
                )
                Spacer(modifier = Modifier.height(5.dp))

                // Only the exact strings "PAPER" and "DIGITAL" get their own labels. Any other
                // value, including a different casing or an empty string, falls back to the
                // generic label.
                Bold14(
                    text = when(it.chequeMedia){
                        "PAPER" -> "چک کاغذی"
                        "DIGITAL" -> "چک صیادی (ریالی)"
                        else -> "نامشخص"
                    },
                    color = AppTheme.palette.tertiary4,
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The raw amount string is shown formatted as rials. The line below shows the same
                // amount in words as tomans, divided by ten.
                Bold16(
                    text = it.amount.toRialFormat(),
                    color = AppTheme.palette.primary,
                )
                // amountWords fills the placeholder of input_amount_support_toman and is
                // recomputed only when the response amount changes.
                Regular11(
                    text = stringResource(R.string.input_amount_support_toman, amountWords),
                    modifier = Modifier.padding(top = 6.dp),
                    color = AppTheme.palette.primary,
                )

                Spacer(modifier = Modifier.height(25.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Each row pairs a label with a value from the response, except the Sayad id
                    // row, which shows the value from the shared view model. The last two
                    // arguments are passed by position as null and true in every row.
                    ItemInfo(
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
                        key = "شماره شبا مبدا",
                        value = it.sourceIban,
                        null,
                        true
                    )

                    ItemInfo(
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
                        key = stringResource(R.string.sayad_id2),
                        value = sayadId,
                        null,
                        true
                    )

                    ItemInfo(
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
                        key = "شماره سری",
                        value = it.seriesNumber,
                        null,
                        true
                    )

                    ItemInfo(
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
                        key = "شماره سریال",
                        value = it.serialNumber,
                        null,
                        true
                    )

                    ItemInfo(
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
                        key = "تاریخ سررسید",
                        value = it.dueDate,
                        null,
                        true
                    )

                    // The detail text has weight 1f, so it takes the width left after the label,
                    // wraps, and is cut with an ellipsis after three lines. The label keeps its
                    // natural width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp).padding(horizontal = 21.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {

                        Regular12(
                            text = detail,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .weight(1f),
                            color = AppTheme.palette.tertiary4,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )

                        Regular12(
                            text = "شرح",
                            modifier = Modifier
                                .padding(start = 16.dp, end = 8.dp),
                            color = AppTheme.palette.tertiary3,
                        )
                    }
                }

                // Adds bottom spacing inside the card background below the details block, before
                // the card closes.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The button is a sibling of the card, not a child, so it sits outside the card
            // background. It sits at the bottom of the screen, or below the card when the card is
            // taller.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally),
                onClick = onClickReceiverConfirm,
                text = "ثبت نهایی",
                isLoading = isLoadingService,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ScreenPreview() {
    HamrahPlusTheme {}
}
