/*
 * Shows transferred cheques for one chosen deposit account, with a row of status filter chips and
 * three modal bottom sheets: deposit picker, per-cheque actions and cheque detail.
 * TransferredChequeListScreen collects uiState and deposits from the view model, lifecycle-aware,
 * and passes every field and view model action into TransferredChequeListScreenStateLess. The
 * stateless composable only renders and reports user events back through callbacks. Whether each
 * sheet is open is read from uiState flags, and the actions sheet and the detail sheet both
 * display the same uiState.selectedCheque.
 */
package co.calrato.feature.cheque.transferredCheque

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeStatusRequest
import co.calrato.hamrahplus.designsystem.components.bankAccount.SourceAccount
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositsSheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point: it owns the view model subscription and the remembered sheet states, and
 * keeps everything else stateless so the inner composable can also run with its defaults.
 */
@Composable
fun TransferredChequeListScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    transferredChequeListViewModel: TransferredChequeListViewModel,
) {
    // This scope is handed down so the deposit sheet's suspend hide animation can be launched from
    // a non-suspending selection callback.
    val scope = rememberCoroutineScope()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so flags
    // and the cheque list refresh only while the screen is visible.
    val uiState by transferredChequeListViewModel.uiState.collectAsStateWithLifecycle()
    val depositsSheetState = rememberModalBottomSheetState()
    val deposits by transferredChequeListViewModel.deposits.collectAsStateWithLifecycle()
    // The actions sheet and detail sheet states are remembered inline as arguments, which still
    // keeps them stable across recompositions because the call position does not change.
    TransferredChequeListScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        sourceFieldState = transferredChequeListViewModel.sourceTextFieldState,
        onShowDepositSheet = transferredChequeListViewModel::showSheet,
        chequeList = uiState.chequeList,
        onClickCheque = {
            transferredChequeListViewModel.showChequeBookMoreSheet(it)
        },
        depositsSheetState = depositsSheetState,
        onHideDepositSheet = transferredChequeListViewModel::hideSheet,
        deposits = deposits,
        onSelectedSource = {
            transferredChequeListViewModel.setSourceAccount(it)
            transferredChequeListViewModel.collectSelectedDeposit(it.depositNumber)
        },
        isVisibleDepositSheet = uiState.isVisibleDepositSheet,
        scope = scope,
        selectedChequeStatus = uiState.selectedChequeStatus,
        onSelectChequeStatus = {
            transferredChequeListViewModel.onSelectChequeStatus(it)
        },
        isVisibleChequeMoreSheet = uiState.isVisibleChequeMoreSheet,
        chequeMoreSheetState = rememberModalBottomSheetState(),
        selectedCheque = uiState.selectedCheque,
        hideChequeMoreSheet = transferredChequeListViewModel::hideChequeBookMoreSheet,
        onClickChequeDetail = {
            transferredChequeListViewModel.showChequeBookDetailSheet(it)
        },
        context = LocalContext.current,
        chequeDetailSheetState = rememberModalBottomSheetState(),
        isVisibleChequeDetailSheet = uiState.isVisibleChequeDetailSheet,
        onDismissedChequeDetailSheet = transferredChequeListViewModel::hideChequeBookDetailSheet,
    )
}

/**
 * Every parameter has a default, so this can be composed with no arguments and show an empty list
 * with all sheets closed; a null selectedChequeStatus leaves every chip unselected.
 */
