/*
 * Shows the sheets of one cheque book: a header card with the book's number, page count and issue
 * date, a scrollable row of status filter chips, the list of sheets, and two modal bottom sheets,
 * one of actions and one of details. ChequeSheetsScreen collects the ViewModel's UI state with
 * lifecycle awareness and passes its values and ViewModel member references into
 * ChequeSheetsScreenStateLess, which draws only from its parameters. Sheet visibility comes from
 * boolean flags in that state: an item's more action raises the actions sheet, and each action
 * closes it by animating hide() in a coroutine, clearing the flag afterwards and calling the outer
 * callback at once. Blocking also stores the chosen sheet and the deposit number in the shared
 * ViewModel before the caller's callback runs.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.domain.model.cheque.ChequeSheetStatus
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.chequeBooks.ChequeBookSharedViewModel
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.text.Bold11
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point that owns the two SheetState objects and the coroutine scope, so they
 * survive recomposition. It adapts ViewModel members to the lambda parameters of the stateless
 * composable below.
 */
@Composable
fun ChequeSheetsScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    chequeSheetsViewModel: ChequeSheetsViewModel,
    onAddChequeSheetClick: (ChequeSheetsResponse) -> Unit = {},
    onBlockCheque: () -> Unit = {},
    chequeBookSharedViewModel: ChequeBookSharedViewModel,
    onInquiryCheque:(String) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default. Every read of state.value below subscribes this function, so any new UI state
    // recomposes it and passes fresh values down.
    val state = chequeSheetsViewModel.getUiState().collectAsStateWithLifecycle()
    // The actions sheet and the detail sheet each get their own SheetState, so each animates on
    // its own. This keeps one sheet's hide() from affecting the other's.
    val chequeSheetsMoreSheetState = rememberModalBottomSheetState()
    val chequeSheetDetailSheetState = rememberModalBottomSheetState()
    // This scope is tied to the composition, and the hide animations launched in it are cancelled
    // when the screen leaves. That is why the flag resets below sit in finally blocks.
    val scope = rememberCoroutineScope()
    // onclickItem is not passed, so the stateless default no-op applies, and a tap reaches the
    // ViewModel only through an item's more action. The onBlockCheque wrapper first stores the
    // sheet and chequeSheetsViewModel.depositNumber in the shared ViewModel and only then calls
    // the outer callback. The next screen can therefore read the values already set when
    // navigation starts.
    ChequeSheetsScreenStateLess(
        modifier = modifier
            .padding(contentPaddingValues),
        chequeBook = chequeSheetsViewModel.chequeBookValue,
        selectedChequeStatus = state.value.selectedChequeStatus,
        onSelectChequeStatus = chequeSheetsViewModel::updateStatus,
        chequeSheets = state.value.chequeSheets,
        selectedChequeSheet = state.value.selectedChequeSheet,
        isVisibleChequeSheetMore = state.value.isVisibleChequeSheetMore,
        hideChequeSheetMoreSheet = chequeSheetsViewModel::hideChequeSheetMoreSheet,
        showChequeSheetDetailSheet = chequeSheetsViewModel::showChequeSheetDetailSheet,
        onAddChequeSheetClick =onAddChequeSheetClick,
        onBlockCheque = {
            chequeBookSharedViewModel.setBlockChequeValues(it, chequeSheetsViewModel.depositNumber)
            onBlockCheque()
        },
        isVisibleChequeSheetDetail = state.value.isVisibleChequeSheetDetailSheet,
        hideChequeSheetDetailSheet = chequeSheetsViewModel::hideChequeSheetDetailSheet,
        chequeSheetDetailSheetState = chequeSheetDetailSheetState,
        chequeSheetsMoreSheetState = chequeSheetsMoreSheetState,
        showChequeSheetMoreSheet = chequeSheetsViewModel::showChequeSheetMoreSheet,
        scope = scope,
        onInquiryCheque = onInquiryCheque,
    )
}

/**
 * Stateless version: all data and events arrive as parameters. The defaults, an empty list, the
 * ALL status, no-op callbacks and freshly remembered sheet states and scope, let a preview render
 * it without a ViewModel. A null selectedChequeStatus leaves every chip unselected.
 */
