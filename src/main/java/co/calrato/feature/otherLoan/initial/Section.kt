/*
 * Defines two TabItem tabs, LoanNumber and LoanShaba, each supplying its title string resource
 * through the overridden titleRes.
 */
package co.calrato.feature.otherLoan.initial

import androidx.annotation.StringRes
import co.calrato.feature.loan.R
import co.calrato.hamrahplus.designsystem.components.tabs.TabItem

enum class Section(@StringRes override val titleRes: Int) : TabItem {
    LoanNumber(R.string.loan_number),
    LoanShaba(R.string.loan_shaba)
}
