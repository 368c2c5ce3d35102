/*
 * Carries one item's transfer details as a kotlinx serializable value; only kartablId is required,
 * every other field defaulting to an empty string or zero amount.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

/**
 * Defaults let callers and decoders omit any field except kartablId.
 */
@Serializable
data class KartablSuccessRoute(
    val kartablId: String,
    val dateAndTime: String = "",
    val sourceDeposit: String = "",
    val destinationDeposit: String = "",
    val destinationOwner: String = "",
    val transferType: String = "",
    val amount: Long = 0,
    val creator: String = "",
    val approvers: String = "",
    val executor: String = "",
    val expirationDateAndTime: String = ""
)
