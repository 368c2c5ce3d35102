/*
 * Draws a fixed-size scanner frame whose edges are darkened by stacked inset rings and a faint
 * white border. A red scan line sweeps from top to bottom every 1800 ms and then restarts at the
 * top. Inside the Canvas draw pass, the scan progress is reported to the optional callback. When
 * animateScan is false, the progress stays at 0, so the line sits still at the top edge. The
 * preview renders the default size inside the app theme.
 */
package co.calrato.hamrahplus.designsystem.components.scannerBox

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun ScannerBoxOverlay(
    modifier: Modifier = Modifier,
    width: Dp = 300.dp,
    height: Dp = 180.dp,
    cornerRadius: Dp = 12.dp,
    animateScan: Boolean = true,
    // Optional callback to get how far the scan line has progressed (0f..1f)
    onScanLinePosition: ((Float) -> Unit)? = null,
) {

    // The Box fixes the overlay to width by height, and the Canvas inside fills it, so the draw
    // size in pixels matches these dp values.
    Box(
        modifier = modifier.size(width, height),
        contentAlignment = Alignment.TopStart
    ) {
        // Animate scanning line movement
        val scanProgress by if (animateScan) {
            // The remembered transition keeps the animation's phase across recompositions instead
            // of restarting it each time.
            val transition = rememberInfiniteTransition()
            transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1800,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                )
            )
        } else {
            // A remembered State is used here so that the `by` delegate reads a State in both
            // branches; the fixed 0f keeps the line at the top.
            remember { mutableStateOf(0f) }
        }

        // Everything below runs during drawing, so the callback fires on each redraw, not on each
        // composition.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height

            // Pixels are used because every offset and inset in this block is in pixels, not dp.
            val radiusPx = cornerRadius.toPx()
            // 1) Transparent base frame
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset.Zero,
                size = size,
                cornerRadius = CornerRadius(radiusPx),
                style = Stroke(width = 0f)
            )

            // Create multiple rings to produce edge dimming falloff
            val ringCount = 8
            val baseColor = Color(0x66000000) // 40% black
            // The rings step inward in 3 px steps, so the eight rings cover the outer 21 px.
            // Because each ring is drawn stroke over stroke, the edge reads darker than the
            // inside.
            for (i in 0 until ringCount) {
                val inset = i * 3f
                // For example, i = 0 gives alpha 0.64 at the outer edge, and i = 7 gives 0.08 at
                // the innermost ring.
                val alpha = (0.08f * (ringCount - i))  // stronger near outer edges
                // copy replaces the alpha of 0x66, so only the black colour of baseColor carries
                // over.
                val ringColor = baseColor.copy(alpha = alpha)
                // Each ring shrinks its corner radius by half its inset so that it follows the
                // outer curve.
                drawRoundRect(
                    color = ringColor,
                    topLeft = Offset(inset, inset),
                    size = Size(size.width - 2 * inset, size.height - 2 * inset),
                    cornerRadius = CornerRadius(radiusPx - inset / 2f),
                    style = Stroke(width = 2f) // thin stroke ring
                )
            }

            // 2) Draw border of the rounded rect (light, subtle)
            drawRoundRect(
                color = Color.White.copy(alpha = 0.12f),
                topLeft = Offset(0f, 0f),
                size = size,
                cornerRadius = CornerRadius(radiusPx),
                style = Stroke(width = 1.5f)
            )

            // 3) Scan line (glowing gradient horizontal line)
            val scanLineY = scanProgress * h

            // Notify caller with progress (0..1)
            onScanLinePosition?.invoke(scanLineY / h)

            // Draw gradient rect as scan line
            val lineHeight = h * 0.06f
            // The band is centred on the scan line. For example, with h = 540 px the band is 32.4
            // px tall and begins 16.2 px above scanLineY.
            val lineTop = scanLineY - lineHeight / 2f
            val lineRect = Rect(
                top = lineTop,
                bottom = lineTop + lineHeight,
                left = 0f,
                right = w
            )
            // The gradient spans only the band, going from translucent red at its top to fully
            // transparent at its bottom.
            val brush = Brush.verticalGradient(
                colors = listOf(
                    Color(0x44FF3B30),
                    Color.Transparent
                ),
                startY = lineRect.top,
                endY = lineRect.bottom
            )
            // Draw horizontal gradient band (thin)
            drawRoundRect(
                brush = brush,
                topLeft = Offset(0f, lineRect.top),
                size = Size(w, lineHeight),
                cornerRadius = CornerRadius(0f)
            )

            // Also draw a thin crisp line at the scan position
            drawLine(
                color = Color(0xFFFF3B30),
                start = Offset(0f, scanLineY),
                end = Offset(w, scanLineY),
                strokeWidth = 3f,
                cap = StrokeCap.Round
            )

        }
    }
}

@Preview
@Composable
fun ScannerBoxOverlayPreview() {
    HamrahPlusTheme {
        ScannerBoxOverlay()
    }
}
