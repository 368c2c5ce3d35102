/*
 * Lists the kartabl categories, each pairing a string resource for its title with a drawable
 * resource for its icon.
 */
package co.calrato.feature.kartabl.sheet.kartabltype

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.calrato.hamrahplus.ui.resouces.R

enum class KartablType(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    MONEY_TRANSFER(R.string.money_transfer, R.drawable.ic_transfer2),
    CHEQUE(R.string.cheque, R.drawable.ic_cheque),
    LOAN(R.string.loan, R.drawable.ic_loan3),
    BILL(R.string.bill, R.drawable.ic_bill2),
}
