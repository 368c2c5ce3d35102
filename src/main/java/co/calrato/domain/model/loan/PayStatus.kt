/*
 * Lists payment states plus ALL, each carrying a Persian text label in value.
 */
package co.calrato.domain.model.loan

enum class PayStatus(val value: String) {
    ALL("همه"),
    PAID("پرداخت‌شده"),
    NOT_PAID_BEFORE_MATURITY("سررسید نشده"),
    NOT_PAID_AFTER_MATURITY("تاریخ گذشته"),
    UNKNOWN("نامشخص"),
}
