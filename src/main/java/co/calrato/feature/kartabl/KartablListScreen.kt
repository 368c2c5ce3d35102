/*
 * Renders the kartabl list screen in two layers. The stateful entry point collects the shared view
 * model's UI state and filter text fields. It wraps each view-model call and sheet navigation in a
 * lambda and hands everything to a stateless composable that only draws and reports events. That
 * composable shows the search area with removable chips for non-blank filters, a row of status
 * chips, and then a loading row, the item list or an empty state. A floating new-request button, a
 * pull-to-refresh indicator and a "more" bottom sheet sit on top, and the sheet's actions work on
 * whatever selectedKartabl the state holds when they are tapped.
 */
package co.calrato.feature.kartabl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.kartabl.KartablFilter
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.feature.kartabl.model.FilterUiModel
import co.calrato.feature.kartabl.model.toUiText
import co.calrato.feature.kartabl.sheet.KartablDetailRoute
import co.calrato.feature.kartabl.sheet.KartablTimelineRoute
import co.calrato.feature.kartabl.sheet.KartablTypeRoute
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.ItemMoreSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreBottomSheetMenuAction
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreSheetMenuItem
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.filters.FilterItem
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.shareText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalSheetNavigator
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR

/**
 * Binds the shared view model to the stateless screen. onFilterSelected does two things in order:
 * it stores the new filter and then reloads the items for it. This way the chip highlight and the
 * list come from the same filter value.
 */
@Composable
fun KartablListScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    onClickFilter: () -> Unit = {},
    kartablSharedViewModel: KartablSharedViewModel,
) {

    // Collection pauses when the lifecycle drops below STARTED. Each state.value read below is
    // taken at recomposition, so every lambda argument reflects the latest emitted state.
    val state = kartablSharedViewModel.uiState.collectAsStateWithLifecycle()
    val sheetNavigator = LocalSheetNavigator.current
    // A single remembered pull state is passed down and shared by the list's pullToRefresh
    // modifier and the drawn indicator, so the drag gesture and the indicator's progress stay in
    // step.
    val pullRefreshState = rememberPullToRefreshState()

    // The filter fields are passed as TextFieldState objects rather than strings. The stateless
    // screen reads their text during composition and recomposes when the view model edits them.
    KartablListScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        onClickFilter = onClickFilter,
        kartablIdState = kartablSharedViewModel.kartablIdState,
        onRemoveKartablIdFilter = { kartablSharedViewModel.removeKartablIdFilter() },
        referenceIdState = kartablSharedViewModel.referenceId,
        onRemoveReferenceIdFilter = { kartablSharedViewModel.removeReferenceIdFilter() },
        fromDateState = kartablSharedViewModel.fromDateState,
        onRemoveFromDateFilter = { kartablSharedViewModel.removeFromDateFilter() },
        toDateState = kartablSharedViewModel.toDateState,
        onRemoveToDateFilter = { kartablSharedViewModel.removeToDateFilter() },
        serviceTypeState = kartablSharedViewModel.serviceType,
        onRemoveServiceTypeFilter = { kartablSharedViewModel.removeServiceTypeFilter() },
        selectedFilter = state.value.selectedFilter,
        onFilterSelected = {
            kartablSharedViewModel.updateSelectedFilter(it)
            kartablSharedViewModel.getKartablItems(it)
        },
        kartabl = state.value.kartablItems,
        isLoading = state.value.isLoading,
        selectedKartabl = state.value.selectedKartabl,
        onClickKartablDetail = { kartabl ->
            kartabl?.kartablId?.takeIf { it.isNotBlank() }?.let {
                // The detail sheet opens only for a non-null item whose id is not blank. A null
                // selection, or an id such as "" or "  ", does nothing.
                sheetNavigator.show(KartablDetailRoute(it))
            }
        },
        isShowMoreSheet = state.value.isShowMoreSheet,
        hideMoreSheet = {
            kartablSharedViewModel.hideMoreSheet()
        },
        onItemClick = {
            sheetNavigator.show(KartablDetailRoute(it))
        },
        onClickMoreItem = {
            kartablSharedViewModel.showMoreSheet(it)
        },
        onNewKartablClick = {
            sheetNavigator.show(KartablTypeRoute)
        },
        pullRefreshState = pullRefreshState,
        isRefreshing = state.value.isRefreshing,
        onRefresh = {
            kartablSharedViewModel.refreshKartablList()
        },
        onClickKartablHistory = {
            if (it != null) {
                // Unlike the detail path, only null is rejected here. A blank id still opens the
                // timeline route.
                sheetNavigator.show(KartablTimelineRoute(it))
            }
        }
    )
}

