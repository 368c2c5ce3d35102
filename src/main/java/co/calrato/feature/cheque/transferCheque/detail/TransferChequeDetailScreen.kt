/*
 * Shows the details of a cheque looked up by its sayad id for transfer, and offers confirm and
 * cancel buttons or a cancel-transfer action depending on the action type the response allows.
 * TransferChequeDetailScreen connects the two view models to the UI. It runs the inquiry whenever
 * the shared sayad id text changes, treats every emission of the detail view model's effect flow
 * as back navigation, and passes collected state and callbacks to the stateless composable. The
 * stateless composable draws a pull-to-refresh list holding the cheque card, pins action buttons
 * to the bottom, and hosts AddDetailSheet. The sheet's submit both hides it and sends the typed
 * text to rejectTransferCheque. The shared view model's sayadIdTextFieldState is the single source
 * of the id used for inquiry, refresh and rejection.
 */
package co.calrato.feature.cheque.transferCheque.detail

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.dalnono.core.utils.toRialFormat
import co.calrato.core.domain.numberutils.numberToWords
import co.calrato.domain.model.cheque.ChequeInquiryCommon
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.transferCheque.AddDetailSheet
import co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.CopyableItemInfo
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * Stateful entry point. It owns the sheet and text-field state so both survive recomposition, and
 * it turns stateless callbacks into view-model calls that read the id from the shared view model
 * at the moment they run.
 */
@Composable
fun TransferChequeDetailScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    transferChequeDetailViewModel: TransferChequeDetailViewModel,
    transferChequeSharedViewModel: TransferChequeSharedViewModel,

    onTransferConfirmClick : () -> Unit = {},
    onBackPressed : () -> Unit = {},
) {
    // Keyed on Unit, so the collector starts once and is cancelled when the composable leaves
    // composition. The emitted value is ignored, so any effect closes the screen.
    LaunchedEffect(Unit) {
        transferChequeDetailViewModel.effect.onEach { onBackPressed() }
            .launchIn(this)
    }
    // Collection pauses while the lifecycle is below STARTED. Reading state.value inside the
    // lambdas below gives whatever state is current when they are invoked.
    val state = transferChequeDetailViewModel.uiState.collectAsStateWithLifecycle()
    // Hoisted here rather than left to the stateless defaults, so that onRejectTransfer can call
    // show() on the same instance the sheet renders with.
    val rejectTransferDetailSheetState = rememberModalBottomSheetState()
    // Remembered at this level, so text the user typed is kept across hiding and re-showing the
    // sheet.
    val rejectTransferDetailSheetTextState = rememberTextFieldState()
    val scope = rememberCoroutineScope()

    // Effect
    LaunchedEffect(transferChequeSharedViewModel.sayadIdTextFieldState.text) {
        // The LaunchedEffect key is the current text, so this runs on first composition and again,
        // restarting the coroutine, each time the sayad id text changes.
        transferChequeDetailViewModel.inquiryTransfer(transferChequeSharedViewModel.sayadIdTextFieldState.text.toString())
    }

    // onTransferConfirmClick casts the current response to InquiryTransferResponse before storing
    // it in the shared view model. The stateless screen shows the confirm button only when the
    // response is of that type, so the cast matches that check.
    TransferChequeDetailScreenStateLess(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        inquiryResponse = state.value.inquiryTransferResponse,
        isRefreshing = state.value.isLoading,
        onRefresh = {
            transferChequeDetailViewModel.inquiryTransfer(transferChequeSharedViewModel.sayadIdTextFieldState.text.toString())
        },
        onTransferConfirmClick = {
            transferChequeSharedViewModel.setInquiryTransfer(inquiryTransferResponse = state.value.inquiryTransferResponse as InquiryTransferResponse)
            onTransferConfirmClick()
        },
        onBackPressed = onBackPressed,
        onRejectTransfer = {
            transferChequeDetailViewModel.showDetailSheet()
            scope.launch {
                // show() is a suspend function, so it needs a coroutine. The view model's
                // visibility flag is set just before, so the sheet is composed while it animates
                // in.
                rejectTransferDetailSheetState.show()
            }
        },
        rejectTransferDetailSheetState = rejectTransferDetailSheetState,
        isVisibleSheetState = state.value.isVisibleSheetState,
        detailState = rejectTransferDetailSheetTextState,
        onDismissedDetailSheet = transferChequeDetailViewModel::hideDetailSheet,
        onClickAddDetailSheet = { text ->
            transferChequeDetailViewModel.rejectTransferCheque(
                detail = text,
                sayadId = transferChequeSharedViewModel.sayadIdTextFieldState.text.toString()
            )
        },
        sheetErrorText = state.value.rejectTransferError
    )

}


