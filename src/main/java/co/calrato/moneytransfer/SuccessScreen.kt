/*
 * Serializable bundle of source name, Double amount, date-time text, reference number and pay id.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

@Serializable
data class SuccessScreen(
    val sourceName: String,
    val amount: Double,
    val dateAndTime: String,
    val referenceNumber: String,
    val payId: String,
)
