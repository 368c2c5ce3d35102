/*
 * Fixed set of deposit categories a Deposit carries in its depositType field.
 */
package co.calrato.domain.model.deposit

enum class DepositType {
    JARI_ACCOUNT,
    SPECIAL_LONG_ACCOUNT,
    EDARE_SHODE,
    ANDOKHTE_ACCOUNT,
    SPECIAL_SHORT_ACCOUNT,
    PASANDAZ,
    SHORT_ACCOUNT,
    LONG_ACCOUNT,
    OTHERS
}
