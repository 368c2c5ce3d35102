/*
 * Shows the confirmation step of a cheque transfer and connects it to two view models. The
 * stateful composable reads the inquiry result and receivers from the shared view model's state,
 * reads the Sayad id and description text from that view model's text-field states, and takes
 * sheet visibility and loading from the screen view model. It passes all of this to the stateless
 * composable, which draws a scrollable card, a button and a receivers sheet. Confirming in the
 * sheet builds the request from the shared view model, sends it through the screen view model,
 * hides the sheet and then calls hideSheet. Each emission of the screen view model's effect flow
 * calls onSuccessTransferCheque.
 */
package co.calrato.feature.cheque.transferCheque.confirmTransferCheque

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.confirmCheque.ConfirmReceiversSheet
import co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the state and wiring for the screen. The caller's modifier gets contentPaddingValues added
 * here, so the stateless composable receives a modifier that is already padded.
 */
@Composable
fun ConfirmTransferChequeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    confirmTransferChequeViewModel: ConfirmTransferChequeViewModel,
    transferChequeSharedViewModel: TransferChequeSharedViewModel,
    onSuccessTransferCheque: () -> Unit = {}
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates made while the screen is in the background are picked up when it returns.
    val uiState = confirmTransferChequeViewModel.uiState.collectAsStateWithLifecycle()

    val sharedUiState = transferChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // The Unit key starts this effect once for each time the composable enters composition.
    // launchIn(this) ties the collection to the effect's scope, so it is cancelled when the screen
    // leaves composition. Any emitted value, whatever its content, counts as success.
    LaunchedEffect(Unit) {
        confirmTransferChequeViewModel.effect.onEach {
            onSuccessTransferCheque()
        }.launchIn(this)
    }
    val inquiryTransferResponse = sharedUiState.value.inquiryTransferResponse
    // Both texts are read during composition and converted to String, so the card shows what the
    // user typed on the earlier step, not the values in the inquiry response.
    val sayadId = transferChequeSharedViewModel.sayadIdTextFieldState.text.toString()
    val detail = transferChequeSharedViewModel.detailTextFieldState.text.toString() 
    val receivers = sharedUiState.value.receivers
    ConfirmTransferChequeScreenStateLess(
        modifier.padding(contentPaddingValues),
        inquiryResponse = inquiryTransferResponse,
        onShowSheet = confirmTransferChequeViewModel::showSheet,
        sheetState = sheetState,
        isVisibleSheet = uiState.value.isVisibleSheet,
        onDismissedSheet = confirmTransferChequeViewModel::hideSheet,
        receivers = receivers,
        scop = scope,
        onClickReceiverConfirm = {
            transferChequeSharedViewModel.getChequeTransferRequest().let { chequeTransfer ->
                confirmTransferChequeViewModel.sendTransferChequeData(chequeTransfer)
            }
        },
        sayadId = sayadId,
        detail = detail,
        isLoadingService = uiState.value.isLoadingService,
    )
}

/**
 * Takes every value and callback as a parameter so it can be drawn without view models. The
 * defaults let Preview pass only a modifier and an inquiry; sayadId and detail then show "---".
 */
