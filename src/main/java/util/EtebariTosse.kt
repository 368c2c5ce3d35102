/*
 * Supplies EtebariTosse's title and uses the tosee_logo raw resource as its icon.
 */
package util

import co.calrato.hamrahplus.ui.resouces.R

object EtebariTosse : BankInfo {
    override val iconRes: Int
        get() = R.raw.tosee_logo
    override val titleRes: Int
        get() =  R.string.etebari_tosee_title
}
