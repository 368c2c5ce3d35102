/*
 * Wraps the statement items returned for one statement query.
 */
package co.calrato.domain.model.statement

data class DepositStatementResponse(
    val statements: List<DepositStatementItemModel>
)
