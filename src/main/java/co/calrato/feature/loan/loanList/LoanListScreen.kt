/*
 * Shows a list of loans with status filter chips, plus three modal bottom sheets for per-loan
 * options, loan details and choosing a payment type. LoanListScreen reads two state flows, one
 * from LoanListViewModel for the list, selection and sheet flags and one from LoanPaySharedVM for
 * the chosen payment type. It turns every user action into a view-model call and passes the rest
 * to LoanListScreenStateless, which only draws what it is given. Choosing a payment type copies
 * the type, the loan detail and the selected loan into the shared view model before onClickPayLoan
 * runs.
 */
package co.calrato.feature.loan.loanList

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus
import co.calrato.feature.loan.loanList.loanDetail.LoanDetailSheet
import co.calrato.feature.loan.loanList.optionSheet.LoanOptionSheet
import co.calrato.feature.loan.loanList.payLoanTypeSheet.PayLoanTypeSheet
import co.calrato.feature.loan.loanPay.LoanPaySharedVM
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreBottomSheetMenuAction
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun LoanListScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(0.dp, 0.dp),
    loanListViewModel: LoanListViewModel,
    onClickHistory: (loanNumber: String) -> Unit = {},
    loanPaySharedVM: LoanPaySharedVM,
    onClickPayLoan: () -> Unit = {}
) {
    // Collecting with lifecycle stops reading the flows while the screen is below STARTED, so
    // state changes made in the background appear on return.
    val uiState by loanListViewModel.uiState.collectAsStateWithLifecycle()
    val payLoanUiState by loanPaySharedVM.uiState.collectAsStateWithLifecycle()
    // Each sheet gets its own remembered state, so showing or hiding one never moves the others.
    val optionBottomSheetState = rememberModalBottomSheetState()
    val loanDetailBottomSheetState = rememberModalBottomSheetState()
    val paySheetState = rememberModalBottomSheetState()

    val context = LocalContext.current
    // The effect restarts on every change of the flag but only calls show() when it turns true;
    // hiding is left to the sheet and its dismiss callback.
    LaunchedEffect(uiState.isVisibleOptionSheet) {
        if (uiState.isVisibleOptionSheet) optionBottomSheetState.show()
    }
    // Unlike the option sheet, this one is driven both ways, so hidePaySheet in the view model is
    // enough to close it.
    LaunchedEffect(uiState.isVisiblePayTypeSheet) {
        if (uiState.isVisiblePayTypeSheet) paySheetState.show()
        else paySheetState.hide()
    }
    // Keyed on Unit, this runs once when the screen enters composition, clearing any payment type
    // left from an earlier visit so the type sheet opens with nothing selected.
    LaunchedEffect(Unit) {
        loanPaySharedVM.removeSelectedType()
    }

    LoanListScreenStateless(
        modifier = modifier.padding(contentPaddingValues),
        loanList = uiState.loanList,
        loanStatus = uiState.loanStatus,
        onclickStatus = { loanListViewModel.updateStatus(it) },
        onClickHistory = onClickHistory,
        optionSheetState = optionBottomSheetState,
        loanDetailSheetState = loanDetailBottomSheetState,
        isVisibleOptionSheet = uiState.isVisibleOptionSheet,
        isVisibleLoanDetailSheet = uiState.isVisibleLoanDetail,
        isLoadingLoanDetail = uiState.isLoadingLoanDetail,
        onClickActionOption = {
            when (it) {
                // The loan number comes from uiState.selectedLoan, so the callback always acts on
                // the loan currently selected in the view model, not on the list row.
                MoreBottomSheetMenuAction.HISTORY -> {
                    onClickHistory(uiState.selectedLoan.loanNumber)
                    loanListViewModel.hideOptionSheet()
                }

                // The detail sheet is requested before the option sheet is hidden, so both flags
                // change in the same frame.
                MoreBottomSheetMenuAction.DETAILS -> {
                    loanListViewModel.showLoanDetailSheet()
                    loanListViewModel.hideOptionSheet()
                }

                // Sharing leaves the option sheet open underneath the system chooser.
                MoreBottomSheetMenuAction.SHARE -> {
                    shareText(context, uiState.selectedLoan.loanNumber)
                }

                else -> Unit
            }
        },
        onclickMore = { loanListViewModel.showOptionSheet(it) },
        onclickItem = { loanListViewModel.showLoanDetailSheet(it) },
        onDismissedOptionSheet = loanListViewModel::hideOptionSheet,
        onDismissedLoanDetailSheet = loanListViewModel::hideLoanDetailSheet,
        loan = uiState.selectedLoan,
        loanDetail = uiState.loanDetail,
        isVisiblePayTypeSheet = uiState.isVisiblePayTypeSheet,
        paySheetState = paySheetState,
        onHidePaySheet = loanListViewModel::hidePaySheet,
        selectedType = payLoanUiState.selectedLoanPayType,
        onSelectedType = { type, detail ->
            loanPaySharedVM.setSelectedType(type)
            loanPaySharedVM.setLoanDetail(detail)
            loanPaySharedVM.setLoanResponse(uiState.selectedLoan)
            loanListViewModel.hidePaySheet()
            onClickPayLoan()
        },
        onclickPay = { loanListViewModel.showPaySheet(it) },
        isLoading = uiState.isLoading
    )
}

