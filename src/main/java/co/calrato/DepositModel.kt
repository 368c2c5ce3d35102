/*
 * Holds display data for one deposit; only isFavorite has a default (false).
 */
package co.calrato

import co.calrato.domain.model.deposit.DepositStatus

data class DepositModel(
  val number: String,
  val depositStatus: DepositStatus,
  val balance: String,
  val typeRes: Int,
  val isFavorite: Boolean = false,
  val ibanNumber: String
)
