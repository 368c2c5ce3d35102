/*
 * Supplies Hekmat's logo and title; neither prefix table maps to it, so lookups never return it.
 */
package util

import co.calrato.hamrahplus.ui.resouces.R

object Hekmat : BankInfo {
    override val iconRes: Int
        get() = R.raw.hekmat_logo
    override val titleRes: Int
        get() =  R.string.hekmat_title
}
