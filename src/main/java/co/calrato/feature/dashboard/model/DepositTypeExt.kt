/*
 * Maps each DepositType value to a string resource id from this feature's R class, one branch per
 * case.
 */
package co.calrato.feature.dashboard.model

import co.calrato.domain.model.deposit.DepositType
import co.calrato.feature.dashboard.R

/**
 * An expression when without an else branch, so any new DepositType constant needs a branch here
 * to compile.
 */
fun DepositType.asStringResID() = when (this) {
    DepositType.JARI_ACCOUNT -> R.string.hesab_jari
    DepositType.SPECIAL_LONG_ACCOUNT -> R.string.hesab_boland_vizhe
    DepositType.EDARE_SHODE -> R.string.hesab_edare_shode
    DepositType.ANDOKHTE_ACCOUNT -> R.string.hesab_andokhteh
    DepositType.SPECIAL_SHORT_ACCOUNT -> R.string.hesab_kotah_vizhe
    DepositType.PASANDAZ -> R.string.hesab_pasandaz
    DepositType.SHORT_ACCOUNT -> R.string.hesab_kotah
    DepositType.LONG_ACCOUNT -> R.string.hesab_boland
    DepositType.OTHERS -> R.string.hesab_sayer
}
