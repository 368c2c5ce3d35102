/*
 * Carries a cheque identifier and a description for rejecting a transfer.
 */
package co.calrato.domain.model.cheque

data class RejectTransferChequeRequest(
    val description: String,
    val sayadId: String
)
