/*
 * Shows a tabbed, pull-to-refreshable list of either cards or deposits, driven by flows collected
 * from CardDepositViewModel. Which bottom sheets and dialogs appear is decided by flags in
 * uiState. User actions on items, sheets and the dialog are forwarded to the view model. Actions
 * that leave the screen, such as transfer, statement, bill payment and first PIN change, go out
 * through the callback parameters. The file also declares the serializable route object that
 * shares the screen's name, and a small status badge.
 */
package co.calrato.deposits

import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.dialog.BlockCardDialog
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.hamrahplus.designsystem.components.tabs.AppTabBar
import co.calrato.hamrahplus.designsystem.components.text.Regular9
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlinx.coroutines.launch

/**
 * Type-safe navigation route. Type arguments such as composable<CardDepositScreen> refer to this
 * object. A call like CardDepositScreen(modifier = ...) resolves to the composable function below,
 * because the object cannot be invoked.
 */
@Serializable
data object CardDepositScreen

@Composable
public fun CardDepositScreen(
    modifier: Modifier = Modifier,
    initialSection: Section = Section.Cards,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onTransferMoneyClick: (String) -> Unit = {},
    onBillPaymentClick: () -> Unit = {},
    onStatementClick: (String, Boolean) -> Unit = { _, _ -> },
    onFirstPinChangeClick: (String?) -> Unit = {}
) {
    val viewModel: CardDepositViewModel = hiltViewModel()

    val pullToRefreshState = rememberPullToRefreshState()

    // The State holder is kept alongside the delegated value because runServiceSheetAction
    // receives the holder itself rather than a snapshot of the state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    val cards by viewModel.cardsState.collectAsStateWithLifecycle()
    val deposits by viewModel.depositsState.collectAsStateWithLifecycle()

    // rememberSaveable keeps the selected tab across configuration changes. initialSection is only
    // read on the first composition, so later changes to the argument do not switch tabs.
    var section: Section by rememberSaveable {
        mutableStateOf(initialSection)
    }

    val cardServiceTypeBottomSheetState = rememberModalBottomSheetState()
    val cardMoreBottomSheetState = rememberModalBottomSheetState()
    val depositMoreBottomSheetState = rememberModalBottomSheetState()

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // Each change of the flag restarts this effect and cancels any show or hide animation still
    // running. On first composition the flag is normally false, so hide() runs on a sheet that is
    // already hidden.
    LaunchedEffect(state.isVisibleServicesSheet) {
        if (state.isVisibleServicesSheet) {
            cardServiceTypeBottomSheetState.show()
        } else {
            cardServiceTypeBottomSheetState.hide()
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The top inset is applied as outer padding, while the bottom inset is added to
        // contentPadding. This lets list content scroll into the bottom padding area.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = contentPaddingValues.calculateTopPadding())
                .pullToRefresh(
                    isRefreshing = state.isRefreshing,
                    state = pullToRefreshState,
                    onRefresh = if (section == Section.Cards) { // On Card Tab
                        viewModel::refreshCards
                    } else { // On Deposit Tab
                        viewModel::refreshDeposits
                    },
                ),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp, top = 16.dp,
                bottom = contentPaddingValues.calculateBottomPadding() + 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tab bar is the first lazy item, so it scrolls away with the list. Selecting a
            // tab rewrites section, which recomposes into the other branch below.
            item {
                AppTabBar(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(36.dp),
                    items = Section.entries,
                    selectedItem = section,
                    onItemSelected = { section = it },
                )
            }

            if (section == Section.Cards) {
                // The card number is the lazy key. Keys must be unique, so two cards with the same
                // number would make LazyColumn throw.
                items(
                    cards,
                    key = { it.number },
                ) { card ->
                    CardItem(
                        modifier = Modifier.fillMaxWidth().height(110.dp),
                        cardModel = card,
                        onClickServices = remember(viewModel) { CardNumberSelectedHandler(viewModel) },
                        onRefreshBalance = viewModel::refreshCardBalance,
                        onClickMore = viewModel::showCardSheet,
                    )
                }
            } else {
                // Deposits are laid out by index with the deposit number as key.
                // CardDepositScreenItemContent returns a function that is invoked at once with the
                // item scope and the index.
                items(
                    deposits.size,
                    key = { deposits[it].number },
                ) { index ->
                    CardDepositScreenItemContent(deposits, viewModel)(this, index)
                }
            }
        } //LazyColumn

        // The indicator is a sibling of the list inside the Box rather than part of it. It is
        // pushed down by the top inset so it appears under the top area. The alpha of 1f makes its
        // container opaque.
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = state.isRefreshing,
            modifier = Modifier
                .padding(top = contentPaddingValues.calculateTopPadding())
                .align(Alignment.TopCenter),
            containerColor = AppTheme.palette.background3.copy(alpha = 1f),
            color = AppTheme.palette.primary,
        )

        CardDepositServicesSheet(
            sheetState = cardServiceTypeBottomSheetState,
            isVisible = state.isVisibleServicesSheet,
            servicesSheetItems = state.servicesSheetItems,
            onSelectItem = { item ->
                coroutineScope.launch {
                    // Runs in the screen's coroutine scope, which is cancelled when the screen
                    // leaves composition, so an unfinished sheet action stops with it.
                    runServiceSheetAction(
                        cardServiceTypeBottomSheetState,
                        viewModel,
                        item,
                        onTransferMoneyClick,
                        onStatementClick,
                        onBillPaymentClick,
                        uiState,
                    )
                }
            },
            onDismissed = viewModel::hideSheet,
        )

        // The lambdas read state when they run, not when they are created, so they act on
        // whichever card is selected at click time. With no selected card, the PIN status defaults
        // to false and the number to an empty string. The first-PIN-change action closes the sheet
        // before handing the number, possibly null, to the caller.
        CardMoreSheet(
            sheetState = cardMoreBottomSheetState,
            cardModel = state.selectedCard,
            isVisible = state.isVisibleCardDetailSheet,
            onDismissed = viewModel::hideCardSheet,
            onFavoriteChanged = { number, checked -> viewModel.toggleCardFavorite(number, checked) },
            onBlockCard = viewModel::showBlockingCardDialog,
            onChangeDynamicPasswordStatus = {
                viewModel.changeDynamicPasswordStatus(
                    state.selectedCard?.staticPinActivated ?: false,
                    it,
                    state.selectedCard?.number ?: "",
                    context,
                )
            },
            context = context,
            changingPinState = state.changingPinState,
            onFirstPinChangeClick = {
                viewModel.hideCardSheet()
                onFirstPinChangeClick(state.selectedCard?.number)
            },
        )

        DepositMoreSheet(
            sheetState = depositMoreBottomSheetState,
            depositModel = state.selectedDeposit,
            isVisible = state.isVisibleDepositDetailSheet,
            onDismissed = viewModel::hideDepositSheet,
            onFavoriteChanged = { number, checked -> viewModel.toggleDepositFavorite(number, checked) },
            context = context,
        )

        // The selected card number is shown in groups of four. For example, 1234567812345678
        // becomes "1234  -  5678  -  1234  -  5678". A length that is not a multiple of four
        // leaves a shorter last group, and no selected card shows an empty string.
        if (state.showBlockingCardDialog) {
            BlockCardDialog(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(40.dp))
                    .background(AppTheme.palette.background2)
                    .padding(22.dp),
                onDismissRequest = viewModel::hideBlockingCardDialog,
                onAccept = viewModel::blockCard,
                cardNumber = state
                    .selectedCard
                    ?.number
                    ?.chunked(4)
                    ?.joinToString(separator = "  -  ") ?: "",
                blockingCardLoading = state.blockingCardLoading,
            )
        }
    }
}

@Composable
public fun CardStatusBadge(
    modifier: Modifier = Modifier,
    cardStatus: CardStatusModel
) {

    // A pill-shaped badge that uses the status color at 20% alpha for the background and the full
    // color for the label.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = cardStatus.asColor().copy(alpha = 0.2f)
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Regular9(
                text = stringResource(id = cardStatus.asStringRes()),
                color = cardStatus.asColor()
            )
        }
    }
}

@AppPreviewGroup
@Composable
private fun CardDepositScreenPreview() {
    // Renders the screen with all default arguments inside the app theme.
    HamrahPlusTheme {
        CardDepositScreen()
    }
}
