/*
 * Serializable record for one card statement line, in which billId may be null.
 */
package co.calrato.data.model.statement

import kotlinx.serialization.Serializable

@Serializable
data class CardStatementItem(
    val amount: Double,
    val billId: String?,
    val refNumber: String,
    val date: String,
)
