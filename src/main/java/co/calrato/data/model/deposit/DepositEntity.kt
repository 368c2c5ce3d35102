/*
 * Holds one deposit's data-layer record, using the domain DepositType and DepositStatus values
 * directly. Every field except id is nullable, so absent data stays null.
 */
package co.calrato.data.model.deposit

import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.deposit.DepositType

/**
 * As a data class, equality, hashCode and copy cover all twenty fields. The id defaults to 0 when
 * not given, and maximumBalance is the only Double amount.
 */
data class DepositEntity(
    val id: Int = 0,
    val depositNumber: String?,
    val iban: String?,
    val depositTitle: String?,
    val depositType: DepositType?,
    val referenceCif: String?,
    val referenceCustomerName: String?,
    val depositTypeCode: Long?,
    val depositStatus: DepositStatus?,
    val createdAt: String?,
    val expireDate: String?,
    val balance: Long?,
    val blockedAmount: Long?,
    val availableBalance: Long?,
    val extraAvailableBalance: Long?,
    val minimumBalance: Long?,
    val maximumBalance: Double?,
    val currency: String?,
    val commercialDeposit: Boolean?,
    val jointAccount: Boolean?
)
