/*
 * Renders the cheque details screen with accept and reject actions, fed by two view models: the
 * shared one supplies the inquiry response, and the screen's own one supplies the loading and
 * sheet-visibility flags and emits a one-shot success effect. AcceptRejectChequeScreen collects
 * that state, keeps the sheet and text field states, and hands everything to the stateless
 * composable, which draws either a spinner or the cheque card, its buttons and two confirmation
 * sheets. A button tap only asks the view model to open a sheet. Confirming in a sheet calls
 * acceptRejectCheque, animates the sheet closed and then clears the visibility flags, while
 * success comes back through the effect flow.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.core.domain.numberutils.numberToWords
import co.calrato.domain.model.cheque.AcceptRejectChequeType
import co.calrato.domain.model.cheque.AllowedAcceptActionType
import co.calrato.domain.model.cheque.Holder
import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.PersonalityType
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderResponse
import co.calrato.feature.cheque.R as CheqFR
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

@Composable
fun AcceptRejectChequeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    acceptRejectChequeViewModel: AcceptRejectChequeViewModel,
    onSuccessAcceptReject: () -> Unit,
    acceptRejectSharedViewModel: AcceptRejectSharedViewModel,
) {
    // State is split across two sources: the inquiry data comes from the shared view model, while
    // loading and sheet visibility come from this screen's own view model.
    val viewModel = acceptRejectChequeViewModel
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val sharedUiState by acceptRejectSharedViewModel.uiState.collectAsStateWithLifecycle()
    // Each sheet gets its own SheetState so the accept and reject sheets animate independently,
    // and the hide calls below target only the sheet that was confirmed.
    val acceptChequeSheetState = rememberModalBottomSheetState()
    val rejectChequeSheetState = rememberModalBottomSheetState()
    // The description fields are held here, so typed text survives recomposition of the stateless
    // content.
    val descriptionAcceptTextFieldState = rememberTextFieldState()
    val descriptionRejectTextFieldState = rememberTextFieldState()
    // This scope belongs to this composition and is passed down to run the sheet hide animations,
    // which are suspend calls.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so collection starts once when the screen enters composition, and
    // launchIn(this) stops it when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.effect.onEach {
            // Only the success effect is acted on; any other effect emitted on this flow is
            // ignored here.
            if (it is AcceptRejectChequeScreenEffect.SuccessAcceptReject){
                onSuccessAcceptReject.invoke()
            }
        }.launchIn(this)
    }

    // The padding from the enclosing scaffold is applied before the modifier goes down, so the
    // stateless content fills only the remaining area.
    AcceptRejectChequeScreenStateLess(
        modifier = modifier.padding(
            contentPaddingValues,
        ),
        sayadInquiryHolderResponse = sharedUiState.inquiryHolderResponse,
        onAcceptRejectClick = {
            if (it == AcceptRejectChequeType.ACCEPT) {
                // Tapping a button only flips a visibility flag; no accept or reject request is
                // sent until the user confirms inside the sheet.
                viewModel.showAcceptSheet()
            } else {
                viewModel.showRejectSheet()
            }
        },
        onAcceptChequeClick = { description ->
            viewModel.acceptRejectCheque(
                AcceptRejectChequeType.ACCEPT,
                sharedUiState.inquiryHolderResponse?.sayadId,
            )
        },
        onRejectChequeClick = { description ->
            viewModel.acceptRejectCheque(
                AcceptRejectChequeType.REJECT,
                sharedUiState.inquiryHolderResponse?.sayadId,
            )
        },
        scop = scope,
        onHideBottomSheet = viewModel::hideAcceptRejectSheets,
        isVisibleAcceptBottomSheet = uiState.isVisibleAcceptSheet,
        isVisibleRejectBottomSheet = uiState.isVisibleRejectSheet,
        acceptSheetState = acceptChequeSheetState,
        rejectSheetState = rejectChequeSheetState,
        acceptDescriptionState = descriptionAcceptTextFieldState,
        rejectDescriptionState = descriptionRejectTextFieldState,
        isLoading = uiState.isLoadingAcceptReject,
    )
}

/**
 * Every parameter except the response has a default, so previews can call this with a response
 * alone, and the remembered sheet, field and scope defaults keep it usable without a caller.
 */
