/*
 * Serializable response that holds the card statement items read from the "list" field.
 */
package co.calrato.data.model.statement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardStatementResponseDto(
    @SerialName("list")
    val statements: List<CardStatementItem>,
)