/**
 * Every parameter has a default so previews can pass only what they need. The default
 * rememberTextFieldState values hold empty text, so no filter chips appear unless real states are
 * supplied.
 */
@Composable
fun KartablListScreenStateLess(
    modifier: Modifier = Modifier,
    onClickFilter: () -> Unit = {},
    kartablIdState: TextFieldState = rememberTextFieldState(),
    onRemoveKartablIdFilter: () -> Unit = {},
    referenceIdState: TextFieldState = rememberTextFieldState(),
    onRemoveReferenceIdFilter: () -> Unit = {},
    fromDateState: TextFieldState = rememberTextFieldState(),
    onRemoveFromDateFilter: () -> Unit = {},
    toDateState: TextFieldState = rememberTextFieldState(),
    onRemoveToDateFilter: () -> Unit = {},
    serviceTypeState: TextFieldState = rememberTextFieldState(),
    onRemoveServiceTypeFilter: () -> Unit = {},
    selectedFilter: KartablFilter = KartablFilter.ALL,
    onFilterSelected: (KartablFilter) -> Unit = {},
    kartabl: List<KartablSearchItem> = emptyList(),
    isLoading: Boolean = false,
    selectedKartabl: KartablSearchItem? = null,
    onClickKartablDetail: (KartablSearchItem?) -> Unit = {},
    isShowMoreSheet: Boolean = false,
    hideMoreSheet: () -> Unit = {},
    onItemClick: (String) -> Unit = {},
    onClickMoreItem: (KartablSearchItem) -> Unit = {},
    onNewKartablClick: () -> Unit = {},
    pullRefreshState: PullToRefreshState = rememberPullToRefreshState(),
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onClickKartablHistory: (String?) -> Unit = {},
) {

    // The context is captured during composition because the sheet's click handler runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Builds one possible chip per filter field, in a fixed order: kartabl id, reference id, from
    // date, to date, service type. Each label comes from a format string filled with that field's
    // current text.
    val filterList = listOf(
        FilterUiModel(
            visible = kartablIdState.text.isNotBlank(),
            text = stringResource(
                R.string.kartablIdF,
                kartablIdState.text.toString()
            ),
            onRemove = onRemoveKartablIdFilter
        ),
        FilterUiModel(
            visible = referenceIdState.text.isNotBlank(),
            text = stringResource(R.string.ref_idF, referenceIdState.text.toString()),
            onRemove = onRemoveReferenceIdFilter
        ),
        FilterUiModel(
            visible = fromDateState.text.isNotBlank(),
            text = stringResource(R.string.from_dateF, fromDateState.text.toString()),
            onRemove = onRemoveFromDateFilter
        ),
        FilterUiModel(
            visible = toDateState.text.isNotBlank(),
            text = stringResource(R.string.to_dateF, toDateState.text.toString()),
            onRemove = onRemoveToDateFilter
        ),
        FilterUiModel(
            visible = serviceTypeState.text.isNotBlank(),
            text = stringResource(R.string.req_typeF, serviceTypeState.text.toString()),
            onRemove = onRemoveServiceTypeFilter
        ),
    )
    // Only fields with non-blank text become chips. For example, a kartabl id of "123" with all
    // other fields empty gives exactly one chip, and whitespace-only text gives none.
    val activeFilters = filterList.filter { it.visible }
    Box(
        modifier = modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The rounded background groups the advanced-search button and the active filter chips
            // into one card above the list.
            Column(
                modifier = Modifier.fillMaxWidth().background(AppTheme.palette.background2, RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 18.dp),
                    text = stringResource(R.string.advanced_search),
                    onClick = onClickFilter
                )
                // Forces right-to-left layout for the chip row, so chips start from the right edge
                // and scrolling runs in that direction, whatever the app's own layout direction
                // is.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // Horizontal scroll keeps a single line of chips when they do not all fit,
                    // instead of letting them clip or wrap.
                    Row (
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 16.dp).padding(bottom = 16.dp).horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each chip's remove callback is the matching view-model action. The chip
                        // leaves the row once its field's text turns blank.
                        activeFilters.forEach { filter ->
                            FilterItem(filter.text, filter.onRemove)
                        }
                    }
                }
            }
            // The pullToRefresh modifier only detects the drag and calls onRefresh, while the
            // indicator is drawn separately in the outer Box. The large bottom padding lets the
            // last rows scroll clear of the button drawn over the list.
            LazyColumn(
                modifier = Modifier.fillMaxSize().pullToRefresh(
                    state = pullRefreshState,
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh
                ),
                contentPadding = PaddingValues(top = 8.dp, bottom = 108.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The status chips are the list's first item, so they scroll away with the content
                // instead of staying pinned.
                item {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        // Also laid out right to left. Alignment.End together with spacedBy
                        // positions the chips when the row is wider than its content.
                        Row(
                            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Makes one chip per KartablFilter entry, in declaration order, and
                            // highlights the one equal to selectedFilter. Tapping a chip reports
                            // that filter even if it is already selected.
                            KartablFilter.entries.forEach { filter ->
                                StrokeChip(
                                    selectedFilter == filter,
                                    { onFilterSelected(filter) },
                                    {
                                        // Color.Unspecified leaves the text color to whatever the
                                        // chip supplies, so selected and unselected chips can
                                        // differ.
                                        Regular14(text = filter.toUiText().asString(), color = Color.Unspecified)
                                    }
                                )
                            }
                        }
                    }
                }
                when {
                    // The branch order matters: loading wins, so the items are hidden even when
                    // kartabl is not empty. The empty state shows only when loading is false and
                    // the list is empty.
                    isLoading -> {
                        // The spinner replaces the whole item area, but the status chip row above
                        // stays visible and tappable.
                        item {
                            Row(
                                modifier = Modifier,
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                AppLoading(Modifier.fillMaxWidth().heightIn(min = 20.dp))
                            }
                        }
                    }

                    kartabl.isNotEmpty() -> {
                        // Rows are keyed by kartablId, and LazyColumn requires unique keys, so two
                        // items with the same id would throw. KartablListItemContent returns a
                        // function that is then invoked with this item scope and the row index.
                        items(
                            count = kartabl.size,
                            key = { kartabl[it].kartablId },
                            contentType = { null }
                        ) { index ->
                            KartablListItemContent(kartabl, onClickMoreItem, onItemClick)(this, index)
                        }
                    }

                    else -> {
                        // fillParentMaxSize sizes the empty state to the list's viewport, so its
                        // content is centered in the visible area and then pushed down by the top
                        // padding.
                        item { EmptyKartabl(modifier = Modifier.fillParentMaxSize().padding(top = 100.dp)) }
                    }
                }
            }
        }
        // Declared after the Column inside the Box, so it draws over the list and is pinned to the
        // bottom. Its label and icon are fixed rather than taken from string resources.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(32.dp)
                .height(48.dp),
            text = "ثبت درخواست جدید",
            icon = {
                Image(painter = painterResource(ResourcesR.drawable.kartabl_new), contentDescription = null)
            },
            onClick = onNewKartablClick
        )

        // Drawn last so it appears above both the list and the button. It shares pullRefreshState
        // with the list modifier, and copy(1f) forces a fully opaque container whatever alpha the
        // palette color has.
        PullToRefreshDefaults.Indicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState,
            isRefreshing = isRefreshing,
            containerColor = AppTheme.palette.background3.copy(1f),
            color = AppTheme.palette.primary
        )
    }

    // Lives outside the Box, and its visibility depends only on isShowMoreSheet. Closing it by
    // gesture or scrim calls hideMoreSheet, just like the history and detail actions.
    Sheet(
        onClose = hideMoreSheet,
        showSheet = isShowMoreSheet
    ) {
        // Builds the three menu entries in display order: share, history, details.
        val items = listOf(
            MoreSheetMenuItem(
                action = MoreBottomSheetMenuAction.SHARE,
                title = stringResource(R.string.share_kartabl_id),
                icon = ResourcesR.drawable.ic_copy
            ),
            MoreSheetMenuItem(
                action = MoreBottomSheetMenuAction.HISTORY,
                title = stringResource(R.string.tracking_kartabl_status),
                icon = ResourcesR.drawable.kartabl_status
            ),
            MoreSheetMenuItem(
                action = MoreBottomSheetMenuAction.DETAILS,
                title = stringResource(R.string.kartabl_details),
                icon = ResourcesR.drawable.ic_more_solid
            )
        )
        ItemMoreSheet(
            items = items,
            onItemClick = { action ->
                when (action) {
                    // Hides the sheet first, then opens the detail view for selectedKartabl as
                    // read in the current composition. A null or blank selection is ignored by the
                    // stateful screen.
                    MoreBottomSheetMenuAction.DETAILS -> {
                        hideMoreSheet()
                        onClickKartablDetail(selectedKartabl)
                    }

                    // Share leaves the sheet open. With no selection it shares the literal "---",
                    // and the title is read through the captured context because this code runs
                    // outside composition.
                    MoreBottomSheetMenuAction.SHARE -> {
                        shareText(
                            context = context,
                            text = selectedKartabl?.kartablId ?: "---",
                            title = context.getString(R.string.share_kartabl_id)
                        )
                    }

                    // Hides the sheet, then requests the timeline for the selected id. A null id
                    // passes through and is dropped by the stateful screen.
                    MoreBottomSheetMenuAction.HISTORY -> {
                        hideMoreSheet()
                        onClickKartablHistory(selectedKartabl?.kartablId)
                    }

                    else -> Unit
                }
            }
        )

    }
}