@Composable
fun TransferredChequeListScreenStateLess(
    modifier: Modifier = Modifier,
    sourceFieldState: TextFieldState = rememberTextFieldState(),
    onShowDepositSheet: () -> Unit = {},
    chequeList: List<TransferredChequeResponse> = emptyList(),
    onClickCheque: (TransferredChequeResponse) -> Unit = {},
    depositsSheetState: SheetState = rememberModalBottomSheetState(),
    onHideDepositSheet: () -> Unit = {},
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(emptyList(), emptyList()),
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    isVisibleDepositSheet: Boolean = false,
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedChequeStatus: TransferredChequeStatusRequest? = TransferredChequeStatusRequest.ALL,
    onSelectChequeStatus: (TransferredChequeStatusRequest) -> Unit = {},
    isVisibleChequeMoreSheet : Boolean = false,
    chequeMoreSheetState: SheetState = rememberModalBottomSheetState(),
    selectedCheque : TransferredChequeResponse? = null,
    hideChequeMoreSheet : () -> Unit = {},
    onClickChequeDetail : (TransferredChequeResponse) -> Unit = {},
    context: Context = LocalContext.current,
    chequeDetailSheetState: SheetState = rememberModalBottomSheetState(),
    isVisibleChequeDetailSheet : Boolean = false,
    onDismissedChequeDetailSheet : () -> Unit = {},

) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // imePadding moves the account card above the on-screen keyboard, and animateContentSize
        // animates any change in the card's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
                .imePadding()
                .animateContentSize()
        ) {
            Bold14(
                text = stringResource(co.calrato.feature.cheque.R.string.select_deposit),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
            )
            // The balance argument is always 0L here, so no balance from the chosen deposit
            // reaches this field; the dropdown only asks the view model to show the deposit sheet.
            SourceAccount(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                state = sourceFieldState,
                balance = 0L,
                onClickDropDown = onShowDepositSheet,
            )
        }

        // The right-to-left direction applies only inside this provider, so with Alignment.Start
        // the chips line up from the right edge and scroll horizontally when they overflow.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One chip is drawn for each enum entry, in declaration order, and a chip is
                // highlighted when the selected status equals that entry; its label comes from
                // persianTitle.
                TransferredChequeStatusRequest.entries.forEach {
                    StrokeChip(
                        selected = selectedChequeStatus == it,
                        onClick = {
                            onSelectChequeStatus(it)
                        },
                        label = {
                            Regular14(
                                text = it.persianTitle,
                                color = Color.Unspecified
                            )
                        })
                }
            }
        }
        LazyColumn(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The whole list goes into a single item, so every cheque is composed together in one
            // item and the 4.dp spacing falls between that item and nothing else, not between
            // individual cheques.
            item {
                chequeList.forEach { cheque ->
                    TransferredChequeItem(modifier = Modifier.fillMaxWidth(),
                        item = cheque,
                        onMoreClick = {
                            onClickCheque(cheque)
                        })
                }
            }
        }
    }

    // Only the account filter is offered, and both filter callbacks do nothing, so the list shows
    // whatever the deposits pair holds.
    DepositsSheet(
        sheetState = depositsSheetState,
        availableFilters = listOf(DepositFilter.Account),
        onAccountFilter = {},
        onCardFilter = {},
        deposits = deposits,
        isVisible = isVisibleDepositSheet,
        onDismissed = onHideDepositSheet,
        onSelectedSource = {
            scope.launch {
                // hide() suspends until the closing animation finishes; onHideDepositSheet is
                // called only afterward, so the view model's visibility flag is cleared after the
                // sheet has slid away rather than cutting the animation.
                depositsSheetState.hide()
                // onSelectedSource, the call after this launch block, runs right away without
                // waiting for it, so the view model receives the selection while the sheet is
                // still closing.
                onHideDepositSheet()
            }
            onSelectedSource(it)
        }
    )
    // Shows actions for selectedCheque; choosing detail calls onClickChequeDetail with that
    // cheque, and the context is passed through to the sheet.
    ChequeTransferredMoreSheet(
        sheetState = chequeMoreSheetState,
        cheque = selectedCheque,
        isVisible = isVisibleChequeMoreSheet,
        onDismissed = hideChequeMoreSheet,
        onClickDetail = onClickChequeDetail,
        context = context
    )

    // Shares selectedCheque with the actions sheet, so the detail shown is the cheque last
    // selected through onClickCheque; it opens and closes only through the
    // isVisibleChequeDetailSheet flag.
    ChequeTransferredDetailSheet(
        sheetState = chequeDetailSheetState,
        isVisible = isVisibleChequeDetailSheet,
        cheque = selectedCheque,
        onDismissed = onDismissedChequeDetailSheet
    )

}
