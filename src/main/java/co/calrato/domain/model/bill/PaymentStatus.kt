/*
 * Payment status, with value holding the Persian label for paid or unknown.
 */
package co.calrato.domain.model.bill

enum class PaymentStatus(val value:String) {
    PAID("پرداخت شده"), UNKNOWN("نامشخص")
}
