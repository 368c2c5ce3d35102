/*
 * Maps a string to ChequeSheetStatus after uppercasing, so "cash" and "Cash" both give CASH.
 * Unlike toBlockedStatus, the receiver cannot be null, and unmatched text such as "PAID" gives
 * UNKNOWN.
 */
package co.calrato.domain.model.cheque

fun String.toChequeStatus(): ChequeSheetStatus {
    return when (uppercase()) {
        "USED" -> ChequeSheetStatus.USED
        "CASH" -> ChequeSheetStatus.CASH
        "REJECT" -> ChequeSheetStatus.REJECT
        "RETURN" -> ChequeSheetStatus.RETURN
        "PAY" -> ChequeSheetStatus.PAY
        "HOLD" -> ChequeSheetStatus.HOLD
        "INTERBANK_BLOCK" -> ChequeSheetStatus.INTERBANK_BLOCK
        "INVALID" -> ChequeSheetStatus.INVALID
        "REGISTER" -> ChequeSheetStatus.REGISTER
        "DIGITAL_REGISTERED" -> ChequeSheetStatus.DIGITAL_REGISTERED
        else -> {
            ChequeSheetStatus.UNKNOWN
        }
    }
}
