/*
 * Holds the details of one money transfer as a serializable, immutable value.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

/**
 * Approvers and executor default to empty strings when they are not supplied.
 */
@Serializable
data class KartablFirstConfirmationRoute(
    val destinationDeposit: String,
    val destinationOwner: String,
    val transferType: String,
    val expirationDate: String,
    val amount: Long,
    val sourceDeposit: String,
    val approvers: String = "",
    val executor: String = ""
)
