/*
 * Supplies Ayandeh's raw logo and title string resources for bank matches.
 */
package util

import co.calrato.hamrahplus.ui.resouces.R

object Ayandeh : BankInfo {
    override val iconRes: Int
        get() = R.raw.ayandeh_logo

    override val titleRes: Int
        get() = R.string.ayandeh_title
}
