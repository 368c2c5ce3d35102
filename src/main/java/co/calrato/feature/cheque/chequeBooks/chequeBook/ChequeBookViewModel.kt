/*
 * Backs a cheque book screen: it merges the card, deposit and profile flows into two pickable
 * source lists and keeps all other screen state in one state flow. Picking a source writes its
 * number into the text field and starts a balance refresh. A separate collector copies that
 * deposit's balance into the state. Loading cheque books for a deposit fills the list or shows an
 * error snackbar. Every state change goes through update with copy, so each call changes only its
 * own fields and keeps the rest.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase
import co.calrato.domain.cheque.repository.usecase.GetChequeBookListUseCase
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.cheque.ChequeBookRequest
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.deposit.DepositType
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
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
class ChequeBookViewModel @Inject constructor(
    private val getAllCardsUseCase: GetAllCardsUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val refreshDepositBalanceUseCase: RefreshDepositBalanceUseCase,
    private val depositByNumberUseCase: GetDepositByNumberUseCase,
    private val getChequeBookListUseCase: GetChequeBookListUseCase,
) : ViewModel() {

    /**
     * Starts with an empty list and no loading. Screen code reads it only through the read-only
     * uiState.
     */
    private val _uiState = MutableStateFlow(ChequeListUiState(chequeList = emptyList()))
    val uiState: StateFlow<ChequeListUiState>
        get() = _uiState.asStateFlow()

    /**
     * Shows the chosen source: its card number, or its deposit number when it has no card number.
     */
    val sourceTextFieldState = TextFieldState()
    /**
     * Holds the running balance collector so that a new selection can cancel it.
     */
    private var collectDepositJob: Job? = null

    /**
     * combine emits only after each of the three flows has emitted once, then again whenever any
     * of them changes. Lazily starts this on the first subscriber and keeps it running until
     * viewModelScope ends. Until then both lists are empty. Cards are kept only when their status
     * is OK, and every entry uses the profile's first and last name.
     */
    val deposits: StateFlow<Pair<List<DepositSheetModel>, List<DepositSheetModel>>> =
        combine(
            getAllCardsUseCase.invoke(),
            getAllDepositsUseCase.invoke(),
            getProfileInfoUseCase.invoke(),
        ) { cardDeposits, allDeposits, profileInfo ->
            val activeCards = cardDeposits
                .filter { card -> card.cardStatusModel == CardStatusModel.OK }
                .map { card ->
                    DepositSheetModel(
                        id = card.cardId,
                        cardNumber = card.cardNumber.asCardFormat(),
                        depositNumber = card.depositNumber,
                        name = "${profileInfo.firstName} ${profileInfo.lastName}",
                        isFavorite = card.isFavorite,
                        expireDate = card.expireDate,
                    )
                }

            // Keeps only JARI accounts whose status is OPEN or POSITIVE_BLOCK. Their cardNumber is
            // empty, which makes setSourceAccount fall back to the deposit number.
            val activeJari = allDeposits
                .filter { deposit ->
                    deposit.depositStatus in listOf(
                        DepositStatus.OPEN,
                        DepositStatus.POSITIVE_BLOCK
                    ) && deposit.depositType == DepositType.JARI_ACCOUNT
                }
                .map { deposit ->
                    DepositSheetModel(
                        id = deposit.depositId,
                        cardNumber = "",
                        depositNumber = deposit.depositNumber,
                        name = "${profileInfo.firstName} ${profileInfo.lastName}",
                        isFavorite = deposit.isFavorite,
                        expireDate = deposit.expireDate,
                        depositType = deposit.depositType.toDomain()
                    )
                }
            // The first list holds cards and the second holds current accounts.
            activeCards to activeJari
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList<DepositSheetModel>() to emptyList()
        )

    fun hideDepositsSheet() {
        _uiState.update { it.copy(isVisibleDepositsSheet = false) }
    }

    fun showDepositsSheet() {
        _uiState.update { it.copy(isVisibleDepositsSheet = true) }
    }

    fun setSourceAccount(sourceDeposit: DepositSheetModel) {
        // The refresh runs in its own coroutine, so the text below is set before it finishes. This
        // method never changes uiState.balance; only collectSelectedDeposit writes that.
        refreshSelectedSourceBalance(sourceDeposit.depositNumber)
        sourceTextFieldState.clearText()
        sourceTextFieldState.edit {
            // For example, a card entry shows its formatted card number, while an account entry
            // with cardNumber "" shows its depositNumber.
            append(sourceDeposit.cardNumber.ifEmpty { sourceDeposit.depositNumber })
        }
    }

    fun refreshSelectedSourceBalance(depositNumber: String) {
        refreshBalance(depositNumber)
    }

    fun collectSelectedDeposit(depositNumber: String) {
        // Only the latest picked deposit's balance feeds the state.
        collectDepositJob?.cancel()
        collectDepositJob = viewModelScope.launch {
            // The collector runs until it is cancelled or the scope ends. A null deposit sets the
            // balance to 0.
            depositByNumberUseCase.invoke(depositNumber).collect { deposit ->
                _uiState.update { it.copy(balance = deposit?.balance ?: 0) }
            }
        }
    }

    private fun refreshBalance(depositNumber: String) {
        // Launched without keeping the Job, so its result is ignored and earlier refreshes are not
        // cancelled.
        viewModelScope.launch {
            refreshDepositBalanceUseCase.invoke(depositNumber)
        }
    }

    fun getChequeBookList(
        deposit: DepositSheetModel,
    ) {
        viewModelScope.launch {
            // Each call starts its own coroutine. If two calls overlap, the list written last
            // replaces the other.
            _uiState.update { it.copy(isLoading = true) }
            val request = ChequeBookRequest(
                depositNumber = deposit.depositNumber
            )
            // isLoading is reset in both branches. On Error the list is cleared and a snackbar
            // reports the message.
            when (val response = getChequeBookListUseCase.invoke(request)) {
                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(isLoading = false, chequeList = response.data)
                    }
                }

                is DataResponse.Error -> {
                    _uiState.update {
                        it.copy(isLoading = false, chequeList = emptyList())
                    }
                    // Shown through a global manager rather than through uiState.
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        SnackType.ERROR
                    )
                }
            }
        }
    }

    fun hideChequeBookMoreSheet() {
        // Hiding the more sheet also clears selectedChequeBook.
        _uiState.update { it.copy(selectedChequeBook = null, isVisibleChequeBookMoreSheet = false) }
    }

    fun showChequeBookMoreSheet(chequeBook: ChequeBookResponse) {
        _uiState.update { it.copy(selectedChequeBook = chequeBook, isVisibleChequeBookMoreSheet = true) }
    }

    fun hideChequeBookDetailSheet() {
        // Unlike hideChequeBookMoreSheet, this keeps selectedChequeBook.
        _uiState.update { it.copy(isVisibleChequeBookDetailSheet = false) }
    }

    fun showChequeBookDetailSheet(chequeBook: ChequeBookResponse) {
        // This sets the selection but does not close the more sheet.
        _uiState.update { it.copy(selectedChequeBook = chequeBook, isVisibleChequeBookDetailSheet = true) }
    }


}

// Maps by enum constant name; both enums share the same constant names.
fun DepositType.toDomain(): co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositType {
    // valueOf throws IllegalArgumentException if the target enum has no constant with this name.
    return co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositType.valueOf(name)
}
