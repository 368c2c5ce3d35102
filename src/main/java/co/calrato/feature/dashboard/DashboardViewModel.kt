/*
 * Backs the dashboard screen by turning several streams and one-shot loads into state for the UI.
 * Deposits and services arrive as flows, are mapped to UI models and are held as StateFlows.
 * Contacts, statements and connected cards are written into one DashboardUiState through
 * copy-on-update. Statement and card loads each keep their own Job, so a newer request cancels an
 * older one and only the latest selection reaches the state. Sheet and dialog visibility are plain
 * flags that the UI flips through show and hide methods.
 */
package co.calrato.feature.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.TokenManager
import co.calrato.deposits.usecase.card.GetCardsByDepositNumber
import co.calrato.deposits.usecase.deposit.GetTopFiveDepositsUseCase
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase
import co.calrato.deposits.usecase.history.GetLastFiveDepositStatements
import co.calrato.domain.contact.uscase.GetAllContactUseCase
import co.calrato.domain.model.card.BasicCardModel
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.TogglePopularResult
import co.calrato.domain.services.usecase.ObserveServicesUseCase
import co.calrato.domain.services.usecase.TogglePopularServiceUseCase
import co.calrato.feature.dashboard.model.DepositPagerItem
import co.calrato.feature.dashboard.model.asStringResID
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.model.ServiceItemUi
import co.calrato.hamrahplus.designsystem.model.mapper.ServiceItemUiMapper
import co.calrato.hamrahplus.designsystem.sheet.CardUiModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The deposit and service use cases are only used to build the property flows, so they are not
 * kept as fields.
 */
