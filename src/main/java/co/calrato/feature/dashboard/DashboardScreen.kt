/*
 * Builds the dashboard from DashboardViewModel state. It shows a deposits pager, then popular
 * services, recent statements and contacts, which animate in once they have data, plus sheets for
 * connected cards, statement detail and choosing favorite services. DashboardScreen collects the
 * view model's flows, wires user actions to view model methods and overlays the first-login
 * dialog. DashboardScreenContent never touches the view model and keeps only UI-local state, such
 * as the selected deposit and the section visibility flags. Sheets open from boolean flags in the
 * state and report closing through hide callbacks.
 */
package co.calrato.feature.dashboard

import kotlinx.serialization.Serializable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.core.network.TokenManager
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.feature.dashboard.model.DepositPagerItem
import co.calrato.feature.dashboard.widget.ContactList
import co.calrato.feature.dashboard.widget.DepositsPager
import co.calrato.feature.dashboard.widget.PopularServices
import co.calrato.hamrahplus.designsystem.components.dialog.DsDialog
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactions
import co.calrato.hamrahplus.designsystem.model.ServiceItemUi
import co.calrato.hamrahplus.designsystem.sheet.CardsSheet
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.TransactionDetailSheet
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Serializable singleton with no fields that shares its name with the composable below.
 */
@Serializable
object DashboardScreen

@Composable
fun DashboardScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onTransferMoneyClick: (depositNumber: String) -> Unit = {},
    onStatementClick: (accountNumber: String) -> Unit = {},
    onContactClick: (accountNumber: String, accountId: Long) -> Unit = { _, _ -> },
    onClickAllContact: () -> Unit = {},
    onclickService: (item: DomainServiceItemProvider) -> Unit = {},
    onStartForcedChangeFlow: () -> Unit = {}
) {
    // Hilt scopes the view model to the current ViewModelStoreOwner, so recompositions reuse the
    // same instance and its flows.
    val viewModel: DashboardViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val depositItems by viewModel.depositsState.collectAsStateWithLifecycle()
    val allServicesItems by viewModel.serviceItems.collectAsStateWithLifecycle()
    val favoriteServicesItems by viewModel.popularServices.collectAsStateWithLifecycle()

    // Runs when the first-login flag changes, including once at first composition, and calls
    // showFirstLoginDialog only when the flag is true.
    LaunchedEffect(uiState.isVisibleFirstLoginDialog) {
        if (uiState.isVisibleFirstLoginDialog) viewModel.showFirstLoginDialog()
    }

    // For a cards click, updateConnectedCards is called with the deposit number before
    // showCardsSheet. The cards request for that deposit is therefore issued before the sheet is
    // asked to open.
    DashboardScreenContent(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        uiState = uiState,
        depositPagerItems = depositItems,
        onTransferMoneyClick = onTransferMoneyClick,
        onStatementClick = onStatementClick,
        onContactClick = onContactClick,
        onClickAllContact = onClickAllContact,
        onclickService = onclickService,
        onRefreshBalance = viewModel::refreshDepositBalance,
        onChangeDepositItem = viewModel::onChangeDepositItem,
        onConnectedCardsClick = { depositNumber ->
            viewModel.updateConnectedCards(depositNumber)
            viewModel.showCardsSheet()
        },
        serviceItems = allServicesItems,
        popularServiceItems = favoriteServicesItems,
        onShowAllServices = viewModel::showAllServicesSheet,
        onHideAllServices = viewModel::hideAllServicesSheet,
        onShowStatementDetail = viewModel::showStatementDetailSheet,
        onHideStatementDetail = viewModel::hideStatementDetailSheet,
        onHideCardsSheet = viewModel::hideCardsSheet,
        onToggleFavoriteService = { provider, checked ->
            viewModel.toggleFavoriteService(provider, checked)
        }
    )

    // Same key as the effect above: whenever the first-login dialog is visible, TokenManager is
    // told a password change should follow the username change.
    LaunchedEffect(uiState.isVisibleFirstLoginDialog) {
        if (uiState.isVisibleFirstLoginDialog) {
            TokenManager.setShouldChangePasswordAfterUsernameChange(true)
        }
    }

    // Render ForceChange dialog over dashboard when requested
    Box(modifier = Modifier.fillMaxSize()) {
        // Placed in a full-size Box after the dashboard content. Dismissing the dialog and
        // pressing its button both clear the flag and start the forced change flow, so it cannot
        // be closed without starting that flow.
        DsDialog(
            show = uiState.isVisibleFirstLoginDialog,
            onDismissRequest = {
                viewModel.dismissFirstLoginDialog()
                onStartForcedChangeFlow()
            }
        ) {
            ForceChangeUserCredentialsDialog(
                onClick = {
                    viewModel.dismissFirstLoginDialog()
                    onStartForcedChangeFlow()
                }
            )
        }
    }
}

