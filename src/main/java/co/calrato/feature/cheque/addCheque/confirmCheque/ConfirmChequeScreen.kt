/*
 * Builds the confirmation step for adding a cheque. `ConfirmChequeScreen` reads state from the
 * screen's own view model and the shared add-cheque view model, then passes plain strings, flags
 * and callbacks to `ConfirmChequeScreenStateLess`, which draws a scrolling card with a confirm
 * button and a receivers sheet. The button only opens the sheet through `showSheet`. Confirming
 * inside the sheet builds an issue request from the shared form and sends it. Each effect the view
 * model then emits stores the issue id on the shared view model and calls `onSuccess`. Sheet
 * visibility and the loading flag live in `ConfirmChequeViewModel`'s `uiState`.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.dalnono.core.utils.toRialFormat
import co.calrato.core.domain.numberutils.numberToWords
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

@Composable
fun ConfirmChequeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    confirmChequeViewModel: ConfirmChequeViewModel,
    addChequeSharedViewModel: AddChequeSharedViewModel,
    onSuccess: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // This state decides whether the receivers sheet is shown and whether the confirm button shows
    // loading.
    val uiState by confirmChequeViewModel.uiState.collectAsStateWithLifecycle()

    // The shared state holds the form values gathered across the add-cheque steps, including the
    // inquiry response, receivers and due date.
    val formFieldsUiState by addChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    val sheetState =
        rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on `Unit`, the collector starts once when the screen enters composition and is
    // cancelled when it leaves. The id is saved before `onSuccess` runs, so the next step can
    // already read it.
    LaunchedEffect(key1 = Unit, block = {
        confirmChequeViewModel.effect.onEach {
            addChequeSharedViewModel.setChequeIssueId(it.id.toString())
            onSuccess()
        }.launchIn(this)
    })
    // If the shared state has no inquiry response, `?: return` exits the whole composable and
    // nothing is drawn for that composition. Text field values are read at composition time. A
    // null referral id is shown as "---". If `getChequeIssueRequest` returns null, nothing is
    // sent, but the sheet still hides. `onEditClick` hides the sheet before navigating back.
    ConfirmChequeScreenStateLess(
        modifier =
            modifier
                .fillMaxSize()
                .padding(contentPaddingValues),
        sayadInquiryResponse = formFieldsUiState.sayadInquiryResponse ?: return,
        onShowSheet = { confirmChequeViewModel.showSheet() },
        sheetState = sheetState,
        isVisibleSheet = uiState.isVisibleSheet,
        onDismissedSheet = { confirmChequeViewModel.hideSheet() },
        receivers = formFieldsUiState.receivers,
        scop = coroutineScope,
        onClickReceiverConfirm = {
            addChequeSharedViewModel.getChequeIssueRequest()?.let { request ->
                confirmChequeViewModel.sendChequeData(request)
            }
        },
        balance = addChequeSharedViewModel.balanceState.text.toString(),
        dueDate = formFieldsUiState.dueDate.toString(),
        referralNumber = addChequeSharedViewModel.getReferralId() ?: "---",
        sayadId = addChequeSharedViewModel.sayadIdTextFieldState.text.toString(),
        detail = addChequeSharedViewModel.detailState.text.toString(),
        onEditClick = {
            confirmChequeViewModel.hideSheet()
            onBackPressed()
        },
        isLoadingService = uiState.isLoadingService,
    )
}

/**
 * Every parameter except the inquiry response has a default, so the composable can be rendered
 * with only that response.
 */
