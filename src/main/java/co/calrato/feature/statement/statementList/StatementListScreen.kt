/*
 * Renders a bank statement list and connects it to two view models. `StatementListScreen` collects
 * state from `StatementListViewModel` (source account, sheet flags, selected action, export
 * progress) and from `StatementViewModel` (active filter and the statements it returns). It turns
 * those flags into sheet show/hide calls and maps statements into display models. It then hands
 * everything to `StatementListScreenStateLess`, which draws the layout and reports each user
 * action back through callbacks. Exported statement files arrive through the list view model's
 * effect flow, and `openCachedFile` opens them in an external app.
 */
package co.calrato.feature.statement.statementList

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.statement.ExportType
import co.calrato.domain.model.statement.StatementAction
import co.calrato.feature.statement.R
import co.calrato.feature.statement.StatementViewModel
import co.calrato.feature.statement.filterStatement.FilterStatementResult
import co.calrato.hamrahplus.designsystem.R as DesignSystemR
import co.calrato.hamrahplus.designsystem.components.bankAccount.SourceAccount
import co.calrato.hamrahplus.designsystem.components.baseSheet.ShareBottomSheetContent
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.filters.FilterItem
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionItem
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.TransactionDetailSheet
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositsSheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Stateful entry point that splits the work between two view models. Filter-chip removals and the
 * statement data go to `statementVIewModel`. Account selection, sheet visibility, the selected
 * action and downloads go to `statementListViewModel`. Each callback passed below forwards to
 * exactly one of them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatementListScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    statementListViewModel: StatementListViewModel,
    onClickFilter: (Boolean) -> Unit = {},
    statementVIewModel: StatementViewModel,
) {

    // `uiState` supplies the sheet flags, balance, selected statement and action, share-sheet
    // flag, and download loading/error text; it is collected only while the lifecycle is at least
    // started.
    val uiState by statementListViewModel.uiState.collectAsStateWithLifecycle()

    // `filterUiState` carries both the active `FilterStatementResult` and the filtered statements,
    // so a filter change updates the chips and the list together.
    val filterUiState by statementVIewModel.uiState.collectAsStateWithLifecycle()

    // Sheet states are created here rather than in the stateless composable so the effects below
    // can animate them from the view model flags; the same instances are passed down.
    val depositsSheetState = rememberModalBottomSheetState()

    val statementSheetState = rememberModalBottomSheetState()

    val deposits by statementListViewModel.deposits.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // Keyed on the flag, so this reruns on every change. If the flag flips again while `show` or
    // `hide` is still animating, the running effect is cancelled and the new target takes over.
    LaunchedEffect(uiState.isVisibleDepositsSheet) {
        if (uiState.isVisibleDepositsSheet) depositsSheetState.show() else depositsSheetState.hide()
    }

    // Same flag-to-sheet bridge for the transaction detail sheet, driven by
    // `showStatementDetailSheet` and `hideStatementDetailSheet`.
    LaunchedEffect(uiState.isVisibleStatementDetailSheet) {
        if (uiState.isVisibleStatementDetailSheet)
            statementSheetState.show()
        else statementSheetState.hide()
    }

    // Keyed on `Unit`, so the collector starts once when the screen enters composition and stops
    // when it leaves.
    LaunchedEffect(Unit) {

        // `launchIn(this)` ties the collection to the effect's coroutine. Every `File` emitted,
        // such as the result of `downloadStatement`, is handed straight to `openCachedFile`.
        statementListViewModel.effect.onEach {
            openCachedFile(context, it)
        }.launchIn(this)

    }

    // تنظیم حساب پیش‌فرض
    LaunchedEffect(deposits) {
        // The pair's first list is used in card mode and the second in account mode. Every new
        // `deposits` value resets the source to the first entry of the matching list, replacing
        // any earlier choice. An empty list leaves the current source unchanged. Unlike
        // `onSelectedSource` below, this path does not call `collectSelectedDeposit`.
        if (statementListViewModel.isCard()) {
            deposits.first.takeIf { it.isNotEmpty() }?.let { list ->
                statementListViewModel.setSourceAccount(list.first())
            }
        } else {
            deposits.second.takeIf { it.isNotEmpty() }?.let { list ->
                statementListViewModel.setSourceAccount(list.first())
            }
        }
    }

    // مدل رکوردها
    val statements: List<RecentTransactionModel> = remember(filterUiState.statements) {
        // Remapped only when the `statements` list instance changes. `toLong()` drops any
        // fractional part before formatting, so an amount of 1500.75 is shown as "1500".
        filterUiState.statements.map {
            RecentTransactionModel(
                statementId = it.id,
                isDeposit = it.isDeposit,
                amount = it.amount.toLong().toString(),
                date = it.date,
                description = it.description
            )
        }
    }

    // The `onClickFilter` lambda tells the caller whether the screen is in card mode. The download
    // lambda reads the current filter's `from`, `to` and `description`, passes the dates through
    // `asPersianDate`, and sends null for any bound that is unset.
    StatementListScreenStateLess(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        isShowShareSheet = uiState.isVisibleShareSheet,
        uiState = uiState,
        sourceFieldState = statementListViewModel.sourceTextFieldState,
        onShowDepositSheet = { statementListViewModel.showDepositsSheet() },
        depositsSheetState = depositsSheetState,
        onSelectFilter = { statementListViewModel.setFilter(it) },
        onHideDepositSheet = { statementListViewModel.hideDepositsSheet() },
        deposits = deposits,
        selectedFilter = filterUiState.filterStatementResult,
        onSelectedSource = {
            statementListViewModel.setSourceAccount(sourceDeposit = it)
            statementListViewModel.collectSelectedDeposit(
                it.depositNumber
            )
        },
        onClickFilter = { onClickFilter(statementListViewModel.isCard()) },
        onRemoveQuantity = { statementVIewModel.removeQuantity() },
        removeFromAmount = { statementVIewModel.removeFromAmount() },
        removeToAmount = { statementVIewModel.removeToAmount() },
        removeBillId = { statementVIewModel.removeBillId() },
        removePayId = { statementVIewModel.removePayId() },
        removeTransactionType = { statementVIewModel.removeTransactionType() },
        onRemoveFrom = { statementVIewModel.removeFrom() },
        onRemoveTo = { statementVIewModel.removeTo() },
        onRemoveDescription = { statementVIewModel.removeDescription() },
        statements = statements,
        statementAction = uiState.selectedStatementAction,
        onActionSelected = { statementListViewModel.onSelectedAction(it) },
        availableFilters = statementListViewModel.availableFilters,
        statementSheetState = statementSheetState,
        onDismissedStatementDetailSheet = { statementListViewModel.hideStatementDetailSheet() },
        onClickStatementDetail = { statementListViewModel.showStatementDetailSheet(it) },
        isCard = statementListViewModel.isCard(),
        onShareClick = {
            statementListViewModel.showShareSheet()
        },
        onHideShareSheet = {
            statementListViewModel.hideShareSheet()
        },
        onDownloadStatementClick = { exportType: ExportType ->

            val fromDate = filterUiState.filterStatementResult.from?.asPersianDate()
            val toDate = filterUiState.filterStatementResult.to?.asPersianDate()
            val description = filterUiState.filterStatementResult.description

            statementListViewModel.downloadStatement(
                exportType = exportType,
                from = fromDate,
                to = toDate,
                description = description,
            )
        },

        isLoadingDownload = uiState.isLoadingDownload,
        shareBottomSheetErrorText = uiState.shareBottomSheetErrorText,
    )
}