/**
 * Renders the dashboard purely from its parameters plus a few remembered UI flags, so it can be
 * driven without a view model; every action is reported through a callback.
 */
@Composable
fun DashboardScreenContent(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    uiState: DashboardUiState,
    depositPagerItems: List<DepositPagerItem>,
    serviceItems: List<ServiceItemUi>,
    popularServiceItems: List<ServiceItemUi>,
    onTransferMoneyClick: (depositNumber: String) -> Unit = {},
    onStatementClick: (accountNumber: String) -> Unit = {},
    onContactClick: (accountNumber: String, accountId: Long) -> Unit = { _, _ -> },
    onClickAllContact: () -> Unit = {},
    onclickService: (item: DomainServiceItemProvider) -> Unit = {},
    onRefreshBalance: (depositNumber: String) -> Unit = {},
    onChangeDepositItem: (item: DepositPagerItem) -> Unit = {},
    onConnectedCardsClick: (depositNumber: String) -> Unit = {},
    onShowAllServices: () -> Unit = {},
    onHideAllServices: () -> Unit = {},
    onShowStatementDetail: (statement: RecentTransactionModel) -> Unit = {},
    onHideStatementDetail: () -> Unit = {},
    onHideCardsSheet: () -> Unit = {},
    onToggleFavoriteService: (domainItem: DomainServiceItemProvider, checked: Boolean) -> Unit = { _, _ -> }
) {
    // Deposit currently shown in the pager; null until the first non-empty list arrives, and used
    // for the statements header text.
    var currentDepositPagerItem by remember {
        mutableStateOf<DepositPagerItem?>(null)
    }

    // Starts false and is set true by the effect once the first composition is applied, so the
    // pager first receives an empty list and gets the deposits on the next composition.
    var showDelayedDepositCards by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        showDelayedDepositCards = true
    }

    // Visibility flags start false and are set by effects after composition. AnimatedVisibility
    // therefore sees a false-to-true change and plays the enter animation even when data is
    // present on the first frame. Each effect is keyed on the boolean, so it reruns only when
    // emptiness flips.
    var showPopularServices by remember { mutableStateOf(false) }
    LaunchedEffect(popularServiceItems.isNotEmpty()) {
        showPopularServices = popularServiceItems.isNotEmpty()
    }
    var showStatements by remember { mutableStateOf(false) }
    // Statements show when there is at least one statement or the state marks the section visible;
    // for example, an empty list with isVisibleStatementsSection true still shows it.
    LaunchedEffect(uiState.lastFiveStatements.isNotEmpty() || uiState.isVisibleStatementsSection) {
        showStatements = uiState.lastFiveStatements.isNotEmpty() || uiState.isVisibleStatementsSection
    }
    var showContacts by remember { mutableStateOf(false) }
    LaunchedEffect(uiState.contacts.isNotEmpty()) {
        showContacts = uiState.contacts.isNotEmpty()
    }

    // Selects the first deposit once: when a non-empty list arrives and nothing is selected, that
    // deposit becomes current and the view model is told. Later list updates keep the user's
    // choice; for example, [A, B] selects A, and a refreshed [A, B] after swiping to B leaves B
    // selected.
    LaunchedEffect(depositPagerItems) {
        if (depositPagerItems.isNotEmpty() && currentDepositPagerItem == null) {
            depositPagerItems.first().also {
                currentDepositPagerItem = it
                onChangeDepositItem(it)
            }
        }
    }


    val cardsModalBottomSheetState = rememberModalBottomSheetState()
    // The sheet state is only shown here, when the flag turns true; closing is reported through
    // onHideCardsSheet, and CardsSheet also receives the flag.
    LaunchedEffect(uiState.isVisibleCardsSheet) {
        if (uiState.isVisibleCardsSheet) {
            cardsModalBottomSheetState.show()
        }
    }


    val statementDetailModalBottomSheetState = rememberModalBottomSheetState()
    // Same pattern as the cards sheet, for the statement chosen through onShowStatementDetail.
    LaunchedEffect(uiState.isVisibleStatementDetailSheet) {
        if (uiState.isVisibleStatementDetailSheet) {
            statementDetailModalBottomSheetState.show()
        }
    }



    val scrollableState = rememberScrollState()
    // Top content padding is applied to the outer Box, and clipToBounds keeps scrolled content
    // from drawing into that padded area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = contentPaddingValues.calculateTopPadding())
            .clipToBounds()
    ) {
        // Bottom padding sits inside the scroll, so the last section can scroll clear of the
        // bottom inset: with an 80dp inset the column ends 96dp below its last item. Sections are
        // spaced 12dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollableState)
                .padding(bottom = 16.dp + contentPaddingValues.calculateBottomPadding(), top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Shared enter transition: a 300ms fade combined with a 400ms slide from a sixth of
            // the section's height below its place; for example, a 120px section starts 20px
            // lower.
            val animationSpec = tween<Float>(durationMillis = 300)
            val enter = fadeIn(animationSpec = animationSpec) +
                    slideInVertically(animationSpec = tween(400)) { it / 6 }
            // Pager height is fixed at 230dp; each swipe updates both the local selection and the
            // view model.
            DepositsPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(230.dp),
                accounts = if (showDelayedDepositCards) depositPagerItems else emptyList(),
                onRefresh = onRefreshBalance,
                onTransferMoneyClick = onTransferMoneyClick,
                onStatementClick = onStatementClick,
                onDepositItemChanged = { item ->
                    currentDepositPagerItem = item
                    onChangeDepositItem(item)
                },
                onConnectedCardsClick = onConnectedCardsClick
            )
            AnimatedVisibility(
                visible = showPopularServices,
                enter = enter
            ) {
                PopularServices(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    services = popularServiceItems,
                    onclickService = onclickService,
                    onClickAllService = onShowAllServices
                )
            }
            AnimatedVisibility(
                visible = showStatements,
                enter = enter
            ) {
                RecentTransactions(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    transactions = uiState.lastFiveStatements,
                    leftText = currentDepositPagerItem?.let {
                        // Header text is the deposit's title resource formatted with its deposit
                        // number; with no selected deposit the text is empty.
                        stringResource(
                            it.accountTitleResId,
                            it.depositNumber
                        )
                    }
                        ?: "",
                    onClickDetail = onShowStatementDetail
                )
            }
            AnimatedVisibility(
                visible = showContacts,
                enter = enter
            ) {
                ContactList(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    onContactClick = onContactClick,
                    contacts = uiState.contacts,
                    onClickAllContact = onClickAllContact,
                )
            }
        }
        CardsSheet(
            modifier = Modifier.fillMaxWidth(),
            sheetState = cardsModalBottomSheetState,
            cards = uiState.connectedCards,
            isVisible = uiState.isVisibleCardsSheet,
            onDismissed = onHideCardsSheet,
            isLoading = uiState.isLoadingConnectedCards
        )
        // Receives the selected statement from the state, which is null until one is chosen.
        TransactionDetailSheet(
            modifier = Modifier.fillMaxWidth(),
            sheetState = statementDetailModalBottomSheetState,
            transactionModel = uiState.selectedStatement,
            isVisible = uiState.isVisibleStatementDetailSheet,
            onDismissed = onHideStatementDetail
        )
        Sheet(
            showSheet = uiState.isVisibleAllServiceSheet,
            onClose = onHideAllServices
        ) {
            // Each toggled UI item is mapped to its domain provider before onToggleFavoriteService
            // is called.
            SelectPopularServiceSheet(
                modifier = Modifier.padding(bottom = contentPaddingValues.calculateBottomPadding()),
                services = serviceItems,
                onClickService = { item, checked ->
                    onToggleFavoriteService(item.provider, checked)
                }
            )
        }
    }
}

@DevicePreviews
@Composable
private fun DashboardScreenPreview() {
    HamrahPlusTheme {

    }
}
