/*
 * Serializable payload holding only the caller's branch code as a string.
 */
package co.calrato.data.model.cheque.transferChain

import kotlinx.serialization.Serializable

@Serializable
data class CallerInfoDto(
    val callerBranchCode: String
)