@Composable
fun ConfirmTransferChequeScreenStateLess(
    modifier: Modifier = Modifier,
    inquiryResponse: InquiryTransferResponse?,
    onShowSheet: () -> Unit = {},
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisibleSheet: Boolean = false,
    onDismissedSheet: () -> Unit = {},
    receivers: List<Receiver> = emptyList(),
    scop: CoroutineScope = rememberCoroutineScope(),
    onClickReceiverConfirm: () -> Unit = {},
    sayadId: String = "---",
    detail: String = "---",
    isLoadingService: Boolean = false,
) {
    val coroutineScope = rememberCoroutineScope()
    // With no inquiry result, no card or button is drawn. The receivers sheet sits outside this
    // check, so it can still open.
    if (inquiryResponse != null) {
        // The caller's modifier is applied here, so its padding wraps both the card and the button
        // inside the scrolling area.
        Column(
            modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The padding comes before the background, so the rounded card is inset 16dp from each
            // edge. imePadding comes last and applies inside the painted card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(AppTheme.palette.background2, shape = RoundedCornerShape(16.dp))
                    .imePadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The padding comes after size, so the 24dp top padding is taken from inside the
                // 55dp box. The image and its clip are left with a 55 by 31 dp area.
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
                    color = AppTheme.palette.tertiary4
                )
                Spacer(modifier = Modifier.height(5.dp))

                // An exact, case-sensitive match picks the label: "PAPER" and "DIGITAL" each get
                // their own label, and any other value falls through to the last one.
                val type = if (inquiryResponse.chequeMedia == "PAPER") "چک کاغذی"
                else if (inquiryResponse.chequeMedia == "DIGITAL") "چک صیادی (ریالی)"
                else "نامشخص"
                Bold14(
                    text = type,
                    color = AppTheme.palette.tertiary4
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The amount is formatted by toRialFormat. The preview passes it as a plain digit
                // string such as "15000000".
                Regular11(
                    text = inquiryResponse.amount.toRialFormat(),
                    color = AppTheme.palette.primary,
                )
                Spacer(modifier = Modifier.height(25.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each row adds 16dp of top padding and 21dp of horizontal padding on top of
                    // the column's own 16dp horizontal padding. In every row, the last two
                    // positional arguments are passed as null and true.
                    ItemInfo(
                        Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره شبا مبدا", value = inquiryResponse.sourceIban, null, true
                    )
                    // The Sayad id shown here comes from the shared text field, not from
                    // inquiryResponse.sayadId.
                    ItemInfo(
                        Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = stringResource(R.string.sayad_id2), value = sayadId, null, true
                    )
                    ItemInfo(
                        Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره سری", value = inquiryResponse.seriesNumber, null, true
                    )
                    ItemInfo(
                        Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره سریال", value = inquiryResponse.serialNumber, null, true
                    )
                    ItemInfo(
                        Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ سررسید", value = inquiryResponse.dueDate, null, true
                    )

                    // --- Custom layout for Description (title on right, info on left) ---
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives the description whatever width is left after the label
                        // is measured. Long text is cut to three lines and ends with an ellipsis.
                        // Its source is the detail text field, not inquiryResponse.description.
                        Regular12(
                            text = detail,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .weight(1f),
                            color = AppTheme.palette.tertiary4,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                        // Declared after the description, so in a right-to-left layout this label
                        // is placed at the row's start edge.
                        Regular12(
                            text = "شرح",
                            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                            color = AppTheme.palette.tertiary3
                        )
                    }
                }
                // Adds space at the bottom of the card so the last row does not touch its rounded
                // edge.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The button is a second child of the Column. It sits at the bottom of the screen, or
            // below the card when the card is taller, and scrolls with it.
            PrimaryGradientButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(vertical = 16.dp),
                onShowSheet,
                text = "تایید و ادامه",
                isLoading = isLoadingService,
            )
        }
    }

    // The request is sent first, then the sheet is hidden on scop. invokeOnCompletion runs after
    // hide finishes or is cancelled, so onDismissedSheet clears the visibility flag only after the
    // hide animation is done.
    ConfirmReceiversSheet(
        sheetState = sheetState,
        isVisible = isVisibleSheet,
        onDismissed = onDismissedSheet,
        onClickConfirm = {
            onClickReceiverConfirm()
            scop.launch { sheetState.hide() }.invokeOnCompletion { onDismissedSheet() }
        },
        receivers = receivers
    )
}


/**
 * Draws the stateless screen with fixed sample data. Because chequeMedia is "PAPER", the paper
 * label is chosen, and all other parameters use their defaults.
 */
@Composable
private fun Preview() {
    ConfirmTransferChequeScreenStateLess(
        Modifier.fillMaxSize(),
        InquiryTransferResponse(
            allowedTransferActionType = "TRANSFER_OR_REJECT",
            amount = "15000000",
            blockStatus = BlockedStatus.NOT_BLOCKED,
            chequeMedia = "PAPER",
            chequeStatus = ChequeStatus.UNKNOWN,
            description = "چک بابت اجاره",
            dueDate = "1403/12/29",
            receivers = emptyList(),
            sayadId = "1234567890123456",
            serialNumber = "987654",
            seriesNumber = "12A",
            sourceIban = "IR062960000000100324200001"
        )

    )

}