/**
 * Pure rendering: all data arrives as parameters, and the defaults let it compose without view
 * models. The scope parameter drives the sheet's hide animation, and the sheet state passed in
 * must be the one the caller shows.
 */
@Composable
fun TransferChequeDetailScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    inquiryResponse: ChequeInquiryCommon?,
    isRefreshing: Boolean = false,


    onRefresh: () -> Unit = {},
    onTransferConfirmClick : () -> Unit = {},
    scope: CoroutineScope = rememberCoroutineScope(),

    onBackPressed : () -> Unit = {},
    onRejectTransfer: () -> Unit = {},
    rejectTransferDetailSheetState: SheetState = rememberModalBottomSheetState(),
    isVisibleSheetState: Boolean = false,
    detailState: TextFieldState = rememberTextFieldState(),
    onDismissedDetailSheet: () -> Unit = {},
    onClickAddDetailSheet: (String) -> Unit = {},
    sheetErrorText: String? = null
) {


    val coroutineScope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    // Recomputed only when the amount string changes. The parsed amount is divided by ten before
    // it is spelled out, matching the toman resource it fills. For example, "1250000" becomes
    // 125000.0, then roundToLong gives 125000, which is passed to numberToWords. A non-numeric,
    // null or zero amount gives "", and "15" becomes 1.5, which rounds to 2.
    val words = remember(inquiryResponse?.amount) {
        val amount = (inquiryResponse?.amount?.toDoubleOrNull() ?: 0.0) / 10
        if (amount == 0.0) "" else numberToWords(amount.roundToLong())
    }

    // Children are stacked: the list, then the refresh indicator, then the bottom actions, then
    // the sheet. Each later child draws over the earlier ones.
    Box(
        modifier = modifier
            .padding(contentPaddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The pullToRefresh modifier turns a drag on the list into onRefresh calls. The 120dp
        // bottom content padding lets the card scroll clear of the action buttons overlaid at the
        // bottom of the Box.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .pullToRefresh(
                    isRefreshing = isRefreshing,
                    state = pullToRefreshState,
                    onRefresh = onRefresh
                ),
            contentPadding = PaddingValues(bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // With no response, the single item is empty, so only pull-to-refresh and the
                // indicator remain usable.
                if (inquiryResponse != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .background(
                                color = AppTheme.palette.background2,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .imePadding(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(UiR.drawable.logo_sepah_light),
                            contentDescription = "Cheque Logo",
                            modifier = Modifier
                                .size(55.dp)
                                .padding(top = 24.dp)
                                .clip(CircleShape)
                        )
                        Spacer(Modifier.height(16.dp))

                        Regular11(
                            text = ":نوع چک",
                            color = AppTheme.palette.tertiary4,
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // Only the exact values "PAPER" and "DIGITAL" are mapped to labels. Any
                        // other value falls through to the unknown label.
                        Bold14(
                            text = if (inquiryResponse.chequeMedia == "PAPER") "چک کاغذی" else if (inquiryResponse.chequeMedia == "DIGITAL") "چک صیادی (ریالی)" else "نامشخص",
                            color = AppTheme.palette.tertiary4,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The raw amount string is formatted as given. The words line below it
                        // uses the same value divided by ten.
                        Bold16(
                            text = inquiryResponse.amount.toRialFormat(),
                            color = AppTheme.palette.primary
                        )
                        // words fills the resource's format argument. When the amount is missing
                        // or zero, the template renders with an empty argument.
                        Regular11(
                            text = stringResource(R.string.input_amount_support_toman, words),
                            color = AppTheme.palette.primary,
                            modifier = Modifier.padding(top = 6.dp)
                        )
                        Spacer(Modifier.height(25.dp))
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {

                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = stringResource(R.string.sayad_id2),
                                value = inquiryResponse.sayadId,
                            )

                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "شماره شبا مبدا",
                                value = inquiryResponse.sourceIban,
                            )


                            // Receiver names are joined one per line. An empty list shows "---"
                            // instead of an empty value.
                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "دریافت کنندگان چک",
                                value = if (
                                    inquiryResponse.receivers.isEmpty()
                                ) "---" else inquiryResponse.receivers.joinToString(separator = "\n") { receiver -> receiver.name },
                            )

                            // Status and block status are shown through their persianTitle, not
                            // their raw values.
                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "وضعیت چک",
                                value = inquiryResponse.chequeStatus.persianTitle,
                            )
                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "شماره سری",
                                value = inquiryResponse.seriesNumber,
                            )

                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "شماره سریال",
                                value = inquiryResponse.serialNumber,
                            )

                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "تاریخ سررسید",
                                value = inquiryResponse.dueDate,
                            )
                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "وضع مسدودی",
                                value = inquiryResponse.blockStatus.persianTitle,
                            )
                        }
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }


        // Placed outside the list so it stays pinned to the top of the Box. It shares
        // pullToRefreshState with the list's modifier, so it follows the drag distance. The
        // container colour is forced to full opacity so list content does not show through.
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            modifier = Modifier
                .align(Alignment.TopCenter),
            containerColor = AppTheme.palette.background3.copy(alpha = 1f),
            color = AppTheme.palette.primary
        )


        // Actions exist only for InquiryTransferResponse; other ChequeInquiryCommon types, or a
        // null response, get no bottom controls. "TRANSFER" shows confirm and cancel, and cancel
        // simply navigates back.
        if (inquiryResponse is InquiryTransferResponse && inquiryResponse.allowedTransferActionType == "TRANSFER") {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons use weight 1f, so they split the row width equally after the 24dp
                // spacing.
                PrimaryGradientButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    onClick = { onTransferConfirmClick() },
                    text = "تایید",
                )
                PrimaryStrokeButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    onClick = onBackPressed,
                    text = "انصراف",
                )
            }


        } else if (inquiryResponse is InquiryTransferResponse && inquiryResponse.allowedTransferActionType == "TRANSFER_OR_REJECT") {
            // The "TRANSFER_OR_REJECT" case explains that the transfer is awaiting the receiver
            // and offers to cancel it. Any other action type string shows no controls at all.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Regular11(
                    text = "چک موردنظر انتقال داده شده و منتظر تایید دریافت‌کننده می‌باشد\nمی‌توانید تا زمان تایید دریافت‌کننده، انتقال را لغو نمایید ",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                // Opens the detail sheet through onRejectTransfer. The rejection request is sent
                // only when the sheet's add action is used.
                PrimaryStrokeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(vertical = 16.dp),
                    onClick = onRejectTransfer,
                    text = "انصراف از انتقال",
                )
            }


        }

        // Visibility comes from the view model flag, while the animation comes from
        // rejectTransferDetailSheetState, so both must agree. On add, the hide animation is
        // launched and onClickAddDetailSheet is called at once, without waiting for the animation.
        // isRequired is passed as true, and errorText shows the view model's rejectTransferError.
        AddDetailSheet(
            modifier = Modifier,
            sheetState = rejectTransferDetailSheetState,
            isVisible = isVisibleSheetState,
            detailState = detailState,
            onDismissed = onDismissedDetailSheet,
            onClickAdd = { text ->
                scope.launch {
                    rejectTransferDetailSheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion runs whether hide() finishes or its coroutine is
                    // cancelled, so the visibility flag is cleared in both cases.
                    onDismissedDetailSheet()
                }
                onClickAddDetailSheet(text)
            },
            topText = "توضیحات خود را وارد نمایید",
            helperText = "توضیحات",
            isRequired = true,
            errorText = sheetErrorText
        )


    }


}


@Preview
@Composable
fun AddChequeSayadCodeScreenPreview() {
    HamrahPlusTheme {

    }
}
