/*
 * Shows a modal bottom sheet that lists service choices side by side and reports which one is
 * tapped. The caller owns visibility: a dismiss request from the sheet only calls onDismissed, so
 * the caller must set isVisible to false to close it. A tap hands the tapped ServicesSheetItem to
 * onSelectItem and does not close the sheet itself.
 */
package co.calrato.deposits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.serviceItem.ServiceItem
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * The card deposit bottom sheet that shows a row of selectable service items.
 */
@Composable
fun CardDepositServicesSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    servicesSheetItems: List<ServicesSheetItem> = emptyList(),
    onSelectItem: (ServicesSheetItem) -> Unit = {},
    onDismissed: () -> Unit = {}
) {
    // When isVisible is false the sheet is not composed at all.
    if ( isVisible) {
        // The drag handle slot is an empty lambda, so no handle is drawn above the content. The
        // background colour comes from the app theme palette.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { // Empty lambda
            },
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 64.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // SpaceAround puts equal space around each item. The Absolute variant keeps
                    // items in left-to-right order even in right-to-left layouts.
                    Row(
                        horizontalArrangement = Arrangement.Absolute.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Items appear in list order. With an empty list the row stays empty, and
                        // the sheet shows only the padded box.
                        servicesSheetItems.forEach { item ->
                            ServiceItem(
                                modifier = Modifier.padding(horizontal = 4.dp),
                                titleRes = item.titleRes,
                                iconRes = item.iconRes,
                                onClick = {
                                    onSelectItem(item)
                                },
                            )
                        }
                    }
                }
            }
        )
    }
}
