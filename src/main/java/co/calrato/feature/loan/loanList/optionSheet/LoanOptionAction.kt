/*
 * Pairs each loan option with a drawable resource and a fixed Persian title, declared in the order
 * HISTORY, SHARE, DETAILS.
 */
package co.calrato.feature.loan.loanList.optionSheet

import androidx.annotation.DrawableRes
import co.calrato.hamrahplus.ui.resouces.R

enum class LoanOptionAction(@DrawableRes val imageRes: Int, val title: String) {
    HISTORY(R.drawable.ic_history, "تاریخچه اقساط"),
    SHARE(R.drawable.ic_copy, "اشتراک گذاری شماره تسهیلات"),
    DETAILS(R.drawable.ic_more_solid, "جزییات تسهیلات"),
}
