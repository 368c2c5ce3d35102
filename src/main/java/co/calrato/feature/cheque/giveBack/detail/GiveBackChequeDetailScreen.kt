/*
 * Shows the details of a cheque found by its sayad id, and lets the user either confirm giving it
 * back or cancel a pending give-back. GiveBackChequeDetailScreen connects two view models to the
 * stateless composable below it. It re-runs the inquiry whenever the shared sayad id text changes,
 * and it routes button clicks into view-model calls and bottom-sheet animations.
 * GiveBackChequeDetailScreenStateLess only reads the inquiry result and visibility flags and
 * reports clicks through callbacks. It shows the cheque card, the action buttons chosen by the
 * response's allowed action type, and two detail sheets. Each sheet's visibility is held twice:
 * once as a view-model flag and once as a SheetState. The flag is set before the sheet is shown
 * and cleared after it is hidden.
 */
package co.calrato.feature.cheque.giveBack.detail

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
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.dalnono.core.utils.toRialFormat
import co.calrato.core.domain.numberutils.numberToWords
import co.calrato.domain.model.cheque.ChequeInquiryCommon
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.giveBack.ChequeGiveBackSharedVM
import co.calrato.feature.cheque.transferCheque.AddDetailSheet
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.CopyableItemInfo
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiveBackChequeDetailScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    giveBackChequeDetailViewModel: GiveBackChequeDetailViewModel,
    giveBackChequeSharedViewModel: ChequeGiveBackSharedVM,
    onGiveBackConfirmClick: () -> Unit = {},
    onBackPressed: () -> Unit = {}
) {
    // Collects the one-off effect flow for as long as this screen stays in composition. Any
    // emitted effect, whatever its value, navigates back. launchIn(this) ties the collection to
    // the effect's own scope, so it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        giveBackChequeDetailViewModel.effect.onEach {
            onBackPressed()
        }.launchIn(this)
    }
    // The state is read through .value below, so each change to uiState recomposes this function.
    val uiState = giveBackChequeDetailViewModel.uiState.collectAsStateWithLifecycle()
    //for reject gaveBack
    val rejectTransferDetailSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    //for give back
    val giveBackDetailSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    //for reject gaveBack
    val detailState = rememberTextFieldState()
    // Used only to run the suspending SheetState.show() calls from the click lambdas below.
    val scope = rememberCoroutineScope()
    // Reading the text of the shared TextFieldState is a snapshot read, so an edit to the sayad id
    // recomposes the screen. The value then acts as the key of the effect below.
    val sayadIdTextFieldState =
        giveBackChequeSharedViewModel.sayadIdTextFieldState.text
    // Restarts each time the key changes, so every new sayad id triggers a fresh inquiry. On first
    // composition it runs once with the current text.
    LaunchedEffect(sayadIdTextFieldState) {
        // Reads the text from the shared state again instead of using the key. At launch both hold
        // the same value.
        giveBackChequeDetailViewModel.inquiryTransfer(giveBackChequeSharedViewModel.sayadIdTextFieldState.text.toString())
    }
    val inquiryGiveBackResponse = uiState.value.inquiryGiveBackResponse
    val isLoading = uiState.value.isLoading
    // The confirm lambda reads uiState at click time and casts it to InquiryGiveBackResponse. It
    // is wired only to the give-back sheet, which can be opened only from the button shown for an
    // InquiryGiveBackResponse. Pull-to-refresh and the reject sheet both send the same sayad id
    // text as the first inquiry.
    GiveBackChequeDetailScreenStateLess(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        inquiryResponse = inquiryGiveBackResponse,
        isRefreshing = isLoading,
        onRefresh = {
            giveBackChequeDetailViewModel.inquiryTransfer(
                giveBackChequeSharedViewModel.sayadIdTextFieldState.text.toString()
            )
        },
        onTransferConfirmClick = {
            val inquiryResponse = uiState.value.inquiryGiveBackResponse
            giveBackChequeSharedViewModel.setInquiryTransfer(inquiryResponse as InquiryGiveBackResponse)
            onGiveBackConfirmClick()
        },
        onBackPressed = onBackPressed,
        onRejectTransfer = {
            giveBackChequeDetailViewModel.showDetailSheet()
            scope.launch {
                // show() suspends while the sheet animates, so it needs a coroutine. The
                // view-model flag is set first, on the line above, so the sheet's visibility flag
                // is already true when the animation starts.
                rejectTransferDetailSheetState.show()
            }
        },
        rejectTransferDetailSheetState = rejectTransferDetailSheetState,
        isVisibleSheetState = uiState.value.isVisibleSheetState,
        detailState = detailState,
        onDismissedDetailSheet = giveBackChequeDetailViewModel::hideDetailSheet,
        onClickAddDetailSheet = { desc ->
            giveBackChequeDetailViewModel.rejectTransferCheque(desc,
                giveBackChequeSharedViewModel.sayadIdTextFieldState.text.toString()
            )
        },
        sheetErrorText = uiState.value.rejectGiveBackError,
        giveBackDetailSheetState = giveBackDetailSheetState,
        isVisibleGiveBackSheetState = uiState.value.isVisibleGiveBackSheetState,
        giveBackDetailState = giveBackChequeSharedViewModel.detailTextFieldState,
        onDismissedGiveBackDetailSheet = giveBackChequeDetailViewModel::hideGiveBackDetailSheet,
        onShowGiveBackDetailSheet = {
            giveBackChequeDetailViewModel.showGiveBackDetailSheet()
            scope.launch {
                // Follows the same order as the reject sheet: raise the view-model flag first,
                // then animate this give-back sheet open.
                giveBackDetailSheetState.show()
            }
        },
    )
}

