/*
 * Draws one full-width, 52dp-high menu row with a title at the start and a small icon at the end.
 * It also defines two light/dark previews, one enabled and one disabled. A single enable flag
 * picks the palette colors for both the text and the icon. Clicks go through
 * animateClickWithAction, and the row does nothing with the callback beyond forwarding it.
 */
package co.calrato.hamrahplus.designsystem.components.sheetsItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.core.animateClickWithAction
import co.calrato.hamrahplus.ui.resouces.R

/** Reusable row for menu items
 *
 * @param title Text displayed on item
 * @param icon Icon displayed on item
 * @param onClick Callback when user clicks the item
 * @param enable Determines whether the item is drawn in its enabled colors
 */
@Composable
fun MenuItemRow(
    title: String,
    icon: Painter,
    onClick: () -> Unit,
    enable: Boolean = true,
) {
    // The click modifier comes before the horizontal padding, so the whole row, padding included,
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .animateClickWithAction(
                onClick = { onClick() },
            )
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left after the 8dp spacer and the 20dp icon, so the
        // icon stays at the end edge. When disabled, the text and the icon share tertiary1.
        Medium12(
            text = title,
            modifier = Modifier.weight(1f),
            color = if (enable) AppTheme.palette.tertiary4 else AppTheme.palette.tertiary1
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The icon has a null contentDescription, so it is treated as decorative and only the
        // title describes the row.
        Icon(
            painter = icon, contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (enable) AppTheme.palette.tertiary3 else AppTheme.palette.tertiary1
        )
    }
}

@PreviewLightDark
@Composable
fun MenuItemRowPreview() {
    HamrahPlusTheme {
        // Only the required arguments are passed here, so enable keeps its default of true.
        MenuItemRow(
            title = "متن نمونه",
            icon = painterResource(id = R.drawable.ic_checked),
            onClick = { }
        )
    }
}

@PreviewLightDark
@Composable
fun MenuItemRowDisabledPreview() {
    HamrahPlusTheme {
        // The fourth positional argument, false, binds to enable, so this preview shows the
        // disabled colors.
        MenuItemRow(
            title = "متن نمونه غیرفعال",
            icon = painterResource(id = R.drawable.ic_add),
            onClick = { },
            false
        )
    }
}
