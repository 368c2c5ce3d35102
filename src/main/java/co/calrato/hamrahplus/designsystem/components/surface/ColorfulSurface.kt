/*
 * Paints a themed surface with three translucent radial glows drawn behind arbitrary content.
 * ColorfulSurface reads theme colors during composition, then a drawBehind block calls three
 * DrawScope helpers, each placing one circle relative to the box's edges. Each helper's gradient
 * radius is smaller than its circle's radius, so with the default clamp tiling the outer ring
 * takes the last color, which is transparent here.
 */
package co.calrato.hamrahplus.designsystem.components.surface

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette
import co.calrato.hamrahplus.designsystem.theme.sepahLightPalette
import co.calrato.hamrahplus.designsystem.utils.or

@Composable
fun ColorfulSurface(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Theme colors are captured here because the drawBehind lambda runs in the draw phase, not in
    // composition.
    val primary = AppTheme.palette.primary
    val blue = AppTheme.palette.blue
    Surface(
        modifier = modifier,
        color = sepahDarkPalette.secondary1 or sepahLightPalette.background2,
    ) {
        // The helpers position circles from the box size, so the box fills the surface to spread
        // them across it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // Circles are drawn in this order, so later glows paint over earlier ones
                    // where they overlap.
                    drawTopLeftCircleGradient(
                        listOf(
                            primary.copy(alpha = .3f),
                            Color.Transparent,
                        )
                    )

                    drawBottomRightCircleGradient(
                        listOf(
                            blue.copy(alpha = .3f),
                            Color.Transparent,
                        )
                    )

                    drawBottomLeftCircleGradient(
                        listOf(
                            primary.copy(alpha = .3f),
                            Color.Transparent,
                        )
                    )
                }
        ) {
            content()
        }
    }

}

/**
 * Subtracting half the width from the center puts the circle's center on the left edge, 150dp
 * above mid-height. For example, a width of 360px gives x = 180 − 180 = 0. The gradient center
 * sits 30dp further left.
 */
fun DrawScope.drawTopLeftCircleGradient(colors: List<Color>) {
    drawCircle(
        brush = Brush.radialGradient(
            colors = colors,
            center = center - Offset(
                x = size.width / 2 + 30f.dp.toPx(),
                y = 150f.dp.toPx()
            ),
            radius = 230f.dp.toPx()
        ),
        radius = 250f.dp.toPx(),
        center = center - Offset(
            x = size.width / 2,
            y = 150f.dp.toPx()
        ),

        )

}

/**
 * Mirrors the top-left helper: the center lands on the right edge, 80dp below mid-height, and the
 * gradient is shifted 30dp beyond that edge.
 */
fun DrawScope.drawBottomRightCircleGradient(colors: List<Color>) {
    drawCircle(
        brush = Brush.radialGradient(
            colors = colors,
            center = center + Offset(
                x = size.width / 2 + 30f.dp.toPx(),
                y = 80f.dp.toPx()
            ),
            radius = 200f.dp.toPx()
        ),
        radius = 230f.dp.toPx(),
        center = center + Offset(
            x = size.width / 2,
            y = 80f.dp.toPx()
        ),

        )

}

/**
 * The center lands 90dp in from the left edge and on the bottom edge, so only the upper half of
 * the circle is visible.
 */
fun DrawScope.drawBottomLeftCircleGradient(colors: List<Color>) {
    drawCircle(
        brush = Brush.radialGradient(
            colors = colors,
            center = center + Offset(
                x = +90f.dp.toPx() - size.width / 2,
                y = size.height / 2
            ),
            radius = 180f.dp.toPx()
        ),
        radius = 210f.dp.toPx(),
        center = center + Offset(
            x = +90f.dp.toPx() - size.width / 2,
            y = size.height / 2
        ),

        )
}

@Preview
@Composable
private fun ColorfulSurfacePreview() = HamrahPlusTheme {
    // With empty content, the preview shows only the background and the glows.
    ColorfulSurface {
        
    }
}
