/*
 * Shows the result of a cheque lookup by Sayad ID as a single card inside a pull-to-refresh list.
 * The stateful composable reads the typed Sayad ID and the selected tab from the shared view
 * model. It asks the result view model to fetch whenever the ID key changes, then hands the
 * collected response and refreshing flag to the stateless layout. The stateless layout derives a
 * spelled-out amount and lays out the cheque kind, the formatted amount, the copyable fields and
 * the description. It draws nothing in the list while the response is null. Pulling to refresh
 * calls the same fetch again with the current ID and tab.
 */
package co.calrato.feature.cheque.chequeInquiry

import kotlinx.serialization.Serializable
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.dalnono.core.utils.toRialFormat
import co.calrato.core.domain.numberutils.numberToWords
import co.calrato.domain.model.cheque.ChequeInquiryCommon
import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.itemInfo.CopyableItemInfo
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlin.math.roundToLong

/**
 * Serializable key type carrying an optional Sayad ID, null when omitted. It can share its name
 * with the composable below because one is a class and the other a function.
 */
@Serializable
data class ChequeInquiryResultScreen(val sayadId: String? = null)

/**
 * Stateful entry point. The initial fetch and the refresh both pass the field text and the
 * selected tab as they are at that moment, so a refresh repeats the query with whatever is typed
 * now, not the ID of the shown result.
 */
@Composable
fun ChequeInquiryResultScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    chequeInquiryResultViewModel: ChequeInquiryResultViewModel,
    chequeInquirySharedViewModel: ChequeInquirySharedVM
) {
    val inquiryResultUiState by chequeInquiryResultViewModel.uiState.collectAsStateWithLifecycle()
    val sharedUiState by chequeInquirySharedViewModel.uiState.collectAsStateWithLifecycle()
    /**
     * Reading the snapshot-backed text during composition makes this composable recompose as the
     * field changes, which gives the effect below its new key.
     */
    val sayadId = chequeInquirySharedViewModel.sayadIdTextFieldState.text
    /**
     * The fetch restarts only when this key changes. The selected tab is read inside but is not a
     * key, so switching tabs alone does not start a new fetch here.
     */
    LaunchedEffect(key1 = sayadId) {
        chequeInquiryResultViewModel.getInquiryData(
            chequeInquirySharedViewModel.sayadIdTextFieldState.text.toString(),
            sharedUiState.selectedTab
        )
    }

    /**
     * The onRefresh lambda is rebuilt on each recomposition and captures the latest sharedUiState,
     * so a pull uses the tab that is current at that moment.
     */
    ChequeInquiryResultScreenStateLess(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        inquiryResponse = inquiryResultUiState.inquiryResponse,
        isRefreshing = inquiryResultUiState.isRefreshing,
        onRefresh = { chequeInquiryResultViewModel.getInquiryData(
            chequeInquirySharedViewModel.sayadIdTextFieldState.text.toString(),
            sharedUiState.selectedTab
        )}
    )
}