class DashboardViewModel @Inject constructor(
    getDashboardDepositsUseCase: GetTopFiveDepositsUseCase,
    private val refreshDepositBalanceUseCase: RefreshDepositBalanceUseCase,
    private val getLastStatementsUseCase: GetLastFiveDepositStatements,
    private val gerCardsByDepositNumber: GetCardsByDepositNumber,
    private val getContactsUseCase: GetAllContactUseCase,
    observeServicesUseCase: ObserveServicesUseCase,
    private val togglePopularServiceUseCase: TogglePopularServiceUseCase,
) : ViewModel() {

    /**
     * Single mutable source for screen state; every writer goes through update, which applies each
     * copy atomically so concurrent coroutines do not drop each other's fields.
     */
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()
    /**
     * Kept so that updateConnectedCards can cancel a running card load before starting another.
     */
    private var loadingCardsJob: Job? = null
    /**
     * Same role for onChangeDepositItem; null until the first deposit is selected.
     */
    private var loadingStatementsJob: Job? = null

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a quick resubscription reuses it instead of restarting it; emptyList is exposed
     * until the first emission.
     */
    val depositsState: StateFlow<List<DepositPagerItem>> = getDashboardDepositsUseCase()
        .map { list ->
            list.map {
                DepositPagerItem(
                    depositNumber = it.depositNumber,
                    balance = it.balance.toString(),
                    accountTitleResId = it.depositType.asStringResID(),
                    iban = it.iban,
                    isFavorite = it.isFavorite
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList()
        )

    /**
     * Lazily starts collecting on the first subscriber and keeps collecting for the life of
     * viewModelScope.
     */
    val serviceItems: StateFlow<List<ServiceItemUi>> = observeServicesUseCase()
        .map { domainList -> domainList.map { ServiceItemUiMapper.toUi(it) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Calls observeServicesUseCase a second time, so this is a separate upstream collection from
     * serviceItems, filtered to entries flagged isPopular before mapping.
     */
    val popularServices: StateFlow<List<ServiceItemUi>> = observeServicesUseCase()
        .map { domainList ->
            domainList.filter { it.isPopular }
                .map { ServiceItemUiMapper.toUi(it) }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Runs once per ViewModel instance: contacts start streaming and any pending login action is
     * checked.
     */
    init {
        getContacts()
        showPendingLoginActionDialog()
    }

    private fun showPendingLoginActionDialog() {
        // The login action type is cleared in both branches, so the pending value is consumed
        // whether or not it asks for the first-login dialog.
        if (TokenManager.loginActionType == "FORCE_CHANGE_USER_DETAILS") {
            TokenManager.clearLoginActionType()
            _uiState.update {
                it.copy(isVisibleFirstLoginDialog = true)
            }
        } else {
            TokenManager.clearLoginActionType()
        }
    }


    fun toggleFavoriteService(provider: DomainServiceItemProvider, isPopular: Boolean) {
        viewModelScope.launch {
            // The use case decides whether the toggle is allowed; only the two limit results give
            // feedback here, and every other result is silent.
            val result = togglePopularServiceUseCase(provider, isPopular)
            when (result) {
                // Shows an error snackbar when adding would go past the maximum number of popular
                // items.
                TogglePopularResult.MaxLimitReached -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("فقط می توانید ۴ آیتم اضافه بکنید"),
                        SnackType.ERROR
                    )
                }

                // Shows an error snackbar when removing would drop below the minimum number of
                // popular items.
                TogglePopularResult.MinLimitReached -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("نمی توانید کمتر از ۲ آیتم داشته باشید"),
                        SnackType.ERROR
                    )
                }

                else -> {}
            }
        }
    }

    fun refreshDepositBalance(depositNumber: String) {
        viewModelScope.launch {
            // The use case's result is not read; nothing in this method writes state.
            refreshDepositBalanceUseCase(depositNumber)
        }
    }

    fun showFirstLoginDialog() {
        _uiState.update { it.copy(isVisibleFirstLoginDialog = true) }
    }

    fun dismissFirstLoginDialog() {
        _uiState.update { it.copy(isVisibleFirstLoginDialog = false) }
    }

    fun onChangeDepositItem(
        item: DepositPagerItem
    ) {
        // Cancelling first means fast swipes across the pager leave only the last deposit's
        // request running, so an older, slower response cannot overwrite newer statements.
        loadingStatementsJob?.cancel()
        loadingStatementsJob = viewModelScope.launch {
            when (val response =
                getLastStatementsUseCase.invoke(item.depositNumber)) {
                is DataResponse.Error -> {}
                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            isVisibleStatementsSection = true,
                            lastFiveStatements = response.data.map { transaction ->
                                RecentTransactionModel(
                                    isDeposit = transaction.isDeposit,
                                    amount = transaction.amount.toLong().toString(),
                                    date = transaction.date,
                                    statementId = transaction.id,
                                    serial = transaction.serial,
                                    balance = transaction.balance,
                                    reference = transaction.reference,
                                    description = transaction.description,
                                    payId = transaction.payId ?: ""
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    fun getContacts() {
        viewModelScope.launch {
            // collect suspends for as long as the contacts flow stays open, rewriting contacts on
            // each emission.
            getContactsUseCase().collect { contacts ->
                _uiState.update {
                    it.copy(contacts = contacts)
                }
            }
        }
    }

    // Card numbers are shown in groups of four digits separated by dashes
    private fun asUiModel(cards: List<BasicCardModel>): List<CardUiModel> =
        cards.map { m ->
            CardUiModel(
                id = m.cardId.toString(),
                cardNumber = m.cardNumber.chunked(4).joinToString("-")
            )
        }

    /**
     * The sheet flags only toggle visibility; the cards themselves are loaded by
     * updateConnectedCards.
     */
    fun showCardsSheet() {
        _uiState.update {
            it.copy(isVisibleCardsSheet = true)
        }
    }

    fun hideCardsSheet() {
        _uiState.update {
            it.copy(isVisibleCardsSheet = false)
        }
    }

    fun showAllServicesSheet() {
        _uiState.update {
            it.copy(isVisibleAllServiceSheet = true)
        }
    }

    fun hideAllServicesSheet() {
        _uiState.update {
            it.copy(isVisibleAllServiceSheet = false)
        }
    }

    /**
     * The flag and the selected statement are set in one update, so the sheet never opens without
     * content.
     */
    fun showStatementDetailSheet(statement: RecentTransactionModel) {
        _uiState.update {
            it.copy(
                isVisibleStatementDetailSheet = true,
                selectedStatement = statement
            )
        }
    }

    /**
     * Clearing selectedStatement on hide means that reopening always needs a fresh statement.
     */
    fun hideStatementDetailSheet() {
        _uiState.update {
            it.copy(
                isVisibleStatementDetailSheet = false,
                selectedStatement = null
            )
        }
    }

    /**
     * If a job is cancelled, isLoadingConnectedCards stays true until the job that replaced it
     * finishes and clears it.
     */
    fun updateConnectedCards(depositNumber: String) {
        // Cancel the previous one if still running
        loadingCardsJob?.cancel()

        // Mark the cards as loading immediately
        _uiState.update { state ->
            state.copy(
                isLoadingConnectedCards = true
            )
        }

        loadingCardsJob = viewModelScope.launch {
            // Only cards whose status is OK are kept; of three cards with one not OK, two reach
            // the sheet, and asUiModel turns a number like 1234567812345678 into
            // 1234-5678-1234-5678.
            val cards = gerCardsByDepositNumber(depositNumber)
                .filter { it.cardStatusModel == CardStatusModel.OK }

            // Cards and the loading flag change in one update, so the UI never sees the flag
            // cleared next to stale cards.
            _uiState.update { state ->
                state.copy(
                    connectedCards = asUiModel(cards),
                    isLoadingConnectedCards = false
                )
            }
        }

    }

}
