/*
 * Defines transferred cheque statuses, each with a Persian display title and the name used by the
 * API, plus a parser from text.
 */
package co.calrato.domain.model.cheque

/**
 * In every entry, apiName repeats the constant's own name.
 */
enum class TransferredChequeStatus(val persianTitle:String,val apiName:String){
    IN_WAY("در انتظار وصول","IN_WAY"),
    CASH("پرداخت شده","CASH"),
    REJECT("برگشت خورده","REJECT"),
    SEND_TO_CLER("ارسال به کلر","SEND_TO_CLER"),
    RETURN("عودتی","RETURN"),
    RETURN_REJECT("عودت چک برگشتی","RETURN_REJECT"),
    WITHOUT_ACTION("هنوز اقدام نشده","WITHOUT_ACTION"),
    RETURN_WITHOUT_ACTION("عودت بدون اقدام","RETURN_WITHOUT_ACTION"),
    UNKNOWN("نامشخص","UNKNOWN"),
}

/**
 * Uppercases before matching, so "cash" yields CASH; any unlisted string, including an empty one,
 * falls back to UNKNOWN instead of throwing.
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