/**
 * A stateless version of the screen that can be previewed. Every input has a default, so it
 * renders on its own with only inquiryResponse supplied. All clicks leave through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiveBackChequeDetailScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    inquiryResponse: ChequeInquiryCommon?,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onTransferConfirmClick: () -> Unit = {},
    scope: CoroutineScope = rememberCoroutineScope(),
    onBackPressed: () -> Unit = {},
    onRejectTransfer: () -> Unit = {},
    rejectTransferDetailSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    ),
    isVisibleSheetState: Boolean = false,
    detailState: TextFieldState = rememberTextFieldState(),
    onDismissedDetailSheet: () -> Unit = {},
    onClickAddDetailSheet: (String) -> Unit = {},
    sheetErrorText: String? = null,
    giveBackDetailSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    ),
    isVisibleGiveBackSheetState: Boolean = false,
    giveBackDetailState: TextFieldState = rememberTextFieldState(),
    onDismissedGiveBackDetailSheet: () -> Unit = {},
    onShowGiveBackDetailSheet: () -> Unit = {},
) {
    // This scope hides the sheets after the Add action. Each hide coroutine also gets a completion
    // handler that clears the matching visibility flag.
    val sheetScope = rememberCoroutineScope()
    // The same pull state drives both the pullToRefresh modifier on the list and the indicator
    // drawn further down, so the indicator follows the drag.
    val state = rememberPullToRefreshState()
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPaddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // Amount is in rials; the words are shown in toman
        val nameValue = remember(inquiryResponse?.amount) {
            // Example: amount "125000" becomes 12500.0, and then numberToWords(12500). A null
            // amount or one that cannot be parsed becomes 0.0, which gives an empty label. Amount
            // "15" becomes 1.5, which roundToLong turns into 2.
            val number: Double = inquiryResponse?.amount?.toDoubleOrNull()?.div(10.0) ?: 0.0
            if (number == 0.0) "" else numberToWords(number.roundToLong())
        }
        // The list fills the Box, so pull-to-refresh still works while inquiryResponse is null.
        // The 120.dp bottom padding lets the last rows scroll clear of the buttons, which are
        // drawn over the bottom of the Box after the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .pullToRefresh(
                    isRefreshing = isRefreshing,
                    state = state,
                    onRefresh = onRefresh
                ),
            contentPadding = PaddingValues(bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // There is a single item. When inquiryResponse is null it emits nothing, which leaves
            // an empty list that can still be pulled to refresh.
            item {
                inquiryResponse?.let {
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
                        // The modifiers apply in order. size(55.dp) comes first, then a 24.dp top
                        // padding, then the clip, so the circle clip acts on the padded 55x31 area
                        // and not on the full 55x55 box.
                        Image(
                            painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.logo_sepah_light),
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
                        Spacer(Modifier.height(5.dp))
                        // Only the exact values "PAPER" and "DIGITAL" get specific labels. Any
                        // other value, including different letter case, falls through to the
                        // generic label.
                        Bold14(
                            text = when (it.chequeMedia) {
                                "PAPER" -> "چک کاغذی"
                                "DIGITAL" -> "چک صیادی (ریالی)"
                                else -> "نامشخص"
                            },
                            color = AppTheme.palette.tertiary4

                        )
                        Spacer(Modifier.height(12.dp))
                        Bold16(
                            text = inquiryResponse.amount.toRialFormat(),
                            color = AppTheme.palette.primary

                        )
                        // nameValue is inserted into the string resource. It is empty when the
                        // amount is zero or cannot be parsed, so the resource is then formatted
                        // with an empty argument.
                        Regular11(
                            text = stringResource(
                                R.string.input_amount_support_toman,
                                nameValue
                            ),
                            modifier = Modifier.padding(top = 6.dp),
                            color = AppTheme.palette.primary,
                        )
                        Spacer(Modifier.height(25.dp))
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        ) {
                            // Each info row uses the same modifiers: 16.dp top spacing and 21.dp
                            // horizontal inset, on top of the 16.dp padding of the enclosing
                            // column.
                            CopyableItemInfo(
                                key = stringResource(R.string.sayad_id2),
                                value = inquiryResponse.sayadId,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                            CopyableItemInfo(
                                key = "شماره شبا مبدا",
                                value = inquiryResponse.sourceIban,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                            // An empty receivers list shows "---" instead of a blank value.
                            CopyableItemInfo(
                                key = "نام صاحبان چک",
                                value = if (inquiryResponse.receivers.isEmpty()) {
                                    "---"
                                } else {
                                    // Puts one receiver name on each line, in list order, so a
                                    // cheque with three receivers fills three lines in this single
                                    // row.
                                    inquiryResponse.receivers.joinToString(separator = "\n") { item ->
                                        item.name
                                    }
                                },
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                            // Shows the persianTitle of the status object instead of its raw
                            // value.
                            CopyableItemInfo(
                                key = "وضعیت چک",
                                value = inquiryResponse.chequeStatus.persianTitle,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                            CopyableItemInfo(
                                key = "شماره سری",
                                value = inquiryResponse.seriesNumber,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                            CopyableItemInfo(
                                key = "شماره سریال",
                                value = inquiryResponse.serialNumber,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                            CopyableItemInfo(
                                key = "تاریخ سررسید",
                                value = inquiryResponse.dueDate,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                            // The block status is also shown through its persianTitle, like the
                            // cheque status above.
                            CopyableItemInfo(
                                key = "وضع مسدودی",
                                value = inquiryResponse.blockStatus.persianTitle,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                            )
                        }
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
        // Drawn after the list so it sits on top of it at the top centre. It reads the same state
        // and isRefreshing as the list modifier.
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier
                .align(Alignment.TopCenter),
            containerColor = AppTheme.palette.background3,
            color = AppTheme.palette.primary
        )
        // The is-check smart-casts inquiryResponse so its allowedGiveBackActionType can be read.
        // Any other action type, or a response of a different ChequeInquiryCommon type, shows no
        // action area at all.
        if (
            inquiryResponse is InquiryGiveBackResponse &&
            inquiryResponse.allowedGiveBackActionType == "GIVEBACK"
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 28.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // This button does not confirm by itself. It opens the give-back detail sheet, and
                // the confirmation happens when that sheet's Add action is pressed.
                PrimaryGradientButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    onClick = onShowGiveBackDetailSheet,
                    text = "تایید"
                )
                // Cancel only navigates back and calls nothing on the view models.
                PrimaryStrokeButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    text = "انصراف",
                    onClick = onBackPressed,
                    minHeight = 60.dp,
                )
            }
        } else if (
            inquiryResponse is InquiryGiveBackResponse &&
            inquiryResponse.allowedGiveBackActionType == "GIVEBACK_OR_REJECT"
        ) {
            // Shown when the give-back is still pending. The notice and the cancel button lead
            // into the reject detail sheet.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 32.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Regular11(
                    text = "چک موردنظر عودت داده شده و منتظر تایید دریافت\u200cکننده می\u200cباشد\nمی\u200cتوانید تا زمان تایید دریافت\u200cکننده، عودت را لغو نمایید",
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Calls onRejectTransfer, which sets the reject sheet flag and then animates that
                // sheet open.
                PrimaryStrokeButton(
                    onClick = onRejectTransfer,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    text = "انصراف از عودت",
                )
            }
        }
        // This reject sheet keeps its text in detailState, which is remembered by the caller, and
        // shows the view model's rejectGiveBackError. onClickAddDetailSheet runs right away,
        // without waiting for the hide animation, so the reject request starts while the sheet is
        // still closing.
        AddDetailSheet(
            sheetState = rejectTransferDetailSheetState,
            isVisible = isVisibleSheetState,
            detailState = detailState,
            topText = "توضیحات خود را وارد نمایید",
            helperText = "توضیحات",
            onDismissed = onDismissedDetailSheet,
            onClickAdd = { desc ->
                sheetScope.launch { rejectTransferDetailSheetState.hide() }
                    .invokeOnCompletion {
                        // invokeOnCompletion runs when the hide coroutine ends, whether it
                        // finished or was cancelled, so the view-model flag is cleared in both
                        // cases.
                        onDismissedDetailSheet()
                    }
                onClickAddDetailSheet(desc)
            },
            errorText = sheetErrorText,
        )
        // The give-back sheet uses the shared view model's detailTextFieldState, so the typed
        // description lives there and not in this screen. It passes no errorText. Add starts the
        // hide animation and then calls onTransferConfirmClick, which stores the response and
        // moves on.
        AddDetailSheet(
            sheetState = giveBackDetailSheetState,
            isVisible = isVisibleGiveBackSheetState,
            detailState = giveBackDetailState,
            topText = "توضیحات خود را وارد نمایید",
            helperText = "توضیحات",
            onDismissed = onDismissedGiveBackDetailSheet,
            onClickAdd = { desc ->
                sheetScope.launch { giveBackDetailSheetState.hide() }
                    .invokeOnCompletion {
                        // Clears the give-back sheet flag once the hide coroutine completes, in
                        // the same way as for the reject sheet.
                        onDismissedGiveBackDetailSheet()
                    }
                onTransferConfirmClick()
            },
        )
    }
}

/**
 * A design-time preview that is rendered for several screen sizes.
 */
@PreviewScreenSizes
@Composable
fun AddChequeSayadCodeScreenPreview() {
    // The preview content is wrapped in the app theme so the AppTheme palette colours used above
    // can resolve.
    HamrahPlusTheme {
        ComposableSingletons.giveBackChequeDetailPreview()
    }
}
