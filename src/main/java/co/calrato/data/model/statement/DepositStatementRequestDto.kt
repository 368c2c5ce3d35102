/*
 * Carries the paging, sort order and filter values for a deposit statement request, in a form
 * kotlinx.serialization can encode.
 */
package co.calrato.data.model.statement

import kotlinx.serialization.Serializable

/**
 * The plugin generates a serializer only if every property type, including SortDto and
 * StatementActionDto, is itself serializable.
 */
@Serializable
data class DepositStatementRequestDto(
  val page: Long,
  val pageSize: Long,
  val sort: SortDto,
  val depositNumber: String?,
  val cardNumber: String?,
  val action: StatementActionDto?,
  val description: String?,
  val from: String?,
  val to: String?,
  val minAmount: Int?,
  val maxAmount: Int?,
  val billId: String?,
  val payId: String?,
  val transactionTypes: List<String?>?,
)
