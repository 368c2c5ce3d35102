/*
 * Shows a bill history list under a row of bill-type filter chips, with a detail bottom sheet for
 * the chosen bill. BillHistoryScreen collects the view model's uiState in a lifecycle-aware way
 * and maps its fields onto BillHistoryScreenSateLess. Chip selection, item clicks and sheet
 * dismissal are routed back to BillHistoryViewModel. The stateless composable stacks the chips
 * above a weighted lazy list and hands the sheet flags and the selected bill to BillDetailSheet.
 * Opening the sheet is driven by a LaunchedEffect that calls show() when the visibility flag
 * becomes true.
 */
package co.calrato.feature.bill.billHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillTypeRequest
import co.calrato.feature.bill.billHistory.sheets.BillDetailSheet
import co.calrato.feature.bill.billListScreen.BillItem
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun BillHistoryScreen(modifier: Modifier, contentPaddingValues: PaddingValues, billHistoryViewModel: BillHistoryViewModel) {
    val uiState = billHistoryViewModel.uiState.collectAsStateWithLifecycle()
    val billDetailSheetState = rememberModalBottomSheetState()
    // The effect is keyed on the visibility flag, so it reruns only when that flag changes. show()
    // suspends, so it must run inside an effect rather than directly in composition. When the flag
    // turns false, this effect does not hide the sheet.
    LaunchedEffect(uiState.value.isVisibleBillDetailOptionSheet) {
        if (uiState.value.isVisibleBillDetailOptionSheet)
            billDetailSheetState.show()
    }

    // The caller's content padding goes only to the Column layout, because BillDetailSheet is
    // given a plain Modifier.
    BillHistoryScreenSateLess(
        modifier = modifier.padding(paddingValues = contentPaddingValues)
        , billList = uiState.value.historyList
        , selectedBillType = uiState.value.selectedBillType
        , onSelectBillType = { billTypeRequest -> billHistoryViewModel.updateStatus(billTypeRequest) }
        , onclickItem = { billHistoryViewModel.showBillDetailSheet(it) }
        , isVisibleBillDetailSheet = uiState.value.isVisibleBillDetailOptionSheet
        , onDismissedBillDetailSheet = { billHistoryViewModel.hideBillDetailSheet() }
        , isLoadingBillDetail = uiState.value.isLoadingBillDetail
        , billForDetail = uiState.value.selectedBill
        , billDetailSheetState = billDetailSheetState
    )

}

@Composable
fun BillHistoryScreenSateLess(
    modifier: Modifier = Modifier,
    billList: List<BillListResponse> = emptyList(),
    selectedBillType: BillTypeRequest,
    onSelectBillType: (BillTypeRequest) -> Unit = {},

    onclickItem: (BillListResponse) -> Unit = {},
    isVisibleBillDetailSheet: Boolean = false,
    billDetailSheetState: SheetState = rememberModalBottomSheetState(),
    isLoadingBillDetail: Boolean = false,
    billForDetail: BillListResponse,
    onDismissedBillDetailSheet :() -> Unit = {},
) {
    Column(modifier = modifier) {
        // Right-to-left layout is forced only for the chip row, whatever the device locale. The
        // chips therefore start from the right edge and scroll leftward, while the list below
        // keeps the surrounding direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
            ) {

                // There is one chip per enum entry, in declaration order. A chip is selected when
                // its entry equals selectedBillType. Clicking a chip forwards its entry even if
                // that entry is already selected.
                BillTypeRequest.entries.forEach {
                    StrokeChip(
                        selected = selectedBillType == it,
                        onClick = { onSelectBillType(it) },
                        label = {
                            Regular14(
                                text = it.value,
                                color = Color.Unspecified
                            )
                        }
                    )
                }
            }
        }
        // weight(1f) lets the list take the height left below the chip row inside the Column. The
        // rounded background is drawn after the outer padding, so an 8dp margin surrounds it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(8.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp)
                ),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(top = 12.dp, bottom = 12.dp),
        ) {
            // All bills are emitted inside one item, so they compose and scroll as a single block.
            // With an empty billList, only the padded, rounded background is shown.
            item {
                billList.forEach {
                    BillItem(modifier = Modifier.fillMaxWidth(), bill = it, onclickItem = onclickItem)
                }
            }
        }
    }
    // The sheet is a sibling placed after the Column, not part of its layout. Its arguments are
    // passed by position, so their order must match BillDetailSheet's parameter order.
    BillDetailSheet(
        Modifier
        , billDetailSheetState
        , isVisibleBillDetailSheet
        , isLoadingBillDetail
        , billForDetail
        , onDismissedBillDetailSheet
    )
}

