/*
 * Kinds of destination a contact can hold: value is the display label, and apiName is the exact
 * string that toContactDestinationType matches against.
 */
package co.calrato.domain.model.contact

enum class ContactDestinationsType(val value: String, val apiName: String) {
    CARD("کارت", "CARD"),
    IBAN("شبا", "IBAN"),
    DEPOSIT("سپرده", "DEPOSIT"),
    LOAN("تسهیلات / وام", "LOAN"),
    BILL_GAS("قبض گاز", "BILL_GAS"),
    BILL_ELECTRICITY("قبض برق", "BILL_ELECTRICITY"),
    BILL_WATER("قبض آب", "BILL_WATER"),
    BILL_MOBILE("قبض تلفن همراه", "BILL_MOBILE"),
    BILL_PHONE("قبض تلفن ثابت", "BILL_PHONE"),
}
