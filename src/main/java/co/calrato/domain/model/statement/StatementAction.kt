/*
 * Selects deposits, withdrawals or all entries when querying a statement.
 */
package co.calrato.domain.model.statement

enum class StatementAction {
    DEPOSIT, WITHDRAW, ALL
}
