package co.calrato.domain.model.cheque

/**
 * The server's answer to a cheque transfer.
 */
data class TransferChequeResponse(
    val result: String
)
