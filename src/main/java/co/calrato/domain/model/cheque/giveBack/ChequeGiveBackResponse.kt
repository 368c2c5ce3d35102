package co.calrato.domain.model.cheque.giveBack

/**
 * The server's answer to a cheque give-back or its rejection.
 */
data class ChequeGiveBackResponse(
    val result: String
)
