/*
 * Shows the result screen after a cheque transfer succeeds and lets the user share it as an image.
 * The stateful entry point reads the shared transfer view model's UI state, its sayad-id text
 * field and its receiver list, maps the receivers to domain objects, and passes plain values to
 * the stateless composable. The stateless composable draws a card of transfer details only once an
 * inquiry response exists, and records everything it draws into a graphics layer. The share button
 * later turns that recorded layer into a bitmap on a coroutine, so capture depends on the layer
 * having been drawn at least once.
 */
package co.calrato.feature.cheque.transferCheque.successTransfer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.domain.model.cheque.addCheque.Receiver
import co.calrato.feature.cheque.addCheque.addChequeReacivers.toDomain
import co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.surface.SuccessSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SuccessTransferChequeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    successTransferChequeViewModel: SuccessTransferChequeViewModel,
    transferChequeSharedViewModel: TransferChequeSharedViewModel,
) {
    // The scope and layer are remembered here so they survive recomposition and are passed down;
    // the scope is cancelled when this composable leaves composition, which also cancels a share
    // that is still running.
    val scope = rememberCoroutineScope()
    val graphicsLayer = rememberGraphicsLayer()
    // Lifecycle-aware collection pauses while the lifecycle is below STARTED, and reading value
    // below makes this composable recompose whenever the shared state changes.
    val transferSate = transferChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    // Takes a snapshot of the text field's current CharSequence as a String on each recomposition,
    // so the screen shows whatever the user last typed on the earlier step.
    val sayadId = transferChequeSharedViewModel.sayadIdTextFieldState.text.toString()
    // Re-mapped on every recomposition; the mapping is cheap but yields new list instances each
    // time.
    val receivers = transferSate.value.receivers.map { it.toDomain() }
    val inquiryTransferResponse = transferSate.value.inquiryTransferResponse
    // The content padding is folded into the modifier, which the stateless composable applies to
    // SuccessSurface inside the captured Box, so that padding also appears in the shared image.
    SuccessTransferChequeScreenStateless(
        modifier = modifier
            .padding(contentPaddingValues),
        coroutineScope = scope,
        graphicsLayer = graphicsLayer,
        inquiryTransferResponse = inquiryTransferResponse,
        sayadId = sayadId,
        receivers = receivers
    )


}

/**
 * When called without a scope or layer it creates its own, and both the recording Box and the
 * share button still use that same layer, so capture keeps working.
 */
@Composable
fun SuccessTransferChequeScreenStateless(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    graphicsLayer: GraphicsLayer = rememberGraphicsLayer(),
    inquiryTransferResponse: InquiryTransferResponse?,
    sayadId: String,
    receivers: List<Receiver>
) {
    val context = LocalContext.current
    // While the response is null nothing is emitted, the layer records nothing, and no share
    // button exists, so sharing only becomes possible after the inquiry result arrives.
    if (inquiryTransferResponse != null) {
        // This Box is the capture boundary: only what is drawn inside it is recorded, which
        // includes the share button row itself.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent {
                    // call record to capture the content in the graphics layer
                    graphicsLayer.record {
                        // draw the contents of the composable into the graphics layer
                        this@drawWithContent.drawContent()
                    }
                    // draw the graphics layer on the visible canvas
                    drawLayer(graphicsLayer)
                },
            contentAlignment = Alignment.TopStart
        ) {
            SuccessSurface(modifier = modifier) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .padding(bottom = 20.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Bold16(
                            text = "عملیات با موفقیت انجام شد",
                            color = AppTheme.palette.onPrimary
                        )
                        // Modifier order matters here: size fixes 24dp, padding then shrinks the
                        // drawing area to 16dp, so the circular background and the tinted icon
                        // share a 16dp circle inside a 24dp slot.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_checked),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .padding(4.dp)
                                .background(
                                    color = AppTheme.palette.onPrimary,
                                    shape = CircleShape
                                ),
                            tint = AppTheme.palette.success
                        )
                    }
                    // Every detail row sits in one bordered card; each row adds 16dp of top
                    // padding, and only the last also adds bottom padding to close the card.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
                        border = BorderStroke(0.5.dp, AppTheme.palette.background4)

                    ) {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "شماره شبا مبدا",
                            value = inquiryTransferResponse.sourceIban,
                            showSpacer = true
                        )

                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "شناسه صیاد",
                            value = sayadId,
                            showSpacer = true
                        )
                        // The match is exact and case-sensitive, so only "PAPER" and "DIGITAL" get
                        // their own labels; any other value, such as "paper" or an empty string,
                        // falls to the fallback label.
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "نوع چک",
                            value = when (inquiryTransferResponse.chequeMedia) {
                                "PAPER" -> "چک کاغذی"
                                "DIGITAL" -> "چک صیادی (ریالی)"
                                else -> "نامشخص"
                            },
                            showSpacer = true
                        )
                        // Receiver names are stacked one per line, so two receivers named A and B
                        // give "A\nB", and an empty receiver list gives an empty value.
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "نام گیرندگان",
                            value = receivers.joinToString(separator = "\n") { it.name },
                            showSpacer = true
                        )

                        // The raw amount is formatted by toRialFormat before display; the card
                        // never shows the unformatted number.
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "مبلغ",
                            value = inquiryTransferResponse.amount.toRialFormat(),
                            showSpacer = true
                        )
                        // The last row turns off its spacer and adds bottom padding, since nothing
                        // follows it inside the card.
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "تاریخ و ساعت",
                            value = inquiryTransferResponse.dueDate,
                            showSpacer = false
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The share action runs in the passed scope because turning the layer into
                        // a bitmap suspends.
                        SmallTextButton(
                            modifier = Modifier
                                .padding(end = 10.dp),
                            onClick = {
                                coroutineScope.launch {
                                    // toImageBitmap suspends and converts whatever the layer last
                                    // recorded in drawWithContent, so the image matches the most
                                    // recent frame, scroll position included.
                                    val bitmap = graphicsLayer.toImageBitmap()
                                    // The Android bitmap goes to saveImage together with the
                                    // context, and its result is handed straight to shareImageUri;
                                    // nothing here checks that result before sharing.
                                    shareImageUri(saveImage(bitmap.asAndroidBitmap(), context), context)
                                }
                            },
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = AppTheme.palette.background2,
                                contentColor = AppTheme.palette.blue
                            ),
                            shape = RoundedCornerShape(8.dp),
                            text = "اشتراک گذاری",
                            leftIcon = painterResource(id = R.drawable.ic_share)
                        )
                    }
                }
            }
        }

    }
}
