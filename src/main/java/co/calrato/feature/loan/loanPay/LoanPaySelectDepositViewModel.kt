/*
 * Holds the state for picking the account that pays a loan, and supplies the cards and deposits
 * the picker sheet lists. Screens read uiState and deposits. They call collectSelectedDeposit
 * after a choice so the balance follows that deposit, and call the other methods to toggle the
 * sheet and store a filter. The sheet visibility, filter and balance all live in one immutable
 * state that each method changes only through update and copy.
 */
package co.calrato.feature.loan.loanPay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoanPaySelectDepositViewModel @Inject constructor(
    private val getAllCardsUseCase: GetAllCardsUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val depositByNumberUseCase: GetDepositByNumberUseCase
) : ViewModel() {
    /**
     * Private mutable source. Only this class's methods write it, and screens get the read-only
     * uiState view.
     */
    private val _uiState = MutableStateFlow(LoanPaySelectDepositState())
    val uiState: StateFlow<LoanPaySelectDepositState>
        get() = _uiState.asStateFlow()

    /**
     * Keeps the running balance collection so a later call can cancel it.
     */
    private var collectDepositJob: Job? = null

    fun collectSelectedDeposit(depositNumber: String) {
        // Cancels the collection for the previously chosen deposit first. Without this, several
        // collectors would keep overwriting balance with values from older deposits.
        collectDepositJob?.cancel()
        collectDepositJob = viewModelScope.launch {
            depositByNumberUseCase(depositNumber).collect {
                // A null emission sets balance to 0L rather than keeping the old deposit's figure.
                _uiState.update { curState ->
                    curState.copy(balance = it?.balance ?: 0L)
                }
            }
        }
    }

    fun hideDepositsSheet() {
        _uiState.update { curState -> curState.copy(isVisibleDepositsSheet = false) }
    }

    fun showDepositsSheet() {
        _uiState.update { curState -> curState.copy(isVisibleDepositsSheet = true) }
    }

    /**
     * Emits only once each of the three flows has produced a value. Lazily starts on the first
     * subscriber and then runs until viewModelScope ends; before that, subscribers see two empty
     * lists.
     */
    val deposits: StateFlow<Pair<List<DepositSheetModel>, List<DepositSheetModel>>> = combine(
        flow = getAllCardsUseCase(),
        flow2 = getAllDepositsUseCase(),
        flow3 = getProfileInfoUseCase()
    ) { cards, deposits, userInfo ->
        val cardModelList = cards.filter {
            // Only cards whose status is OK appear in the sheet.
            it.cardStatusModel == CardStatusModel.OK
        }.map {
            DepositSheetModel(
                it.cardId,
                it.cardNumber.asCardFormat(),
                it.depositNumber,
                "${userInfo.firstName} ${userInfo.lastName}",
                it.isFavorite,
                it.expireDate
            )
        }
        // Keeps deposits that are OPEN or POSITIVE_BLOCK and drops every other status.
        val depositModelList = deposits.filter {
            it.depositStatus == DepositStatus.OPEN || it.depositStatus == DepositStatus.POSITIVE_BLOCK
        }.map {
            DepositSheetModel(
                it.depositId,
                cardNumber = "",
                it.depositNumber,
                "${userInfo.firstName} ${userInfo.lastName}",
                it.isFavorite,
                it.expireDate
            )
        }

        // The first list holds cards and the second holds deposits.
        cardModelList to depositModelList
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList<DepositSheetModel>() to emptyList<DepositSheetModel>()
    )

    /**
     * Only stores the filter in state. The lists in deposits are not narrowed by it here.
     */
    fun setFilter(depositFilter: DepositFilter) {
        _uiState.update { it.copy(depositFilter = depositFilter) }
    }
}
