package co.calrato.hamrah

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.designsystem.components.icon.AnimatableIcon
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Extends RowScope because NavigationBarItem does, so NavItem can only be placed inside a Row or
 * NavigationBar.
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
    // The same isSelected flag drives the item, the icon animation and the label, so all three
    // always change together.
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
/**
 * Renders light and dark themes, each showing an unselected and a selected item side by side.
 */
@PreviewLightDark
@Composable
private fun NavItemPreview(){
    HamrahPlusTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.background(AppTheme.palette.headerBackground04,RoundedCornerShape(10.dp))
        ) {
            NavItem(
                isSelected = false,
                onClick = {},
                selectedResIcon = AppTheme.icons.homeFilled,
                unselectedResIcon = AppTheme.icons.home,
                text = "صورتحساب",
            )
            NavItem(
                isSelected = true,
                onClick = {},
                selectedResIcon = AppTheme.icons.homeFilled,
                unselectedResIcon = AppTheme.icons.home,
                text = "صورتحساب",
            )
        }
    }
}
