/*
 * Lists loan states; each constant carries a Persian text label in value.
 */
package co.calrato.domain.model.loan

enum class LoanStatus(val value: String) {
    ACTIVE("فعال"),
    UNPAID("پرداخت‌نشده"),
    PAID_INCOMPLETE("پرداخت ناقص"),
    DOUBTFUL_RECEIPT("مشکوک‌الوصول"),
    SETTLEMENT_READY("آماده تسویه"),
    FREE("آزاد"),
    SUSPEND("معلق"),
    SARRESID_GOZASHTE("سررسید گذشته"),
    OTHER("سایر"),
}
