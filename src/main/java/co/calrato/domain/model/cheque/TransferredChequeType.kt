/*
 * Lists the kinds of transferred cheque, each with a Persian display title and an API name equal
 * to its constant name, plus a parser that maps an API string back to a kind.
 */
package co.calrato.domain.model.cheque

enum class TransferredChequeType(val persianTitle: String,val apiName: String) {
    CURRENT_CHEQUE("چک جاری", "CURRENT_CHEQUE"),
    BANK_DRAFT_CHEQUE("حواله", "BANK_DRAFT_CHEQUE"),
    GUARANTEE_CHEQUE("چک تضمین شده", "GUARANTEE_CHEQUE"),
    TRAVELS_CHEQUE("تراول", "TRAVELS_CHEQUE"),
    OTHERS_CHEQUE("سایر موارد", "OTHERS_CHEQUE"),
    BANK_CHEQUE("چک بانکی", "BANK_CHEQUE"),
    IRAN_CHEQUE("ایران چک", "IRAN_CHEQUE"),
    UNKNOWN("نامشخص", "UNKNOWN")
}



/**
 * Uppercases the input with Kotlin's locale-independent uppercase() before matching, so
 * "iran_cheque" gives IRAN_CHEQUE; any text that matches none of the seven names falls back to
 * UNKNOWN.
 */
fun String.toTransferredChequeType(): TransferredChequeType {
    return when (this.uppercase()) {
        "CURRENT_CHEQUE" -> TransferredChequeType.CURRENT_CHEQUE
        "BANK_DRAFT_CHEQUE" -> TransferredChequeType.BANK_DRAFT_CHEQUE
        "GUARANTEE_CHEQUE" -> TransferredChequeType.GUARANTEE_CHEQUE
        "TRAVELS_CHEQUE" -> TransferredChequeType.TRAVELS_CHEQUE
        "OTHERS_CHEQUE" -> TransferredChequeType.OTHERS_CHEQUE
        "BANK_CHEQUE" -> TransferredChequeType.BANK_CHEQUE
        "IRAN_CHEQUE" -> TransferredChequeType.IRAN_CHEQUE
        else -> TransferredChequeType.UNKNOWN
    }
}
