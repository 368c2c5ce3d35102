/*
 * Paints a success-colored dome across the top of a full-size box on a background1 surface, then
 * lays caller content in that box. The dome is drawn in drawBehind, so it stays beneath the
 * content and is recomputed from the box's current size.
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
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Convenience surface pre-filled with the success color and a decorative dome.
 * Shape is squared, elevation is zero.
 */
@Composable
fun SuccessSurface(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val color = AppTheme.palette.success
    Surface(modifier = modifier, color = AppTheme.palette.background1) {
        Box(modifier = Modifier
            .fillMaxSize()
            .drawBehind { drawTopArc(color, 1f) }
        )
        {
            content()
        }
    }
}

/**
 * Draws a solid circle mostly above the top edge, then a white-to-transparent oval that fades over
 * its left side.
 */
private fun DrawScope.drawTopArc(color: Color, scaleFactor: Float) {
    // Scale pivots on the draw area's center by default; a factor of 1f leaves the drawing
    // unchanged.
    withTransform({
        scale(scaleFactor, scaleFactor)
    }) {
        val width = size.width
        // For a width of 400 px the radius is 880 and the center sits near -629, so the circle's
        // bottom edge reaches about 251 px down.
        val radius = (width * 2.2).toFloat()
        // full dome
        drawCircle(
            color = color,
            radius = radius,
            center = Offset(size.width / 2, -radius / 1.4f),
        )
        // fading dome
        drawOval(
            brush = Brush.linearGradient(
                colors = listOf(Color.White, Color.Transparent),
                start = Offset(-size.width, size.height),
                end = Offset(0f, 0f)
            ),
            topLeft = Offset(-(width * 1.8f), -200.dp.toPx()),
            size = Size(width * 2.4f, radius / 2f),
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun SuccessSurfacePreview() {
    HamrahPlusTheme {
        SuccessSurface(modifier = Modifier.fillMaxSize()) {

        }
    }
}
