/*
 * Serializable value carrying a kartabl transfer's deposits, owner, type, expiry and amount, plus
 * approver and executor JSON text.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

/**
 * The two JSON fields default to empty strings, so callers may omit them.
 */
@Serializable
data class KartablAssignUsersRoute(
    val kartablId: String,
    val destinationDeposit: String,
    val destinationOwner: String,
    val transferType: String,
    val expirationDate: String,
    val amount: Long,
    val sourceDeposit: String,
    val approversJson: String = "",
    val executorJson: String = "",
)
