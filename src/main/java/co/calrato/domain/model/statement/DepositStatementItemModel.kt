/*
 * Holds one deposit statement entry with its balance, amount, identifiers, date, description and
 * StatementAction; payId is the only nullable field, so it may be missing.
 */
package co.calrato.domain.model.statement

data class DepositStatementItemModel(
    val balance: Double,
    val amount: Double,
    val serial: Long,
    val statementId: String,
    val reference: String,
    val date: String,
    val description: String,
    val payId: String?,
    val action: StatementAction
)
