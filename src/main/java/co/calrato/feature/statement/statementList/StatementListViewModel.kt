/*
 * A ViewModel for a statement screen that offers cards or deposit accounts as sources, follows the
 * chosen source's balance, shows or hides several bottom sheets and downloads a statement file.
 * The navigation route read from SavedStateHandle chooses card or account mode, sets the first
 * filter and fills the source text field, and init then starts following that source's balance.
 * Screen state lives in one MutableStateFlow that changes only through copy calls. Downloaded
 * files go out one at a time through a conflated channel, exposed as effect. The deposits flow
 * merges cards, deposits and profile into two lists of sheet entries.
 */
package co.calrato.feature.statement.statementList

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.core.persiandate.PersianDate
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.deposit.DownloadStatementUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.statement.DownloadStatementRequest
import co.calrato.domain.model.statement.ExportType
import co.calrato.domain.model.statement.SearchModel
import co.calrato.domain.model.statement.StatementAction
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.feature.statement.StatementGraph
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StatementListViewModel @Inject constructor(
    getAllCardsUseCase: GetAllCardsUseCase,
    getAllDepositsUseCase: GetAllDepositsUseCase,
    getProfileInfoUseCase: GetProfileInfoUseCase,
    private val refreshDepositBalanceUseCase: RefreshDepositBalanceUseCase,
    private val depositByNumberUseCase: GetDepositByNumberUseCase,
    val savedStateHandle: SavedStateHandle,
    private val downloadStatementUseCase: DownloadStatementUseCase
) : ViewModel() {

    /**
     * Holds the running balance collection so that choosing a new deposit cancels the old one
     * first, and two collectors never write balance at once.
     */
    private var collectDepositJob : Job ?= null

    /**
     * toRoute decodes the navigation arguments, so the handle must carry StatementGraph arguments
     * when the ViewModel is built.
     */
    private val statementRoute: StatementGraph = savedStateHandle.toRoute()

    private val _uiState: MutableStateFlow<StatementListState> =
        MutableStateFlow(StatementListState())

    /**
     * CONFLATED keeps only the newest file not yet taken: if two downloads finish before the UI
     * collects, only the second reaches it. Through receiveAsFlow, each file goes to a single
     * collector.
     */
    private val fileDownloadEvent = Channel<File>(Channel.CONFLATED)

    @OptIn(ExperimentalFoundationApi::class)
    val sourceTextFieldState = TextFieldState(statementRoute.sourceNumber ?:"")

    fun isCard() = statementRoute.isCard

    val availableFilters = if (statementRoute.isCard) listOf(
        DepositFilter.Card
    ) else listOf(DepositFilter.Account)

    /**
     * The first list holds cards with status OK and formatted card numbers. The second holds
     * deposits that are OPEN or POSITIVE_BLOCK, with an empty cardNumber, which setSourceAccount
     * uses to fall back to depositNumber. combine emits only after all three flows have emitted,
     * so until then subscribers see the empty pair. Lazily starts on the first subscriber and then
     * keeps running in viewModelScope.
     */
    val deposits: StateFlow<Pair<List<DepositSheetModel>, List<DepositSheetModel>>> = combine(
        getAllCardsUseCase.invoke(),
        getAllDepositsUseCase.invoke(),
        getProfileInfoUseCase.invoke(),
    ) { cards, deposits, profile ->
        cards
            .filter { it.cardStatusModel == CardStatusModel.OK }
            .map { card ->
                DepositSheetModel(
                    id = card.cardId,
                    cardNumber = card.cardNumber.asCardFormat(),
                    depositNumber = card.depositNumber,
                    name = "${profile.firstName} ${profile.lastName}",
                    isFavorite = card.isFavorite,
                    expireDate = card.expireDate
                )
            } to deposits.filter { deposit ->
            deposit.depositStatus == DepositStatus.OPEN ||
                    deposit.depositStatus == DepositStatus.POSITIVE_BLOCK
        }.map { deposit ->
            DepositSheetModel(
                id = deposit.depositId,
                cardNumber = "",
                depositNumber = deposit.depositNumber,
                name = "${profile.firstName} ${profile.lastName}",
                isFavorite = deposit.isFavorite,
                expireDate = deposit.expireDate
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptyList<DepositSheetModel>() to emptyList()
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so statementRoute
     * and _uiState must be declared above this block.
     */
    init {
        if (statementRoute.isCard) {
            setFilter(DepositFilter.Card)
        } else {
            setFilter(DepositFilter.Account)
        }
        // The route may carry no source number; then no balance collection starts until
        // collectSelectedDeposit is called.
        statementRoute.sourceNumber?.let(this::collectSelectedDeposit)
    }

    val uiState: StateFlow<StatementListState> get() = _uiState.asStateFlow()

    val effect: Flow<File> get() = fileDownloadEvent.receiveAsFlow()

    /**
     * Example: a card entry shows its formatted card number, while a deposit entry with an empty
     * cardNumber shows its depositNumber. The balance refresh always uses depositNumber, even for
     * cards.
     */
    fun setSourceAccount(sourceDeposit: DepositSheetModel) {
        refreshSelectedSourceBalance(sourceDeposit.depositNumber)
        sourceTextFieldState.clearText()
        sourceTextFieldState.edit {
            append(sourceDeposit.cardNumber.ifEmpty { sourceDeposit.depositNumber })
        }
    }

    fun refreshSelectedSourceBalance(depositNumber: String) {
        refreshBalance(depositNumber)
    }

    private fun refreshBalance(depositNumber: String) {
        // Runs without waiting, and the use case's return value is not read here.
        viewModelScope.launch {
            refreshDepositBalanceUseCase.invoke(depositNumber)
        }
    }

    fun collectSelectedDeposit(depositNumber: String) {
        collectDepositJob?.cancel()
        collectDepositJob = viewModelScope.launch {
            // In card mode the job ends at once, so balance keeps its last value.
            if (statementRoute.isCard) return@launch
            depositByNumberUseCase.invoke(depositNumber).collect { deposit ->
                _uiState.update {
                    // A null deposit sets balance to 0.
                    it.copy(
                        balance = deposit?.balance ?: 0
                    )
                }
            }
        }
    }

    fun setFilter(depositFilter: DepositFilter) {
        _uiState.update {
            it.copy(
                depositFilter = depositFilter
            )
        }
    }

    fun hideDepositsSheet() {
        _uiState.update { it.copy(isVisibleDepositsSheet = false) }
    }

    fun showDepositsSheet() {
        _uiState.update { it.copy(isVisibleDepositsSheet = true) }
    }

    fun onSelectedAction(action: StatementAction) {
        _uiState.update { it.copy(selectedStatementAction = action) }
    }

    /**
     * The flag and the chosen statement are set in one update so the sheet never opens without a
     * statement; hideStatementDetailSheet clears both together.
     */
    fun showStatementDetailSheet(statement: RecentTransactionModel) {
        _uiState.update {
            it.copy(
                isVisibleStatementDetailSheet = true,
                selectedStatement = statement
            )
        }
    }

    fun hideStatementDetailSheet() {
        _uiState.update {
            it.copy(
                isVisibleStatementDetailSheet = false,
                selectedStatement = null
            )
        }
    }

    fun showShareSheet() {
        _uiState.update {
            it.copy(
                isVisibleShareSheet = true
            )
        }
    }

    fun hideShareSheet() {
        _uiState.update {
            it.copy(
                isVisibleShareSheet = false
            )
        }
    }

    /**
     * Sets the loading flag and clears any old error, checks the date range, then calls the use
     * case. Each path ends with isLoadingDownload false, either through showTempError or on
     * success.
     */
    fun downloadStatement(
        exportType: ExportType,
        from: PersianDate? = null,
        to: PersianDate? = null,
        description: String? = null,
    ) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoadingDownload = true,
                    shareBottomSheetErrorText = null
                )
            }
            // A custom range must span exactly one month
            if (to != null && from != null &&
                (to.shYear - from.shYear) * 12 + to.shMonth - from.shMonth != 1
            ) {
                // Only the year and month fields are compared, so months 3 and 4 of one year pass
                // whatever the days are. showTempError also turns off the loading flag set above
                // before returning.
                showTempError("لطفا بازه ۱ ماهه را در جستجو پیشرفته انتخاب نمایید")
                // Across a year the check still works: from 1402/12 to 1403/01 gives 1*12 + 1 - 12
                // = 1 and passes, while 1403/03 to 1403/05 gives 2 and fails.
                return@launch
            }

            // Always asks for page 0 with page size 100. The deposit number is the text field's
            // text, which in card mode can be a formatted card number. Dates are sent through
            // their toString form.
            when (val response = downloadStatementUseCase(
                DownloadStatementRequest(
                    exportType = exportType,
                    searchModel = SearchModel(
                        pageSize = 100,
                        page = 0,
                        depositNumber = sourceTextFieldState.text.toString(),
                        description = description,
                        from = from?.toString(),
                        to = to?.toString()
                    )
                )
            )) {
                is DataResponse.Error -> {
                    // showTempError suspends for three seconds, so the snackbar with the same
                    // message appears only after the inline error has been cleared.
                    val message = response.message
                    showTempError(message)
                    SnackBarManager.showMessage(
                        UiText.DynamicString(message),
                        type = SnackType.ERROR
                    )
                }
                is DataResponse.Success -> {
                    // Loading is turned off before sending. send on a conflated channel does not
                    // suspend, so the file is queued even if no one collects yet.
                    _uiState.update { it.copy(isLoadingDownload = false) }
                    fileDownloadEvent.send(response.data)
                }
            }
        }
    }

    /**
     * Shows text as the share sheet error, waits 3000 ms, then clears it. Both updates also set
     * loading to false.
     */
    private suspend fun showTempError(text: String) {
        _uiState.update {
            it.copy(
                isLoadingDownload = false,
                shareBottomSheetErrorText = text
            )
        }
        // The caller's coroutine stays suspended here, so its later steps run only after the
        // delay.
        delay(3000L)
        _uiState.update {
            it.copy(
                isLoadingDownload = false,
                shareBottomSheetErrorText = null
            )
        }
    }

}
