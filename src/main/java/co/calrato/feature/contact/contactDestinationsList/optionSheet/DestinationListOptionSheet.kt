/*
 * Shows a modal bottom sheet of destination options and reports the chosen option to the caller as
 * a DestinationListAction. Items are built as MoreSheetMenuItem values and drawn by ItemMoreSheet,
 * and its MoreBottomSheetMenuAction result is mapped back to the matching enum value. Nothing here
 * sets isVisible to false, so the caller must hide the sheet from onDismissed or onClickAction.
 */
package co.calrato.feature.contact.contactDestinationsList.optionSheet

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.ItemMoreSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreBottomSheetMenuAction
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreSheetMenuItem
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun DestinationListOptionSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = {},
    onClickAction: (DestinationListAction) -> Unit = { },
) {
  // When isVisible is false the sheet is dropped from composition outright, not animated closed
  // through sheetState.
  if (isVisible) {
    // Taps outside the sheet and back presses both go through onDismissRequest, and so reach
    // onDismissed.
    ModalBottomSheet(
      onDismissRequest = { onDismissed() },
      modifier = modifier,
      sheetState = sheetState,
      containerColor = AppTheme.palette.background2,
      dragHandle = ComposableSingletonsDestinationListOptionSheet.dragHandle,
      properties = ModalBottomSheetProperties(
        shouldDismissOnClickOutside = true,
        shouldDismissOnBackPress = true
      ),
    ) {
      // The list order sets the on-screen order: share, add-to, edit, delete. The list is rebuilt
      // each time the sheet content recomposes.
      val options =
        listOf(
          MoreSheetMenuItem(
            MoreBottomSheetMenuAction.SHARE,
            "اشتراک\u200cگذاری",
            R.drawable.ic_copy
          ),
          MoreSheetMenuItem(
            MoreBottomSheetMenuAction.ADD_TO,
            "افزودن به مخاطبین دیگر",
            R.drawable.ic_add
          ),
          MoreSheetMenuItem(
            MoreBottomSheetMenuAction.EDIT,
            "ویرایش عنوان",
            R.drawable.ic_edit
          ),
          MoreSheetMenuItem(
            MoreBottomSheetMenuAction.DELETE,
            "حذف",
            R.drawable.ic_delete
          ),
        )
      // Any MoreBottomSheetMenuAction without a branch below falls into else and is ignored, so a
      // new item added to options also needs a branch here or its taps do nothing.
      ItemMoreSheet(items = options) { action ->
        when (action) {
            MoreBottomSheetMenuAction.EDIT -> {
              onClickAction(DestinationListAction.EDIT)
            }

            MoreBottomSheetMenuAction.DELETE -> {
              onClickAction(DestinationListAction.DELETE)
            }
            MoreBottomSheetMenuAction.SHARE -> {
              onClickAction(DestinationListAction.SHARE)
            }
            MoreBottomSheetMenuAction.ADD_TO -> {
              onClickAction(DestinationListAction.ADD_TO)
            }

            else -> Unit
          }
      }
    }
  }
}