@Composable
fun ChequeSheetsScreenStateLess(
    modifier: Modifier = Modifier,
    chequeBook: ChequeBookResponse,
    selectedChequeStatus: ChequeSheetViewStatus? = ChequeSheetViewStatus.ALL,
    onSelectChequeStatus: (ChequeSheetViewStatus) -> Unit = {},
    chequeSheets: List<ChequeSheetsResponse> = emptyList(),
    onclickItem: (ChequeSheetsResponse) -> Unit = {},
    selectedChequeSheet: ChequeSheetsResponse? = null,
    isVisibleChequeSheetMore: Boolean = false,
    hideChequeSheetMoreSheet: () -> Unit = {},
    showChequeSheetDetailSheet: (ChequeSheetsResponse) -> Unit = {},
    onAddChequeSheetClick: (ChequeSheetsResponse) -> Unit = {},
    onBlockCheque: (ChequeSheetsResponse) -> Unit = {},
    isVisibleChequeSheetDetail: Boolean = false,
    hideChequeSheetDetailSheet: () -> Unit = {},
    chequeSheetDetailSheetState: SheetState = rememberModalBottomSheetState(),
    chequeSheetsMoreSheetState: SheetState = rememberModalBottomSheetState(),
    showChequeSheetMoreSheet: (ChequeSheetsResponse) -> Unit = {},
    scope: CoroutineScope = rememberCoroutineScope(),
    onInquiryCheque:(String) -> Unit = {},
) {
    // Three stacked parts: the header card, the chip row and the sheet list. The list takes all
    // remaining height through weight(1f), so the header and chips keep their natural size.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box layers the background image under the info column. The card's height therefore comes
        // from the text content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // matchParentSize keeps the image out of the Box's measurement, so it takes whatever
            // size the info column gives the Box. Crop then fills that rounded rectangle without
            // distortion.
            Image(
                painter = painterResource(id = ResourcesR.drawable.cheque_sheets),
                contentDescription = "My vector icon",
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop,
            )
            //cheque info
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // SpaceBetween pins the two child rows to opposite edges of the top bar.
                Row (
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // Even though it draws nothing, this row still takes a slot, so SpaceBetween
                    // places the title-and-logo group at the far end.
                    Row (
                        verticalAlignment = Alignment.CenterVertically,
                    ){

                    }
                    Row (
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Bold12(
                            text = stringResource(id = R.string.cheque_sayadi),
                            color = AppTheme.palette.absoluteWhite
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // Modifier order matters here. size(40.dp) fixes a 40×40 box and clip
                        // makes it a circle. The padding inside that leaves the drawn logo 30dp
                        // wide, 40 minus 10 on the start side, still within the circular clip.
                        Image(
                            painter = painterResource(id = ResourcesR.drawable.logo_sepah_light),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .padding(start = 10.dp)
                        )
                    }
                }
                // A 1dp white line separating the title bar from the detail rows.
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = AppTheme.palette.absoluteWhite
                )
                Column (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                ) {
                    // Each detail row pairs a value with its label, and SpaceBetween pushes the
                    // two to opposite edges. The number, page count and issue date rows share this
                    // layout and differ only by a 12dp top gap.
                    Row (
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // number is turned into text with toString, so it shows as plain digits
                        // with no grouping; the preview's 123456 shows as "123456".
                        Bold11(
                            text = chequeBook.number.toString(),
                            color = AppTheme.palette.absoluteWhite
                        )
                        Bold11(
                            text = stringResource(id = R.string.cheque_number),
                            color = AppTheme.palette.absoluteWhite
                        )
                    }
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Bold11(
                            text = chequeBook.pageCount.toString(),
                            color = AppTheme.palette.absoluteWhite
                        )
                        // This label is a literal string, unlike the other labels, which come from
                        // string resources. It does not follow the app's locale.
                        Bold11(
                            text = "تعداد برگه های چک",
                            color = AppTheme.palette.absoluteWhite
                        )
                    }
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // issueDate is shown exactly as received, for example "1401/12/25" in the
                        // preview, with no date formatting.
                        Bold11(
                            text = chequeBook.issueDate,
                            color = AppTheme.palette.absoluteWhite
                        )
                        Bold11(
                            text = stringResource(id = R.string.issue_date),
                            color = AppTheme.palette.absoluteWhite
                        )
                    }
                }
            }
        }
        //chips
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The CompositionLocalProvider forces right-to-left layout for this row only, whatever
            // the device locale. Alignment.Start is therefore the right edge, and the first enum
            // entry appears rightmost. horizontalScroll lets the chips run past the screen width.
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One chip per ChequeSheetViewStatus entry, in declaration order. A chip is
                // selected when it equals selectedChequeStatus, so at most one is highlighted.
                ChequeSheetViewStatus.entries.forEach { chequeStatus ->
                    StrokeChip(
                        selected = selectedChequeStatus == chequeStatus,
                        onClick = remember(onSelectChequeStatus, chequeStatus) {
                            {
                                // remember is keyed on the callback and the status, so each chip
                                // keeps the same onClick lambda across recompositions. A new
                                // lambda is made only when onSelectChequeStatus or the entry
                                // changes.
                                onSelectChequeStatus.invoke(chequeStatus)
                            }
                        },
                        label = {
                            Regular14(text = chequeStatus.persianTitle, color = Color.Unspecified)
                        })
                }
            }
        }
        //chequeSheets
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(8.dp),
            contentPadding = PaddingValues(top = 12.dp, bottom = 12.dp),
        )
        {
            // The whole list is a single lazy item that loops over chequeSheets. The LazyColumn
            // scrolls it as one block and composes every sheet together, and an empty list renders
            // nothing between the content paddings.
            item {
                chequeSheets.forEach {
                    // Each item forwards its own sheet to showChequeSheetMoreSheet through
                    // onMoreClick. In the stateful screen this is the ViewModel method, unchanged.
                    ChequeSheetItem(
                        modifier = Modifier.fillMaxWidth(),
                        item = it,
                        onMoreClick = showChequeSheetMoreSheet
                    )
                }
            }
        }
    }
    // LocalContext can only be read during composition, so it is read here and passed down to the
    // actions sheet as a plain parameter.
    val context = LocalContext.current
    // The two modal sheets sit outside the Column, and their isVisible flags decide whether they
    // show. Both receive selectedChequeSheet, which may be null before any item has been chosen.
    ChequeSheetsMoreSheet(
        sheetState = chequeSheetsMoreSheetState,
        chequeSheet = selectedChequeSheet,
        isVisible = isVisibleChequeSheetMore,
        onDismissed = hideChequeSheetMoreSheet,
        onAddChequeSheetClick = remember(
            scope,
            chequeSheetsMoreSheetState,
            hideChequeSheetMoreSheet,
            onAddChequeSheetClick
        ) {
            {
                // The hide animation runs in the background, and the callback below does not wait
                // for it. The visibility flag is cleared once hide() ends, even if the scope is
                // cancelled during the animation.
                scope.launch {
                    // hide() suspends until the closing animation ends. Placing the flag reset
                    // after it means the sheet is never removed while it is still on screen.
                    try {
                        chequeSheetsMoreSheetState.hide()
                    } finally {
                        hideChequeSheetMoreSheet.invoke()
                    }
                }
                onAddChequeSheetClick.invoke(it)
            }
        },
        onBlockCheque = remember(
            scope,
            chequeSheetsMoreSheetState,
            hideChequeSheetMoreSheet,
            onBlockCheque,
        ) {
            {
                // Block follows the same order as add: close the actions sheet in the background,
                // clear its visibility flag in finally, and call the action straight away.
                scope.launch {
                    try {
                        chequeSheetsMoreSheetState.hide()
                    } finally {
                        hideChequeSheetMoreSheet.invoke()
                    }
                }
                // From ChequeSheetsScreen this is the wrapper that writes the sheet and deposit
                // number to the shared ViewModel before navigating. From a preview it is the no-op
                // default.
                onBlockCheque(it)
            }
        },
        onClickDetail = showChequeSheetDetailSheet,
        onInquiryCheque = remember(
            scope,
            chequeSheetsMoreSheetState,
            hideChequeSheetMoreSheet,
            onInquiryCheque,
        ) {
            {
                scope.launch {
                    try {
                        chequeSheetsMoreSheetState.hide()
                    } finally {
                        hideChequeSheetMoreSheet.invoke()
                    }
                }
                // Only the sheet's sayadId is passed on, not the whole sheet. With the preview
                // data that is "1234235642".
                onInquiryCheque.invoke(it.sayadId)
            }
        },
        context = context

    )
    // The detail sheet shows the same selectedChequeSheet the actions sheet uses. onClickDetail
    // above passes showChequeSheetDetailSheet unchanged, so opening details does not hide the
    // actions sheet here, and closing details goes straight to hideChequeSheetDetailSheet.
    ChequeSheetDetailSheet(
        sheetState = chequeSheetDetailSheetState,
        isVisible = isVisibleChequeSheetDetail,
        cheque = selectedChequeSheet,
        onDismissed = hideChequeSheetDetailSheet,
    )
}