/**
 * Preview of a filled list on a large canvas. No filter states are passed, so only the status
 * chips and items show.
 */
@Composable
@Preview(name = "default", device = "spec:width=800dp,height=1200dp,isRound=false", showBackground = true, showSystemUi = true)
private fun KartablListScreenStateLessPreview() {
    HamrahPlusTheme {
        KartablListScreenStateLess(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.palette.background2),
            kartabl = (1..10).map {
                KartablSearchItem(
                    kartablId = "KARTABL-$it",
                    amount = 1_000_000.0 * it,
                    sourceDeposit = "0101234567001",
                    description = "$it سرویس مخابراتی",
                    referenceId = "REF-$it",
                    serviceName = "NORMAL_TRANSFER",
                    status = KartablStatus.WAITING_OR_CREATED,
                    creationDate = "1403/01/${it + 10}",
                    expirationDate = null,
                    lastStatusChangeDate = null,
                    failureCode = null,
                    failureReason = null,
                    viewed = false
                )
            },
        )
    }
}

/**
 * The empty preview relies on isLoading defaulting to false, so the empty branch is drawn instead
 * of the spinner.
 */
@Composable
@Preview(name = "default", device = "spec:width=800dp,height=1200dp,isRound=false", showBackground = true, showSystemUi = true)
private fun KartablListEmptyPreview() {
    HamrahPlusTheme {
        KartablListScreenStateLess(
            modifier = Modifier
                .fillMaxSize(),
            kartabl = emptyList(),
        )
    }
}

/**
 * Shown centered inside whatever size the caller gives it. In the list, that size is the list
 * viewport minus the top padding.
 */
@Composable
fun EmptyKartabl(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so a null contentDescription makes screen readers skip it
            // and read only the message below.
            Image(painter = painterResource(ResourcesR.drawable.kartabl_empty), contentDescription = null)
            Regular11(text = "در حال حاضر موردی وجود ندارد", color = AppTheme.palette.tertiary4)
        }

    }
}
