/*
 * Supplies EghtesadNovin's raw logo and title resources, matched by card prefix or bank code.
 */
package util

import co.calrato.hamrahplus.ui.resouces.R

object EghtesadNovin : BankInfo {
    override val iconRes: Int
        get() = R.raw.eghtesad_novid_logo

    override val titleRes: Int
        get() = R.string.eghtesad_novin_title
}
