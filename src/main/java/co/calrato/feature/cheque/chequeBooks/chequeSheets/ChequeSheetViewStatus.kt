/*
 * Lists cheque-sheet statuses, each pairing an API value with a Persian title.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets

enum class ChequeSheetViewStatus(
    val apiName: String,
    val persianTitle: String,
) {
    /**
     * ALL is the only entry whose apiName differs from its constant name: it carries UNKNOWN, so
     * looking a status up by name does not round-trip for this entry.
     */
    ALL(apiName = "UNKNOWN", persianTitle = "همه"),
    USED(apiName = "USED", persianTitle = "قابل استفاده"),
    CASH(apiName = "CASH", persianTitle = "نقد شده"),
    REJECT(apiName = "REJECT", persianTitle = "برگشت خورده"),
    RETURN(apiName = "RETURN", persianTitle = "عودتی"),
    PAY(apiName = "PAY", persianTitle = "پرداخت قسمتی از وجه"),
    HOLD(apiName = "HOLD", persianTitle = "مسدود"),
    INTERBANK_BLOCK(apiName = "INTERBANK_BLOCK", persianTitle = "مسدود از اینترنت بانک"),
    INVALID(apiName = "INVALID", persianTitle = "ابطالی"),
    REGISTER(apiName = "REGISTER", persianTitle = "ثبت مبلغ شده"),
    DIGITAL_REGISTERED(apiName = "DIGITAL_REGISTERED", persianTitle = "چک دیجیتال ثبت شد"),
}
