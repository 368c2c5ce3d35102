/*
 * Renders a labelled on/off switch in Compose: a small themed text label followed by a hand-drawn
 * toggle. TextSwitch keeps no state of its own. A tap reports the opposite of `checked` through
 * `onCheckedChange`, and the caller must pass the new value back in for the drawing to change.
 * SwitchIndicator paints an animated track colour and a white thumb with a grey ring at the end
 * chosen by `checked`.
 */
package co.calrato.hamrahplus.designsystem.components.switch_

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun TextSwitch(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = if (AppTheme.isDark) AppTheme.palette.tertiary4 else AppTheme.palette.tertiary5,
            style = AppTheme.typography.normalSmall.copy(
                fontSize = 11.sp
            )
        )
        SwitchIndicator(
            modifier = Modifier
                .width(36.dp)
                .height(20.dp)
                .clip(CircleShape)
                .clickable {
                    // A tap always requests the inverse of the current value. When
                    // `onCheckedChange` is null, tapping does nothing and the switch stays as
                    // drawn.
                    if (checked) {
                        onCheckedChange?.invoke(false)
                    } else {
                        onCheckedChange?.invoke(true)
                    }
                },
            checked = checked
        )
    }
}

@Composable
fun SwitchIndicator(
    modifier: Modifier = Modifier,
    checked: Boolean = false
) {
    val surfaceColor = if (checked) {
        AppTheme.palette.primary
    } else {
        Color(0xffdcdcdc)
    }

    // Only the track colour animates, over 800 ms. The thumb's position below jumps straight to
    // its new end.
    val animatedColor by animateColorAsState(
        targetValue = surfaceColor,
        animationSpec = tween(
            durationMillis = 800
        )
    )

    Canvas(
        modifier = modifier
            .clip(CircleShape)
    ) {
        val padding = 2.dp.toPx()
        // At the 20dp height TextSwitch gives, the thumb radius is 10 - 2 = 8dp, leaving a 2dp gap
        // above and below. The outline radius is 8 - 2 = 6dp.
        val radius = (size.height / 2F) - padding
        val radiusOutline = (size.height / 2F) - padding - 2.dp.toPx()

        drawRect(
            color = animatedColor
        )

        // On the 36dp width, the checked centre is at 36 - (2 + 8) = 26dp and the unchecked centre
        // at 10dp, so each thumb sits 2dp from its end.
        val circleOffset = if (checked) {
            Offset(
                x = (size.width) - (padding + radius),
                y = size.height / 2f
            )
        } else {
            Offset(
                x = (padding + radius),
                y = size.height / 2f
            )
        }

        drawCircle(
            color = Color.White,
            radius = radius,
            center = circleOffset
        )

        // This is drawn after the white fill so the 1dp ring stays visible, 2dp inside the thumb's
        // edge.
        drawCircle(
            color = Color(0xffdcdcdc),
            radius = radiusOutline,
            center = circleOffset,
            style = Stroke(
                width = 1.dp.toPx(),
            )
        )
    }
}

@Preview
@Composable
private fun TextSwitchPreview() {
    HamrahPlusTheme {
        TextSwitch(text = "ورود با اثرانگشت", checked = true, onCheckedChange = {})
    }
}
