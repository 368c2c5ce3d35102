/*
 * Bundles the criteria for a statement-history query: an optional date range, a size cap, a
 * description, an action, and optional bill, payment, type and amount bounds.
 */
package co.calrato.deposits.usecase.history

import co.calrato.core.persiandate.PersianDate
import co.calrato.domain.model.statement.StatementAction
import co.calrato.domain.model.statement.TransactionType

/**
 * As a data class, filters with equal values compare equal, and copy() can change one criterion
 * while keeping the rest.
 */
data class StatementFilter(
  val from: PersianDate?,
  val to: PersianDate?,
  val maxSize: Long,
  val description: String,
  val action: StatementAction,
  val billId: String? = null,
  val payId: String? = null,
  val transactionType: TransactionType? = null,
  val fromAmount: Int? = null,
  val toAmount: Int? = null
)
