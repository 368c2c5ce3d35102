/*
 * Renders one bottom-navigation entry inside a Row. NavItem wraps the Material 3
 * NavigationBarItem, and its isSelected flag picks the icon state, the label color and the label
 * style at once. defaultNavItemColors supplies the palette colors for the item. The preview draws
 * an unselected and a selected entry side by side.
 */
package co.calrato.hamrah

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.designsystem.components.icon.AnimatableIcon
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The RowScope receiver is needed because NavigationBarItem is itself a RowScope extension, so
 * NavItem can only be called inside a Row or a NavigationBar.
 */
@Composable
fun RowScope.NavItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    selectedResIcon: Int,
    unselectedResIcon: Int,
    text: String,
) {
    // Callers own the selection state: the item only reports taps through onClick and redraws when
    // isSelected changes.
    NavigationBarItem(
        modifier = modifier,
        selected = isSelected,
        onClick = onClick,
        icon = {
            AnimatableIcon(
                selectedResId = selectedResIcon,
                unselectedResId = unselectedResIcon,
                isSelected = isSelected
            )
        },
        label = {
            Text(
                text = text,
                color = if (isSelected) AppTheme.palette.primary
                else AppTheme.palette.headerFooter01,
                style = if (isSelected)
                    AppTheme.typography.boldSmall.copy(fontSize = 10.sp)
                else
                    AppTheme.typography.lightMedium.copy(fontSize = 10.sp)
            )
        },
        colors = defaultNavItemColors()
    )
}
/**
 * Selected icon and text colors use palette.primary and unselected ones use tertiary3. The
 * indicator and disabled slots are left as Color.Unspecified.
 */
@Composable
fun defaultNavItemColors(): NavigationBarItemColors {
    return NavigationBarItemColors(
        selectedIconColor = AppTheme.palette.primary,
        selectedTextColor = AppTheme.palette.primary,
        selectedIndicatorColor = Color.Unspecified,
        unselectedIconColor = AppTheme.palette.tertiary3,
        unselectedTextColor = AppTheme.palette.tertiary3,
        disabledIconColor = Color.Unspecified,
        disabledTextColor = Color.Unspecified
    )
}

@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun NavItemPreview() {
    // The preview shows both states with the same icons and label, unselected first and selected
    // second.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        NavItem(
            isSelected = false,
            onClick = {},
            selectedResIcon = R.drawable.ic_cards_filled,
            unselectedResIcon = R.drawable.ic_cards,
            text = "کارت و سپرده"
        )
        NavItem(
            isSelected = true,
            onClick = {},
            selectedResIcon = R.drawable.ic_cards_filled,
            unselectedResIcon = R.drawable.ic_cards,
            text = "کارت و سپرده"
        )
    }
}
