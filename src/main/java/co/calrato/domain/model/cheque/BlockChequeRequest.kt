/*
 * Request data for blocking one or more cheques of a deposit under a single shared reason.
 */
package co.calrato.domain.model.cheque

data class BlockChequeRequest(
    val blockedReason: String,
    val chequeNumbers: List<String>,
    val depositNumber: String
)
