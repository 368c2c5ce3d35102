/*
 * Names the actions a menu row reports back when it is tapped.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet

enum class MoreBottomSheetMenuAction {
    DETAILS, SHARE, NOTE, HISTORY, Status, EDIT, DELETE, ADD_TO, PAY
}
