/*
 * Holds the statement screen state: the active filter and the last loaded transactions, both empty
 * by default.
 */
package co.calrato.feature.statement

import co.calrato.deposits.usecase.history.DepositTransactionModel
import co.calrato.feature.statement.filterStatement.FilterStatementResult

data class StatementState(
    val filterStatementResult: FilterStatementResult = FilterStatementResult(),
    val statements:List<DepositTransactionModel> = emptyList()
)
