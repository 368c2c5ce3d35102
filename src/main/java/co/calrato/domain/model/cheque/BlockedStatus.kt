/*
 * Blocking states of a cheque, each with an apiName equal to its constant name and a Persian title
 * for display.
 */
package co.calrato.domain.model.cheque

enum class BlockedStatus(val apiName:String, val persianTitle:String) {
    NOT_BLOCKED("NOT_BLOCKED","فاقد مسدودی"),
    TEMPORARILY_BLOCKED("TEMPORARILY_BLOCKED","به‌طور موقت مسدود است"),
    PERMANENTLY_BLOCKED("PERMANENTLY_BLOCKED","به‌طور دائم مسدود است"),
    REMOVED_BLOCKED("REMOVED_BLOCKED","مسدودی حذف شده است"),
    /**
     * Result of toBlockedStatus for null or unlisted input.
     */
    UNKNOWN("UNKNOWN","نامشخص")
}
