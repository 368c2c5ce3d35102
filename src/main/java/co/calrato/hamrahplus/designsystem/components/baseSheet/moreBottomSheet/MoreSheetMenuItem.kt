/*
 * Holds one menu row: its action, its title, and an icon resource id that painterResource loads.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet

data class MoreSheetMenuItem(
    val action: MoreBottomSheetMenuAction,
    val title: String,
    val icon: Int,
    val enable: Boolean = true
)
