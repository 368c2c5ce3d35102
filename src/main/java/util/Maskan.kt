/*
 * Gives BankInfo a fixed raw-resource logo id and string-resource title id.
 */
package util

import co.calrato.hamrahplus.ui.resouces.R

object Maskan : BankInfo {
    override val iconRes: Int
        get() = R.raw.maskan_logo
    override val titleRes: Int
        get() = R.string.maskan_title
}
