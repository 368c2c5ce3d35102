/*
 * Nine deposit kinds. Ordinals follow this declaration order, and DepositSheetModel uses
 * JARI_ACCOUNT as its default.
 */
package co.calrato.hamrahplus.designsystem.sheet.depositSheet

enum class DepositType{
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
