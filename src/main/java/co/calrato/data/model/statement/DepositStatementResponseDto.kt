/*
 * Serializable page of deposit statements, read from the JSON key "list".
 */
package co.calrato.data.model.statement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositStatementResponseDto(
    @SerialName("list")
    val statements: List<DepositStatementItem>
)
