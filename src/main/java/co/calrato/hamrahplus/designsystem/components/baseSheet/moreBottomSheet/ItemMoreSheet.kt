/*
 * Renders a bottom-sheet menu as a vertical column of MenuItemRow entries built from
 * MoreSheetMenuItem data. Each row's click hands that item's action to onItemClick, so the caller
 * decides what every action does. Each item's enable flag is passed to MenuItemRow unchanged.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.sheetsItem.MenuItemRow
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * With the default arguments the column is empty and taps are ignored.
 */
@Composable
fun ItemMoreSheet(
    modifier: Modifier = Modifier,
    items: List<MoreSheetMenuItem> = emptyList(),
    onItemClick: (MoreBottomSheetMenuAction) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is used only to spot the last row, so a single item gets no divider and two
        // items get exactly one.
        items.forEachIndexed { index, item ->
            MenuItemRow(
                title = item.title,
                icon = painterResource(item.icon),
                onClick = { onItemClick(item.action) },
                enable = item.enable
            )
            // Separator between rows, not after the last one
            if (index != items.lastIndex) {
                // The divider is inset 16dp on each side and takes its colour from the theme
                // palette.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = 16.dp
                    ),
                    color = AppTheme.palette.tertiary2
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    HamrahPlusTheme {}
}
