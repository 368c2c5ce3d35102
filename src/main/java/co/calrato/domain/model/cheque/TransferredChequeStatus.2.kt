package co.calrato.domain.model.cheque

/**
 * Matching ignores case, so "cash" gives CASH; any other text, including an empty string, becomes
 * UNKNOWN instead of throwing.
 */
fun String.toTransferredChequeStatus(): TransferredChequeStatus {
    return when (this.uppercase()) {
        "IN_WAY" -> TransferredChequeStatus.IN_WAY
        "CASH" -> TransferredChequeStatus.CASH
        "REJECT" -> TransferredChequeStatus.REJECT
        "SEND_TO_CLER" -> TransferredChequeStatus.SEND_TO_CLER
        "RETURN" -> TransferredChequeStatus.RETURN
        "RETURN_REJECT" -> TransferredChequeStatus.RETURN_REJECT
        "WITHOUT_ACTION" -> TransferredChequeStatus.WITHOUT_ACTION
        "RETURN_WITHOUT_ACTION" -> TransferredChequeStatus.RETURN_WITHOUT_ACTION
        else -> TransferredChequeStatus.UNKNOWN
    }
}
