/*
 * Serializable request body carrying the block reason, the cheque numbers and the deposit number.
 */
package co.calrato.data.model.cheque.block

import kotlinx.serialization.Serializable

@Serializable
data class BLockChequeRequestDto(
    val blockedReason: String,
    val chequeNumbers: List<String>,
    val depositNumber: String
)
