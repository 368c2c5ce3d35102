/*
 * Supplies Blu's logo and title resources; only card prefixes map to it.
 */
package util

import co.calrato.hamrahplus.ui.resouces.R

object Blu : BankInfo {
    override val iconRes: Int
        get() = R.raw.blu_logo

    override val titleRes: Int
        get() = R.string.blu_title
}