@Composable
fun AcceptRejectChequeScreenStateLess(
    modifier: Modifier = Modifier,
    sayadInquiryHolderResponse: SayadInquiryHolderResponse?,
    scop: CoroutineScope = rememberCoroutineScope(),
    onAcceptRejectClick: (AcceptRejectChequeType) -> Unit = {},
    onAcceptChequeClick: (String) -> Unit = {},
    onRejectChequeClick: (String) -> Unit = {},
    onHideBottomSheet: () -> Unit = {},
    isVisibleAcceptBottomSheet: Boolean = false,
    isVisibleRejectBottomSheet: Boolean = false,
    acceptSheetState: SheetState = rememberModalBottomSheetState(),
    rejectSheetState: SheetState = rememberModalBottomSheetState(),
    acceptDescriptionState: TextFieldState = rememberTextFieldState(),
    rejectDescriptionState: TextFieldState = rememberTextFieldState(),
    isLoading: Boolean = false,
) {
    // Recomputed only when the amount string changes: the parsed value is divided by 10 and
    // rounded before being turned into words, so "10000" gives 1000.0 and numberToWords(1000),
    // while a null, non-numeric or zero amount gives an empty string.
    val amountInWords = remember(sayadInquiryHolderResponse?.amount) {
        val amountInToman = (sayadInquiryHolderResponse?.amount?.toDoubleOrNull() ?: 0.0) / 10.0
        if (amountInToman == 0.0) "" else numberToWords(amountInToman.roundToLong())
    }

    // The spinner is shown both while a request is in flight and while the shared inquiry response
    // is still null, so the card never renders without data.
    if (!isLoading && sayadInquiryHolderResponse != null) {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {

            // The 110dp bottom padding stops the card above the Box bottom, leaving room for the
            // button row aligned there, and imePadding comes before verticalScroll so the keyboard
            // shrinks the scrolled area instead of covering it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 110.dp)
                    .background(
                        color = AppTheme.palette.background2,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.logo_sepah_light),
                    contentDescription = "Cheque Logo",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(55.dp)
                        .clip(CircleShape),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Regular11(
                    text = ":نوع چک",
                    color = AppTheme.palette.tertiary4,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The media string is matched exactly against "PAPER" and "DIGITAL", and any other
                // value, such as the preview's "NONE", falls to the third label.
                Bold14(
                    text = if (sayadInquiryHolderResponse.chequeMedia == "PAPER") {
                        "چک کاغذی"
                    } else if (sayadInquiryHolderResponse.chequeMedia == "DIGITAL") {
                        "چک صیادی (ریالی)"
                    } else {
                        "نامشخص"
                    },
                    color = AppTheme.palette.tertiary4,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The formatted figure uses the raw amount, while the words line under it uses the
                // amount divided by 10 from amountInWords.
                Bold16(
                    text = sayadInquiryHolderResponse.amount.toRialFormat(),
                    color = AppTheme.palette.primary,
                )
                // When amountInWords is empty, the resource is still shown, with an empty argument
                // in place of the words.
                Regular11(
                    modifier = Modifier.padding(top = 6.dp),
                    text = stringResource(
                        CheqFR.string.input_amount_support_toman,
                        amountInWords,
                    ),
                    color = AppTheme.palette.primary,
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ItemInfo(
                        key = stringResource(CheqFR.string.sayad_id2),
                        value = sayadInquiryHolderResponse.sayadId,
                        showSpacer = true,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                    )
                    ItemInfo(
                        key = stringResource(CheqFR.string.source_iban),
                        value = sayadInquiryHolderResponse.sourceIban,
                        showSpacer = true,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                    )
                    ItemInfo(
                        key = "دریافت کنندگان چک",
                        value = if (sayadInquiryHolderResponse.holders.isEmpty()) {
                            "---"
                        } else {
                            // One holder name per line; an empty list shows a dash placeholder
                            // instead of a blank value.
                            sayadInquiryHolderResponse.holders.joinToString("\n") { it.name }
                        },
                        showSpacer = true,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                    )
                    ItemInfo(
                        key = "وضعیت چک",
                        value = sayadInquiryHolderResponse.chequeStatus.persianTitle,
                        showSpacer = true,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                    )
                    ItemInfo(
                        key = "شماره سری",
                        value = sayadInquiryHolderResponse.seriesNumber,
                        showSpacer = true,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                    )
                    ItemInfo(
                        key = "شماره سریال",
                        value = sayadInquiryHolderResponse.serialNumber,
                        showSpacer = true,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                    )
                    ItemInfo(
                        key = "تاریخ سررسید",
                        value = sayadInquiryHolderResponse.dueDate,
                        showSpacer = true,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                    )
                    // As the last row it drops the spacer and takes vertical padding, so the card
                    // ends with the same 16dp gap as the rows above.
                    ItemInfo(
                        key = "وضع مسدودی",
                        value = sayadInquiryHolderResponse.blockStatus.persianTitle,
                        showSpacer = false,
                        modifier = Modifier
                            .padding(vertical = 16.dp, horizontal = 21.dp),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The buttons appear only for ACCEPT_OR_REJECT; for any other allowed type the card is
            // shown read-only and the sheets can never be opened from this screen.
            if (sayadInquiryHolderResponse.allowedAcceptActionType == AllowedAcceptActionType.ACCEPT_OR_REJECT) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp)
                        .align(alignment = Alignment.BottomCenter),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // Both buttons take weight 1f, so they split the row width equally after the
                    // 24dp gap.
                    PrimaryGradientButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 16.dp),
                        text = "تایید",
                        onClick = {
                            onAcceptRejectClick.invoke(AcceptRejectChequeType.ACCEPT)
                        },
                    )
                    PrimaryStrokeButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 16.dp),
                        text = "رد",
                        onClick = {
                            onAcceptRejectClick.invoke(AcceptRejectChequeType.REJECT)
                        },
                        minHeight = 60.dp,
                    )
                }
            }
        }
        // Both sheets are composed whenever the card is shown, and isVisible from the view model
        // decides whether each one is actually displayed.
        AcceptRejectChequeSheet(
            sheetState = acceptSheetState,
            isVisible = isVisibleAcceptBottomSheet,
            onDismissed = onHideBottomSheet,
            onClickAccept = { description ->
                onAcceptChequeClick.invoke(description)
                scop.launch {
                    // The confirm callback fires first, then the sheet animates closed; the
                    // visibility flag is cleared only after hide() finishes, so the sheet slides
                    // out instead of vanishing.
                    acceptSheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion runs on normal completion and on cancellation, so the
                    // flags are cleared even if the scope is cancelled mid-animation.
                    onHideBottomSheet.invoke()
                }
            },
            descriptionState = acceptDescriptionState,
            requestType = AcceptRejectChequeType.ACCEPT,
        )
        // The reject sheet follows the same confirm, hide and clear order as the accept sheet,
        // using its own SheetState and description field.
        AcceptRejectChequeSheet(
            sheetState = rejectSheetState,
            isVisible = isVisibleRejectBottomSheet,
            onDismissed = onHideBottomSheet,
            onClickReject = { description ->
                onRejectChequeClick.invoke(description)
                scop.launch {
                    rejectSheetState.hide()
                }.invokeOnCompletion {
                    onHideBottomSheet.invoke()
                }
            },
            descriptionState = rejectDescriptionState,
            requestType = AcceptRejectChequeType.REJECT,
        )
    } else {
        // In this branch the sheets are not composed, so a sheet open when loading starts leaves
        // composition until the content returns.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = AppTheme.palette.primary,
            )
        }
    }
}

/**
 * The preview's amount "10000" exercises the words line with 1000, and its media value "NONE"
 * shows the fallback label, with the default isLoading false so the card renders.
 */
@PreviewLightDark
@Composable
private fun ScreenPreview() = HamrahPlusTheme {
    AcceptRejectChequeScreenStateLess(
        sayadInquiryHolderResponse = SayadInquiryHolderResponse(
            sayadId = "12345678",
            serialNumber = "1234567",
            seriesNumber = "1234567",
            sourceIban = "IR000000000000000000000000",
            amount = "10000",
            dueDate = "1404/08/11",
            holders = listOf(Holder("نام صاحب حساب", "0012345678", PersonalityType.ACTUAL, "")),
            blockStatus = BlockedStatus.PERMANENTLY_BLOCKED,
            chequeMedia = "NONE",
            chequeStatus = ChequeStatus.ISSUED,
            allowedAcceptActionType = AllowedAcceptActionType.ACCEPT_OR_REJECT,
        ),
    )
}
