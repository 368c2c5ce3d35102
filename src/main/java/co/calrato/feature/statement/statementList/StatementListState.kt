/*
 * Holds the statement list screen's UI state as one immutable value: loading flags, balance, which
 * sheets are visible, the selected statement, the active filters and the share sheet error text.
 */
package co.calrato.feature.statement.statementList

import co.calrato.domain.model.statement.StatementAction
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter

/**
 * By default nothing is loading, the balance is zero, every sheet is hidden, the filter is Account
 * and the action is ALL.
 */
data class StatementListState(
    val isLoading: Boolean = false,
    val balance: Long = 0,
    val isVisibleDepositsSheet: Boolean = false,
    val isVisibleStatementDetailSheet: Boolean = false,
    val selectedStatement: RecentTransactionModel? = null,
    val depositFilter: DepositFilter = DepositFilter.Account,
    val selectedStatementAction: StatementAction = StatementAction.ALL,
    val isVisibleShareSheet: Boolean = false,
    val isLoadingDownload: Boolean = false,
    val shareBottomSheetErrorText: String? = null,
)