/**
 * locale "fa" makes the preview resolve string resources as on a Persian-language device.
 */
@Preview(
    showBackground = true,
    locale = "fa"
)
@Composable
private fun LoginSheetPreview() {
    // The stateless screen is wrapped in the app theme, which the design-system text and chip
    // components use for their colors and styles.
    HamrahPlusTheme() {
        // Book counts agree with pageCount: passed 2 + rejected 1 + unused 7 = 10, with the other
        // counts 0. The eight sheets are identical USED entries. The list adds no item keys, so
        // repeated numbers and sayadIds still render as eight rows.
        ChequeSheetsScreenStateLess(
            chequeBook = ChequeBookResponse(
                issueDate = "1401/12/25",
                media = "PAPER",
                number = 123456,
                pageCount = 10,
                partialCashCount = 0,
                passedChequeCount = 2,
                permanentBlockedCount = 0,
                rejectedCount = 1,
                temporaryBlockedCount = 0,
                unusedCount = 7
            ),
            chequeSheets = listOf(
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
                ChequeSheetsResponse(
                    balance = "500,000",
                    changeStatusDate = "1401/12/25",
                    description = "no credit",
                    number = "12345678915",
                    registerChequeDate = "1401/12/25",
                    sayadId = "1234235642",
                    seriesNumber = "000",
                    status = ChequeSheetStatus.USED
                ),
            )
        )
    }

}