@Composable
fun ConfirmChequeScreenStateLess(
    modifier: Modifier = Modifier,
    sayadInquiryResponse: ChequeInquiryIssuerResponse,
    onShowSheet: () -> Unit = {},
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisibleSheet: Boolean = false,
    onDismissedSheet: () -> Unit = {},
    receivers: List<Receiver> = emptyList(),
    scop: CoroutineScope = rememberCoroutineScope(),
    onClickReceiverConfirm: () -> Unit = {},
    balance: String = "---",
    dueDate: String = "---",
    referralNumber: String = "---",
    sayadId: String = "---",
    detail: String = "---",
    onEditClick: () -> Unit = {},
    isLoadingService: Boolean = false,
) {
    // The amount is entered in rial; its words are shown in toman.
    val balanceInWord = remember(balance) {
        // Text that is not a plain number becomes 0.0, for example an empty string or one with
        // separators. For example, "150000" rial gives 15000.0 toman, which is turned into words
        // for 15000. "15" rial gives 1.5, which rounds to 2.
        val balanceNum = balance.toDoubleOrNull() ?: 0.0
        val balanceTomanNum = balanceNum / 10
        // Zero gives an empty string instead of a word for zero. Negative values still go to
        // `numberToWords`.
        if (balanceTomanNum == 0.0)
            ""
        else numberToWords(balanceTomanNum.roundToLong())
    }
    // The content scrolls as a whole. The confirm button follows the card in the same Column, at
    // the bottom of the screen or below the card when the card is taller.
    Column(modifier = modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.SpaceBetween) {
        // The card applies `imePadding` itself, so it makes room for the soft keyboard inside the
        // scrolling column.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
                    .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 55dp size includes the 24dp top padding. The image therefore gets the remaining
            // 31dp of height, and the circle clip applies to that padded area.
            Image(
                painter =
                    painterResource(
                        co.calrato.hamrahplus.ui.resouces.R.drawable.logo_sepah_light,
                    ),
                contentDescription = "Cheque Logo",
                modifier =
                    Modifier
                        .size(55.dp)
                        .padding(top = 24.dp)
                        .clip(CircleShape),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Regular11(
                text = ":نوع چک",
                color = AppTheme.palette.tertiary4,
            )

            Spacer(modifier = Modifier.height(5.dp))

            Bold14(
                text = "چک صیادی",
                color = AppTheme.palette.tertiary4,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The raw balance string is formatted for display here, while the words above are
            // computed from the same unformatted string.
            Bold16(
                text = balance.toRialFormat(),
                color = AppTheme.palette.primary,
            )

            // The toman words are passed as the format argument of the string resource. When they
            // are empty, the resource still shows its surrounding text.
            Regular11(
                text = stringResource(R.string.input_amount_support_toman, balanceInWord),
                modifier =
                    Modifier
                        .padding(top = 6.dp),
                color = AppTheme.palette.primary,
            )

            Spacer(Modifier.height(25.dp))

            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The first two rows pad only on top. The description row also pads 16dp below,
                // which closes the list. The last argument is true for the first two rows and
                // false for the description.
                ItemInfo(
                    Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
                    stringResource(R.string.sayad_id2),
                    sayadId,
                    null,
                    true,
                )
                ItemInfo(
                    Modifier.padding(top = 16.dp).padding(horizontal = 21.dp),
                    stringResource(R.string.sarresid_date),
                    dueDate,
                    null,
                    true,
                )

                ItemInfo(
                    Modifier.padding(horizontal = 21.dp, vertical = 16.dp),
                    "شرح",
                    detail,
                    null,
                    false,
                )
            }

            Spacer(Modifier.height(16.dp))
        }
        // Pressing this only asks the view model to show the sheet. Sending happens from the
        // sheet, and `isLoadingService` reflects that request.
        PrimaryGradientButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp).padding(vertical = 16.dp),
            onClick = onShowSheet,
            text = "تایید و ادامه",
            isLoading = isLoadingService,
        )
    }

    // The sheet is placed outside the scrolling Column, so it does not scroll with the content.
    ConfirmReceiversSheet(
        sheetState = sheetState,
        isVisible = isVisibleSheet,
        onDismissed = onDismissedSheet,
        receivers = receivers,
        onClickConfirm = {
            onClickReceiverConfirm()
            scop.launch {
                // The request is sent before the hide animation starts. `hide` suspends until the
                // animation finishes.
                sheetState.hide()
            }.invokeOnCompletion {
                // `invokeOnCompletion` runs whether the hide finishes or is cancelled, so the view
                // model's visibility flag is cleared either way.
                onDismissedSheet()
            }
        },
        onEditClick = onEditClick,
    )
}

@Preview(showBackground = false)
@Composable
private fun ScreenPreview() {
    // The preview only sets up the theme with empty content, because the stateless screen needs an
    // inquiry response.
    HamrahPlusTheme {
    }
}
