/*
 * Keeps the statement screen state and loads transactions for a deposit or a card through two
 * injected use cases. updateFilter and the remove methods only rewrite the stored filter and never
 * start a load. Each load takes its filter as an argument, maps it to a StatementFilter and, on
 * success, replaces the list. Both loads share one job slot, so a newer load of either kind
 * cancels an older one that is still running.
 */
package co.calrato.feature.statement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.deposits.usecase.history.GetCardStatements
import co.calrato.deposits.usecase.history.GetDepositStatements
import co.calrato.deposits.usecase.history.StatementFilter
import co.calrato.domain.model.statement.StatementAction
import co.calrato.feature.statement.filterStatement.FilterStatementResult
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StatementViewModel @Inject constructor(
    private val getDepositStatements: GetDepositStatements,
    private val getCardStatements: GetCardStatements
) : ViewModel() {

    /**
     * This is the single source of truth for the screen, and every change replaces the whole
     * StatementState with a copy.
     */
    private val _uiState = MutableStateFlow(StatementState())

    /**
     * Holds the running load, shared by both load methods, and stays null until the first load
     * starts.
     */
    private var loadJob: Job? = null
    /**
     * Gives the UI a read-only view, so it can collect updates but not write them.
     */
    val uiState: StateFlow<StatementState>
        get() = _uiState.asStateFlow()

    /**
     * Replaces the whole filter at once, so any field left null in the argument is cleared, and no
     * reload happens here.
     */
    fun updateFilter(filterStatementResult: FilterStatementResult) {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = filterStatementResult
        )
    }

    /**
     * Clears only the quantity, so a later load given this filter falls back to a maximum of 50
     * rows.
     */
    fun removeQuantity() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                quantity = null
            )
        )
    }

    fun removeTo() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                to = null
            )
        )
    }

    fun removeFrom() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                from = null
            )
        )
    }

    fun removeDescription() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                description = null
            )
        )
    }

    /**
     * Clears the lower amount bound, which only the card load sends.
     */
    fun removeFromAmount() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                fromAmount = null
            )
        )
    }

    fun removeToAmount() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                toAmount = null
            )
        )
    }

    fun removeBillId() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                billId = null
            )
        )
    }

    fun removePayId() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                payId = null
            )
        )
    }

    /**
     * Clears the transaction types, which, like the bill and pay IDs and the amounts, reach only
     * the card load.
     */
    fun removeTransactionType() {
        _uiState.value = _uiState.value.copy(
            filterStatementResult = _uiState.value.filterStatementResult.copy(
                transactionTypes = null
            )
        )
    }

    /**
     * Loads deposit transactions using only the dates, quantity and description of the filter,
     * ignoring its bill, pay, type and amount fields.
     */
    fun loadStatementsFromDeposit(
        depositNumber: String,
        filterStatementResult: FilterStatementResult,
        action: StatementAction
    ) {
        // Each call cancels the previous load, so only the latest request sets the list.
        loadJob?.cancel()
        // Runs in viewModelScope, so the load is also cancelled when the ViewModel is cleared.
        loadJob = viewModelScope.launch {
            // A null quantity becomes 50 and a null description becomes an empty string; for
            // example, a quantity of 20 gives a maxSize of 20L.
            when (val response = getDepositStatements(
                depositNumber,
                StatementFilter(
                    from = filterStatementResult.from?.asPersianDate(),
                    to = filterStatementResult.to?.asPersianDate(),
                    maxSize = filterStatementResult.quantity?.toLong() ?: 50L,
                    description = filterStatementResult.description ?: "",
                    action = action
                )
            )) {
                is DataResponse.Error -> {
                    // On error the message is shown as an error snackbar and the statements keep
                    // their previous value.
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    // update applies the change atomically, and the new list replaces the old one
                    // instead of adding to it.
                    _uiState.update {
                        it.copy(
                            statements = response.data
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the same filter as the deposit load and also passes the bill ID, pay ID, transaction
     * types and amount bounds as given, nulls included.
     */
    fun loadStatementsFromCard(
        depositNumber: String,
        filterStatementResult: FilterStatementResult,
        action: StatementAction
    ) {
        // Shares loadJob with the deposit load, so starting a card load also cancels a deposit
        // load still in flight.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val response = getCardStatements(
                depositNumber,
                StatementFilter(
                    from = filterStatementResult.from?.asPersianDate(),
                    to = filterStatementResult.to?.asPersianDate(),
                    maxSize = filterStatementResult.quantity?.toLong() ?: 50L,
                    description = filterStatementResult.description ?: "",
                    action = action,
                    billId = filterStatementResult.billId,
                    payId = filterStatementResult.payId,
                    transactionType = filterStatementResult.transactionTypes,
                    fromAmount = filterStatementResult.fromAmount,
                    toAmount = filterStatementResult.toAmount
                )
            )) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    // A successful card response replaces whatever list was shown before, whether
                    // it came from a deposit or a card.
                    _uiState.update {
                        it.copy(
                            statements = response.data
                        )
                    }
                }
            }
        }
    }
}
