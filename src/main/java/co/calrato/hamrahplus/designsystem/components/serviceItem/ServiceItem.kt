/*
 * Builds a clickable service tile and the inner-shadow modifier it uses. ServiceItem takes its
 * label from text, which defaults to the titleRes string, or to an empty string when titleRes is
 * 0. It then stacks a 60dp icon box over that label. The box's shadow goes through innerShadow,
 * which turns its Dp arguments into a Shadow and passes it to Compose's inner-shadow draw
 * modifier, using black at 15% alpha when no color is given.
 */
package co.calrato.hamrahplus.designsystem.components.serviceItem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.innerShadow as drawInnerShadow

import co.calrato.hamrahplus.designsystem.components.text.SemiBold12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * A service tile: the icon in a 60dp rounded box with an inner shadow, its title under it (from
 * titleRes unless text is given), clickable as a whole.
 */
@Composable
fun ServiceItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int = 0,
    text: String = if (titleRes != 0) stringResource(titleRes) else "",
    backgroundColor: Color = AppTheme.palette.background1,
    onClick: () -> Unit,
) {
    // The tile is at least 72dp and at most 100dp wide. The rounded clip comes before clickable,
    // so the ripple has 8dp corners, and the vertical padding sits inside the clickable area.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 72.dp)
            .sizeIn(maxWidth = 100.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shadow uses the same 12dp shape as the clip, so it follows the rounded edge. An
        // offsetX of 4dp with a spread of 2dp and the default 4dp blur shifts it toward one side.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .innerShadow(shape = RoundedCornerShape(12.dp), offsetX = 4.dp, spread = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colours instead
            // of taking the content colour.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified,
            )
        }
        // Labels longer than two lines are clipped, because SemiBold12's default overflow is Clip.
        SemiBold12(text = text, color = AppTheme.palette.tertiary4, textAlign = TextAlign.Center, maxLines = 2)
    }
}

/**
 * A shadow inside shape's edge, blurred by blur, moved by offsetX/offsetY and grown by spread. An
 * unspecified color is a faint black.
 */
fun Modifier.innerShadow(
    shape: Shape,
    color: Color = Color.Unspecified,
    blur: Dp = 4.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = drawInnerShadow(
    shape,
    Shadow(
        radius = blur,
        color = color.takeOrElse { Color.Black.copy(alpha = 0.15f) },
        spread = spread,
        offset = DpOffset(offsetX, offsetY),
    ),
)
