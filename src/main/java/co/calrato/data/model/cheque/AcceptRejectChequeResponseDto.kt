/*
 * Serializable response body whose only content is the Boolean done flag.
 */
package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

@Serializable
data class AcceptRejectChequeResponseDto(
    val done: Boolean
)
