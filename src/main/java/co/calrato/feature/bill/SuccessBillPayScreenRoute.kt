/*
 * Holds a paid bill's details as strings in a kotlinx-serializable data class, encodable as one
 * value.
 */
package co.calrato.feature.bill

import kotlinx.serialization.Serializable

@Serializable
data class SuccessBillPayScreenRoute(
    val amount: String,
    val billId: String,
    val billType: String,
    val date: String,
    val depositNumber: String,
    val payId: String,
    val referralNumber: String
)
