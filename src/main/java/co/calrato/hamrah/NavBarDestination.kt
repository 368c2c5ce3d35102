/*
 * Lists the bottom navigation bar's destinations and pairs each with a title string and separate
 * icons for the selected and unselected states. Titles come from the dashboard feature's R, and
 * icons come from the shared resources module's R under an alias so the two R classes don't clash.
 * Declaration order sets the order of the items in the bar.
 */
package co.calrato.hamrah

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import co.calrato.feature.dashboard.R
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR

enum class NavBarDestination(
    @StringRes val titleResId: Int,
    @DrawableRes val selectedIconResIdRes: Int,
    @DrawableRes val unselectedIconResIdRes: Int,
) {
    Profile(
        titleResId = R.string.nav_bar_profile,
        selectedIconResIdRes = ResourcesR.drawable.ic_profile_filled,
        unselectedIconResIdRes = ResourcesR.drawable.ic_profile,
    ),
    CardAndDeposit(
        titleResId = R.string.nav_bar_card_deposits,
        selectedIconResIdRes = ResourcesR.drawable.ic_cards_filled,
        unselectedIconResIdRes = ResourcesR.drawable.ic_cards,
    ),
    Dashboard(
        titleResId = R.string.nav_bar_dashboard,
        selectedIconResIdRes = ResourcesR.drawable.dashboard_selected,
        unselectedIconResIdRes = ResourcesR.drawable.dashboard_unselect,
    ),
    Transfer(
        titleResId = R.string.nav_bar_transfer,
        selectedIconResIdRes = ResourcesR.drawable.ic_transfer_filled,
        unselectedIconResIdRes = ResourcesR.drawable.ic_transfer,
    ),
    /**
     * Home uses different drawables from Dashboard, so the two items show different icons in both
     * states.
     */
    Home(
        titleResId = R.string.nav_bar_home,
        selectedIconResIdRes = ResourcesR.drawable.ic_dashboard_primary,
        unselectedIconResIdRes = ResourcesR.drawable.ic_dashboard2,
    ),
}