/**
 * Draws the list and the sheets only from its parameters and reports each tap through callbacks,
 * holding no state beyond the chip row's scroll position.
 */
@Composable
fun LoanListScreenStateless(
    modifier: Modifier = Modifier,
    loanList: ImmutableList<LoanResponse> = persistentListOf(),
    loanStatus: LoanStatus,
    onclickStatus: (LoanStatus) -> Unit = {},
    onClickHistory: (String) -> Unit = {},
    optionSheetState: SheetState,
    loanDetailSheetState: SheetState,
    isVisibleOptionSheet: Boolean = false,
    isVisibleLoanDetailSheet: Boolean = false,
    isLoadingLoanDetail: Boolean = false,
    onClickActionOption: (MoreBottomSheetMenuAction) -> Unit = {},
    onclickMore: (LoanResponse) -> Unit = {},
    onclickItem: (LoanResponse) -> Unit = {},
    onDismissedOptionSheet: () -> Unit = {},
    onDismissedLoanDetailSheet: () -> Unit = {},
    loan: LoanResponse,
    loanDetail: LoanDetailResponse,
    isVisiblePayTypeSheet: Boolean = false,
    paySheetState: SheetState = rememberModalBottomSheetState(),
    onHidePaySheet: () -> Unit = {},
    selectedType: LoanPaymentType? = null,
    onSelectedType: (LoanPaymentType, LoanDetailResponse) -> Unit = { _, _ -> },
    onclickPay: (LoanResponse) -> Unit = {},
    isLoading: Boolean,
) {
    // The Box stacks the three sheets over the list; each sheet decides from its visibility flag
    // whether to appear.
    Box {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
            }
            item {
                // Forcing right-to-left layout puts the first LoanStatus entry at the right edge
                // and makes the row scroll from right to left, whatever the device direction is.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // One chip is drawn per LoanStatus entry in declaration order; exactly one
                        // is selected, the one equal to loanStatus, and tapping a chip only
                        // reports it, leaving the view model to change the filter.
                        LoanStatus.entries.forEach { status ->
                            StrokeChip(
                                selected = loanStatus == status,
                                onClick = { onclickStatus(status) },
                                { Regular14(text = status.value, color = Color.Unspecified) }
                            )
                        }
                    }
                }
            }
           if (isLoading)  item("Loading") {
           }
            // Keying on loanNumber keeps each row's state with its loan when the list is filtered
            // or reordered; Compose throws if two loans share a number.
            items(loanList, key = { it.loanNumber }) {
                LoanListItem(
                    it,
                    onclickMore,
                    onclickItem,
                    onclickPay,
                    onClickHistory
                )
            }
        }
        // The option sheet only forwards the chosen MoreBottomSheetMenuAction; what each action
        // does is decided in LoanListScreen.
        LoanOptionSheet(
            Modifier,
            optionSheetState,
            isVisibleOptionSheet,
            onDismissedOptionSheet,
            onClickActionOption
        )
        // The detail sheet shows the selected loan with its fetched detail and uses
        // isLoadingLoanDetail while that detail is still being loaded.
        LoanDetailSheet(
            Modifier,
            loanDetailSheetState,
            isVisibleLoanDetailSheet,
            isLoadingLoanDetail,
            loan,
            loanDetail,
            onDismissedLoanDetailSheet
        )
        // The pay-type sheet reuses the same loanDetail and loading flag as the detail sheet and
        // hands the detail back with the chosen type through onSelectedType.
        PayLoanTypeSheet(
            Modifier,
            isVisiblePayTypeSheet,
            paySheetState,
            onHidePaySheet,
            selectedType,
            onSelectedType,
            loanDetail,
            isLoadingLoanDetail
        )
    }
}

/**
 * Builds a plain-text ACTION_SEND intent holding text and wraps it in the system chooser with the
 * given title, so the user always picks the target app even if a default is set.
 */
fun shareText(context: Context, text: String, title: String = "شماره تسهیلات") {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(intent, title))
}
