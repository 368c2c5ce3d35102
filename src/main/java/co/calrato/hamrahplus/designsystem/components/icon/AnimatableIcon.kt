/*
 * Draws an icon that swaps between two drawable resources by a selection flag, animating both the
 * image change and the tint.
 */
package co.calrato.hamrahplus.designsystem.components.icon

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun AnimatableIcon(
    modifier: Modifier = Modifier,
    selectedResId: Int,
    unselectedResId: Int,
    isSelected: Boolean = false,
    selectedColor: Color = AppTheme.palette.primary,
    unselectedColor: Color = AppTheme.palette.headerFooter01,
) {
    // The colour is animated once, outside AnimatedContent, so the outgoing and incoming icons
    // share the same shifting tint during the transition.
    val color by animateColorAsState(if (isSelected) selectedColor else unselectedColor)
    // The lambda's own flag picks the image, not isSelected, so the icon that is fading out keeps
    // its old resource.
    AnimatedContent(isSelected) {
        Icon(
            painter = painterResource(if (it) selectedResId else unselectedResId),
            contentDescription = null,
            modifier = modifier,
            tint = color
        )
    }
}
