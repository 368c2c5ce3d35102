/*
 * Renders a square progress indicator as a filled pie wedge: the composable clamps the percentage,
 * sizes a Box to the given size, and lets a full-size Canvas draw the wedge through drawFilledPie.
 */
package co.calrato.hamrahplus.designsystem.components.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    percentage: Float = 0f,
    size: Dp = 48.dp,
    progressColor: Color = Color.White
) {
    // Out-of-range input is clamped, so 150 draws a full circle and -5 draws nothing.
    val clampedPercentage = percentage.coerceIn(0f, 100f)

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            drawFilledPie(percentage = clampedPercentage, color = progressColor)
        }
    }
}

/** Draws a pie slice starting at 12 o'clock, sized by [percentage] out of 100. */
private fun DrawScope.drawFilledPie(
    percentage: Float,
    color: Color
) {
    // A percentage of 25 gives a 90-degree sweep; with startAngle -90 the wedge runs clockwise
    // from 12 o'clock to 3 o'clock.
    val sweepAngle = (percentage / 100f) * 360f
    if (sweepAngle <= 0f) return

    drawArc(
        color = color,
        startAngle = -90f,
        sweepAngle = sweepAngle,
        useCenter = true
    )
}

@PreviewLightDark
@Composable
private fun ProgressIndicatorPreview() {
    HamrahPlusTheme {
        // With default arguments the percentage is 0, so the preview draws no wedge.
        ProgressIndicator()
    }
}
