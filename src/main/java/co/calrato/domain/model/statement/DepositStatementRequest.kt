/*
 * Carries one deposit statement query: paging, sort, action type and optional filters.
 */
package co.calrato.domain.model.statement

/**
 * description, from and to have no defaults, so callers must pass them, even as null.
 */
data class DepositStatementRequest(
    val page: Long,
    val pageSize: Long,
    val sort: Sort,
    val depositNumber: String? = null,
    val cardNumber: String? = null,
    val action: StatementAction,
    val description: String?,
    val from: String?,
    val to: String?,
    val minAmount: Int? = null,
    val maxAmount: Int? = null,
    val billId: String? = null,
    val payId: String? = null,
    val transactionTypes: TransactionType? = null
)
