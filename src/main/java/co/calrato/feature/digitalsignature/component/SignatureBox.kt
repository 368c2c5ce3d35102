/*
 * Renders a drawing surface for signatures: a canvas strokes a Path that the caller supplies and
 * reports drag positions back through onStart and onUpdatePath. The component holds no state of
 * its own. The caller owns the Path, extends it from the reported offsets, and the canvas draws
 * whatever the Path contains. Disabling it stops gesture tracking and dims what is already drawn.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.or

@Composable
fun SignatureBox(
    modifier: Modifier = Modifier,
    path: Path = Path(),
    onStart: (Offset) -> Unit,
    onUpdatePath: (Offset) -> Unit,
    enable: Boolean = true,
    penColor: Color = Color.White or Color.Black,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // clipToBounds keeps strokes whose points fall outside the canvas from painting over
        // nearby content. pointerInput is keyed on enable, so toggling enable restarts the gesture
        // block, which adds or removes drag detection.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .pointerInput(enable) {
                    // Drag gestures are only tracked while the box is enabled
                    if (enable) {
                        // Offsets are in the canvas's own coordinates. onDrag forwards the
                        // pointer's current position and ignores the drag amount, so the caller
                        // gets absolute points to join rather than deltas.
                        detectDragGestures(
                            onDragStart = onStart,
                            onDrag = { change, _ ->
                                onUpdatePath(change.position)
                            },
                        )
                    }
                }
                .alpha(if (enable) 1.0f else 0.5f),
            onDraw = {
                drawPath(
                    path = path,
                    color = penColor,
                    style = Stroke(
                        width = 4.dp.toPx(),
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                    ),
                )
            },
        )
    }
}

@Preview
@Composable
private fun SignatureBoxPreview() {
    HamrahPlusTheme {
        // Uses the default empty Path and no-op callbacks, so the preview shows only an empty
        // canvas area.
        SignatureBox(
            onStart = {},
            onUpdatePath = {},
        )
    }
}
