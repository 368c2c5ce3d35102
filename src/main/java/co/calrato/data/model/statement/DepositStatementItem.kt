/*
 * Carries one deposit statement entry for kotlinx.serialization to encode and decode.
 */
package co.calrato.data.model.statement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "action" maps onto statementActionDto, and payId is the only property that may hold
 * null.
 */
@Serializable
data class DepositStatementItem(
    val balance: Double,
    val amount: Double,
    val serial: Long,
    val statementId: String,
    val reference: String,
    val date: String,
    val description: String,
    val payId: String?,
    @SerialName("action")
    val statementActionDto: StatementActionDto
)
