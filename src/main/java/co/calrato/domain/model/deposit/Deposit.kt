/*
 * Immutable value record for one deposit account, holding identifiers, owner reference, type and
 * status, date strings and balance amounts; data-class equality compares every field.
 */
package co.calrato.domain.model.deposit

/**
 * The last two flags default to false, so callers may omit them.
 */
data class Deposit(
    val depositId: Int,
    val depositNumber: String,
    val iban: String,
    val depositTitle: String,
    val depositType: DepositType,
    val referenceCif: String,
    val referenceCustomerName: String,
    val depositTypeCode: Long,
    val depositStatus: DepositStatus,
    val createdAt: String,
    val expireDate: String,
    val balance: Long,
    val blockedAmount: Long,
    val availableBalance: Long,
    val extraAvailableBalance: Long,
    val minimumBalance: Long,
    val maximumBalance: Double,
    val currency: String,
    val commercialDeposit: Boolean,
    val isFavorite: Boolean = false,
    val jointAccount: Boolean = false
)
