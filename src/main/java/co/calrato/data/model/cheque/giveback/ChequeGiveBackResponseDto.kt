/*
 * Serializable give-back response body carrying a single result string.
 */
package co.calrato.data.model.cheque.giveback

import kotlinx.serialization.Serializable

@Serializable
data class ChequeGiveBackResponseDto(
    val result: String
)
