package co.calrato.domain.model.cheque

/**
 * The server's answer to rejecting a transferred cheque.
 */
data class RejectTransferChequeResponse(
    val result: String
)