/**
 * Draws the screen purely from its parameters. Every parameter has a default, so the preview can
 * call it with none. All changes leave through the callbacks, and nothing here mutates view model
 * state directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatementListScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    isShowShareSheet: Boolean = false,
    uiState: StatementListState = StatementListState(),
    sourceFieldState: TextFieldState = rememberTextFieldState(),
    onShowDepositSheet: () -> Unit = {},
    depositsSheetState: SheetState = rememberModalBottomSheetState(),
    onSelectFilter: (DepositFilter) -> Unit = {},
    onHideDepositSheet: () -> Unit = {},
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(emptyList(), emptyList()),
    selectedFilter: FilterStatementResult = FilterStatementResult(),
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    onClickFilter: () -> Unit = {},
    onRemoveQuantity: () -> Unit = {},
    removeFromAmount: () -> Unit = {},
    removeToAmount: () -> Unit = {},
    removeBillId: () -> Unit = {},
    removePayId: () -> Unit = {},
    removeTransactionType: () -> Unit = {},
    onRemoveFrom: () -> Unit = {},
    onRemoveTo: () -> Unit = {},
    onRemoveDescription: () -> Unit = {},
    statements: List<RecentTransactionModel> = emptyList(),
    statementAction: StatementAction = StatementAction.ALL,
    onActionSelected: (StatementAction) -> Unit = {},
    availableFilters: List<DepositFilter> = listOf(DepositFilter.Account),
    statementSheetState: SheetState = rememberModalBottomSheetState(),
    onDismissedStatementDetailSheet: () -> Unit = {},
    onClickStatementDetail: (RecentTransactionModel) -> Unit = {},
    isCard: Boolean = false,
    onShareClick: () -> Unit = {},
    onHideShareSheet: () -> Unit = {},
    onDownloadStatementClick: (ExportType) -> Unit = {},

    isLoadingDownload: Boolean = false,
    shareBottomSheetErrorText: String? = null,
) {
    // Both values come from `uiState` rather than separate parameters, so the deposits sheet
    // always reflects the same snapshot as the rest of the screen.
    val filter = uiState.depositFilter
    val isDepositsSheetVisible = uiState.isVisibleDepositsSheet
    // This scope is needed because `SheetState.hide` is a suspend function and has to be called
    // from the non-suspending selection callback further down.
    val coroutineScope = rememberCoroutineScope()

    // The outer list holds up to three items: the header card, the share row (account mode only),
    // and the card holding the transaction list. The sheets are drawn beside this list, not inside
    // it.
    LazyColumn(
        modifier = modifier
            .padding(contentPaddingValues),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        item {

            // `imePadding` keeps the header above the keyboard. `animateContentSize` smooths the
            // height change when filter chips appear or disappear.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.palette.background2,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .imePadding()
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The title literal is chosen by `isCard`, so card mode and account mode show
                // different headings for the same picker.
                val title = if (isCard) "انتخاب کارت" else "انتخاب سپرده"

                Bold14(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 32.dp, 16.dp, 0.dp),
                    text = title,
                )

                // The text shown comes from `sourceFieldState`, which in the stateful screen is
                // owned by the view model. The dropdown only raises the view model flag, and the
                // effect in `StatementListScreen` then animates the sheet open.
                SourceAccount(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    state = sourceFieldState,
                    balance = uiState.balance,
                    onClickDropDown = onShowDepositSheet
                )

                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 24.dp),
                    text = stringResource(R.string.filter_search),
                    onClick = onClickFilter,
                )

                // Forces right-to-left layout for the chip row whatever the device locale.
                // `Alignment.Start` therefore packs chips from the right, and the horizontal
                // scroll starts at the right edge.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(
                            6.dp,
                            Alignment.Start
                        ),
                        verticalAlignment = Alignment.Top
                    ) {

                        // Each non-null filter field yields exactly one removable chip, in this
                        // fixed order: quantity, from, to, description, amounts, bill id, pay id,
                        // transaction type. A null field shows no chip. A blank but non-null value
                        // such as an empty description still shows one.
                        selectedFilter.quantity?.let {
                            FilterItem(
                                value = stringResource(R.string.quantity_filter, it.toString()),
                                onClickRemove = onRemoveQuantity
                            )
                        }
                        // The date strings are shown as stored in the filter. Only the download
                        // path converts them with `asPersianDate`.
                        selectedFilter.from?.let {
                            FilterItem(
                                value = stringResource(R.string.from_date_filter, it),
                                onClickRemove = onRemoveFrom
                            )
                        }
                        selectedFilter.to?.let {
                            FilterItem(
                                value = stringResource(R.string.to_date_filter, it),
                                onClickRemove = onRemoveTo
                            )
                        }
                        selectedFilter.description?.let {
                            FilterItem(
                                value = stringResource(R.string.description_filter, it),
                                onClickRemove = onRemoveDescription
                            )
                        }
                        // The amount bounds are passed to their format strings unchanged. Their
                        // removal callbacks follow the `removeX` naming instead of `onRemoveX`,
                        // but they are wired the same way.
                        selectedFilter.fromAmount?.let {
                            FilterItem(
                                value = stringResource(R.string.from_amount_filter, it),
                                onClickRemove = removeFromAmount
                            )
                        }
                        selectedFilter.toAmount?.let {
                            FilterItem(
                                value = stringResource(R.string.to_amount_filter, it),
                                onClickRemove = removeToAmount
                            )
                        }
                        selectedFilter.billId?.let {
                            FilterItem(
                                value = stringResource(R.string.bill_id, it),
                                onClickRemove = removeBillId
                            )
                        }
                        selectedFilter.payId?.let {
                            FilterItem(
                                value = stringResource(R.string.pay_id, it),
                                onClickRemove = removePayId
                            )
                        }
                        // The transaction type chip shows the type's `persianName` rather than the
                        // value itself.
                        selectedFilter.transactionTypes?.let {
                            FilterItem(
                                value = stringResource(R.string.trans_type, it.persianName),
                                onClickRemove = removeTransactionType
                            )
                        }
                    }
                }
            }
        }

        // The share button exists only in account mode, so card mode never opens the export sheet
        // from this screen.
        if (!isCard) {

            item {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    SmallTextButton(
                        modifier = Modifier,
                        onClick = onShareClick,
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = AppTheme.palette.background2,
                            contentColor = AppTheme.palette.blue
                        ),
                        shape = RoundedCornerShape(8.dp),
                        text = "اشتراک گذاری",
                        leftIcon = painterResource(id = ResourcesR.drawable.ic_share),
                    )
                }
            }
        }

        // `fillParentMaxHeight` gives the card the outer list's viewport height. A nested vertical
        // `LazyColumn` needs a bounded height, and without one Compose throws at measure time.
        // `weight(1f)` then lets the inner list fill the card.
        item {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillParentMaxHeight(),
                colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2)
            ) {
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 8.dp, horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {

                    item {

                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(
                                8.dp,
                                Alignment.End
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Chips follow the enum's declaration order. The `when` is exhaustive,
                            // so adding a `StatementAction` entry fails compilation until a label
                            // is mapped here.
                            StatementAction.entries.forEach { action ->

                                val res = when (action) {
                                    StatementAction.DEPOSIT -> DesignSystemR.string.deposit_filter
                                    StatementAction.WITHDRAW -> DesignSystemR.string.withdraw_filter
                                    StatementAction.ALL -> DesignSystemR.string.all_filter
                                }

                                // Selection is derived from the hoisted `statementAction`, so a
                                // chip only appears selected after the view model updates
                                // `selectedStatementAction` in response to `onActionSelected`.
                                StrokeChip(
                                    selected = statementAction == action,
                                    onClick = { onActionSelected(action) },
                                    {
                                        Regular11(
                                            text = stringResource(res),
                                            color = Color.Unspecified
                                        )
                                    }
                                )
                            }
                        }
                    }

                    // Keyed by `statementId`, so item state follows the statement across filter
                    // changes. `LazyColumn` requires keys to be unique, and duplicate ids throw at
                    // runtime.
                    items(statements, key = { it.statementId }) { statement ->
                        RecentTransactionItem(
                            model = statement,
                            isCard = isCard,
                            onClick = { onClickStatementDetail(statement) }
                        )
                    }
                }
            }
        }
    }

    // Card and account tabs report through `onSelectFilter`, and the view model decides which
    // lists `deposits` holds. `availableFilters` limits which tabs the sheet offers.
    DepositsSheet(
        sheetState = depositsSheetState,
        depositFilter = filter,
        availableFilters = availableFilters,
        onCardFilter = { onSelectFilter(DepositFilter.Card) },
        onAccountFilter = { onSelectFilter(DepositFilter.Account) },
        deposits = deposits,
        isVisible = isDepositsSheetVisible,
        onDismissed = onHideDepositSheet,
        onSelectedSource = {
            coroutineScope.launch {
                // The sheet is hidden directly and the flag is cleared only after the animation
                // ends, so the effect upstream then sees a state that is already hidden.
                // `onSelectedSource` below runs immediately and does not wait for the animation.
                depositsSheetState.hide()
                onHideDepositSheet()
            }
            onSelectedSource(it)
        }
    )

    // Shows `uiState.selectedStatement`, which `showStatementDetailSheet` sets when a row is
    // tapped. Dismissing it clears the flag through the view model.
    TransactionDetailSheet(
        modifier = Modifier.fillMaxWidth(),
        sheetState = statementSheetState,
        transactionModel = uiState.selectedStatement,
        isVisible = uiState.isVisibleStatementDetailSheet,
        onDismissed = onDismissedStatementDetailSheet,
    )

    // Visibility comes only from `isShowShareSheet`, and closing it calls `onHideShareSheet` so
    // the view model flag stays in step with the sheet.
    Sheet(
        onClose = onHideShareSheet,
        showSheet = isShowShareSheet,
    ) {

        // The left item exports a PDF and the right item an XLSX file. `isLoadingDownload` and
        // `shareBottomSheetErrorText` report the result of the download started by either choice.
        ShareBottomSheetContent(
            modifier = Modifier.padding(bottom = 24.dp),
            onLeftItemClick = {
                onDownloadStatementClick(ExportType.PDF)
            },
            onRightItemClick = {
                onDownloadStatementClick(ExportType.XLSX)
            },
            leftIcon = ResourcesR.drawable.pdf,
            rightIcon = ResourcesR.drawable.excel,
            leftTitle = stringResource(R.string.pdf),
            rightTitle = stringResource(R.string.excel),
            isLoading = isLoadingDownload,
            errorText = shareBottomSheetErrorText,
        )
    }

}

/**
 * Preview that relies entirely on the defaults: no statements, an account-mode title and an empty
 * filter row.
 */
@Preview(showBackground = true)
@Composable
private fun StatementListScreenStateLessPreview() {
    HamrahPlusTheme {
        StatementListScreenStateLess()
    }
}

/**
 * Opens a downloaded statement in an external viewer. `FileProvider` turns the file into a content
 * URI under the authority `<packageName>.provider`. `getUriForFile` throws
 * `IllegalArgumentException` if no provider with that authority covers the file's directory.
 */
fun openCachedFile(context: Context, file: File) {

    val authority = context.packageName + ".provider"

    val uri = FileProvider.getUriForFile(context, authority, file)

    val intent = Intent(Intent.ACTION_VIEW).apply {
        // The MIME type follows the file's extension: statement.pdf or statement.xlsx.
        setDataAndType(uri, if (file.extension == "xlsx") "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" else "application/pdf")
        // Without this read grant, the receiving app could not open the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // If no installed app handles the MIME type, the exception is caught and a short toast is
    // shown instead of crashing; other exceptions from `startActivity` are not caught.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            "برنامه‌ای برای باز کردن این فایل وجود ندارد",
            Toast.LENGTH_SHORT
        ).show()
    }
}
