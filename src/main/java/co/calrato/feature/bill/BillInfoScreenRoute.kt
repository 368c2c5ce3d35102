/*
 * Holds one bill's values for serialization: amount and pay date as plain strings, a nullable
 * type, and separate bill and payment identifiers.
 */
package co.calrato.feature.bill

import co.calrato.feature.bill.model.BillTypeWithResource
import kotlinx.serialization.Serializable

@Serializable
data class BillInfoScreenRoute(
    val amount: String,
    val paid: Boolean,
    val payDate: String,
    val referenceNumber: String,
    val title: String,
    val type: BillTypeWithResource?,
    val billId: String,
    val payId: String
)
