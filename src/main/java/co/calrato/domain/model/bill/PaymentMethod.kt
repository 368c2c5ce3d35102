/*
 * Payment source, with value holding the Persian label for card, deposit or unknown.
 */
package co.calrato.domain.model.bill

enum class PaymentMethod(val value: String) {
    CARD("پرداخت  شده با کارت"), DEPOSIT("پرداخت شده با سپرده"), UNKNOWN("مبدا پرداخت نامشخص")
}