/**
 * Layout driven only by its parameters, which lets the preview render it without view models. A
 * null inquiryResponse leaves the list empty. That is also the state during every fetch, because
 * getInquiryData clears the response before it starts the request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequeInquiryResultScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    inquiryResponse: ChequeInquiryCommon?,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {}
) {
    // Remembered across recompositions so the pull progress and the indicator position survive
    // while isRefreshing flips between true and false.
    val refreshState = rememberPullToRefreshState()
    // Keyed on the raw amount string, so the words are rebuilt only when the amount changes. The
    // value is divided by 10 and rounded: "125000" gives 12500.0, then 12500 in words, and "15"
    // gives 1.5, which rounds to 2. A null, unparsable or zero amount gives an empty string, which
    // is still passed to the caption below.
    val amount = remember(key1 = inquiryResponse?.amount) {
        val amountLong = (inquiryResponse?.amount?.toDoubleOrNull() ?: 0.0) / 10
        if (amountLong == 0.0) "" else numberToWords(amountLong.roundToLong())
    }
    // The Box lets the refresh indicator overlay the top of the list instead of taking a slot
    // inside it.
    Box(modifier.padding(contentPaddingValues)) {
        // pullToRefresh is attached to the list itself, so the gesture is read over the whole list
        // area. The indicator below must share refreshState to show the same progress.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .pullToRefresh(
                    isRefreshing = isRefreshing,
                    state = refreshState,
                    onRefresh = onRefresh
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The list has one item that holds the whole card. When the response is null the item
            // still exists but emits no content.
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
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A fixed logo from the shared resources module, shown for every cheque
                        // whatever its data. The padding comes after size, so the 24dp top padding
                        // is taken out of the 55dp box rather than added to it.
                        Image(
                            painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.logo_sepah_light),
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
                        // The match on chequeMedia is exact and case-sensitive. "PAPER" and
                        // "DIGITAL" get their own labels, and any other value, including lowercase
                        // "paper" or null, falls to the fallback label.
                        Bold14(
                            text = when(inquiryResponse.chequeMedia){
                                "PAPER"-> "چک کاغذی"
                                "DIGITAL"-> "چک صیادی (ریالی)"
                                else -> "نامشخص"
                            },
                            color = AppTheme.palette.tertiary4,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The headline shows the raw amount string through toRialFormat, while the
                        // caption below uses the same value divided by 10 and spelled out.
                        Bold16(
                            text = inquiryResponse.amount.toRialFormat(),
                            color = AppTheme.palette.primary,
                        )
                        // The resource takes the spelled-out amount as its format argument. When
                        // the amount is null, unparsable or zero, the caption still renders, with
                        // an empty slot.
                        Regular11(
                            text = stringResource(
                                R.string.input_amount_support_toman,
                                amount
                            ),
                            modifier = Modifier.padding(top = 6.dp),
                            color = AppTheme.palette.primary
                        )
                        Spacer(modifier = Modifier.height(25.dp))

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each field is a label and copyable value pair with identical
                            // spacing. Only this first label comes from a string resource; the
                            // others are inline literals.
                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = stringResource(id = R.string.sayad_id2),
                                value = inquiryResponse.sayadId,
                            )

                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "شماره شبا مبدا",
                                value = inquiryResponse.sourceIban,
                            )

                            // An empty receivers list shows "---". Otherwise the names are joined
                            // one per line, so two receivers named A and B become "A\nB" in a
                            // single copyable value.
                            CopyableItemInfo(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                key = "دریافت کنندگان چک",
                                value = if (inquiryResponse.receivers.isEmpty())
                                    "---"
                                else inquiryResponse.receivers.joinToString("\n") {
                                    it.name
                                },
                            )

                            // The status text comes from the status type's persianTitle, as does
                            // the block status below, so the wording is defined on those types and
                            // not in this screen.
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

                            // Unlike the rows above, the description is not copyable. It is a
                            // plain row with the value first and the label second in code order,
                            // and the value is cut to three lines with an ellipsis.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 21.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Description takes the remaining space
                                Regular12(
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp)
                                        .weight(1f),
                                    text = inquiryResponse.description,
                                    color = AppTheme.palette.tertiary4,
                                    textAlign = TextAlign.Start,
                                    maxLines = 3,
                                    overflow = TextOverflow.Ellipsis
                                )

                                // Label keeps its own width
                                Regular12(
                                    text = "توضیحات",
                                    color = AppTheme.palette.tertiary3,
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        end = 8.dp
                                    )
                                )
                            }
                        }
                        // Bottom gap kept inside the card's rounded background.
                        Spacer(Modifier.height(16.dp))
                    }
                }

            }
        }

        // Drawn last so it sits above the list at the top center. The alpha is forced to 1, so the
        // indicator's container is opaque whatever alpha the palette color has.
        PullToRefreshDefaults.Indicator(
            state = refreshState,
            isRefreshing = isRefreshing,
            modifier = Modifier
                .align(Alignment.TopCenter),
            containerColor = AppTheme.palette.background3.copy(alpha = 1f),
            color = AppTheme.palette.primary
        )
    }

}

/**
 * With a null response this preview shows only the empty list and the idle refresh indicator.
 */
@Preview
@Composable
fun AddChequeSayadCodeScreenPreview() {
    HamrahPlusTheme {
        ChequeInquiryResultScreenStateLess(
            inquiryResponse =  null

        )
    }
}
