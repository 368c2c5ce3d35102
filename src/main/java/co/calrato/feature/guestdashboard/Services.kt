/*
 * Fixed list of guest services, each pairing a string resource title with a drawable icon
 * resource.
 */
package co.calrato.feature.guestdashboard

import co.calrato.hamrahplus.ui.resouces.R

enum class Services(val title: Int, val iconRes: Int) {
    GUARANTEE(title = R.string.guarantee, iconRes = R.drawable.ic_guarantee),
    BRANCHES(title = R.string.branches_list, iconRes = R.drawable.ic_branches)
}
