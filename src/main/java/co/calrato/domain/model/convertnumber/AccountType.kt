/*
 * Classifies an account number; each case carries a display title.
 */
package co.calrato.domain.model.convertnumber

enum class AccountType(val title: String) {
    Deposit("سپرده"),
    Card("کارت"),
    Unknown("نامعتبر")
}
