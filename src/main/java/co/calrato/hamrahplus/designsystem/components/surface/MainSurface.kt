/*
 * Paints a themed background with two large circles in a lighter palette colour, pushed mostly
 * off-screen so that only an arc shows at the top and the bottom edge. MainSurface draws the arcs
 * at a fixed scale, while MainSurfaceAnimated starts them enlarged and shrinks them to scale 1
 * after first composition. Both pass colour and scale to the same two private DrawScope helpers.
 * Each helper saves the canvas, scales about the draw area's centre, draws its circle, then
 * restores, so the scaling never leaks into later drawing.
 */
package co.calrato.hamrahplus.designsystem.components.surface

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlinx.coroutines.launch

@Composable
fun MainSurface(
    modifier : Modifier = Modifier,
    drawArcs : Boolean = true,
    content : @Composable BoxScope.() -> Unit
) {
    val bgArcColor = AppTheme.palette.background4
    val bgColor = AppTheme.palette.background1

    // Scale 1 is the resting size the animated variant settles to, so both surfaces end with
    // identical arcs.
    val scaleFactor = 1f

    Surface(
        modifier = modifier,
        color = bgColor
    ) {
        Box(
            modifier = Modifier.fillMaxSize().drawBehind {
                // With drawArcs false the Box draws nothing behind its content, leaving the plain
                // Surface colour.
                if (drawArcs) {
                    drawBottomArc(color = bgArcColor, scale = scaleFactor)
                    drawTopArc(color = bgArcColor, scale = scaleFactor)
                }
            }
        ) {
            content()
        }
    }
}

@Composable
fun MainSurfaceAnimated(
    modifier : Modifier = Modifier,
    content : @Composable () -> Unit
) {
    val bgArcColor = AppTheme.palette.background4
    // The bottom arc starts 50% enlarged and the top 40%, so both begin further into the screen
    // before shrinking back.
    val scaleFactorBottom = remember { Animatable(1.5f) }
    val scaleFactorTop = remember { Animatable(1.4f) }
    val coroutineScope = rememberCoroutineScope()

    // Both arcs shrink to their resting size in parallel on first composition
    LaunchedEffect (Unit){
        coroutineScope.launch {
            scaleFactorBottom.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 1000)
            )
        }
        coroutineScope.launch {
            scaleFactorTop.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 900)
            )
        }
    }


    Box(
        modifier = modifier
    ) {
        // The background is drawn here, under the arcs; the Surface stays transparent, so its
        // content is drawn over them.
        Surface(
            modifier = Modifier.fillMaxSize().background(AppTheme.palette.background1).drawWithContent {
                // The Animatable values are read inside the draw lambda, so each animation frame
                // only redraws and does not recompose.
                drawBottomArc(
                    color = bgArcColor,
                    scale = scaleFactorBottom.value
                )
                drawTopArc(
                    color = bgArcColor,
                    scale = scaleFactorTop.value
                )
                drawContent()
            },
            color = Color.Transparent,
            content = content
        )
    }
}

private fun DrawScope.drawBottomArc(
    color : Color,
    scale : Float
) {
    val originalSize = drawContext.size
    // The save here must pair with the restore in finally; otherwise the scale would compound onto
    // the following arc and the content.
    drawContext.canvas.save()
    try {
        drawContext.transform.scale(
            scaleX = scale,
            scaleY = scale
        )
        val radius = size.width * 1.5f
        val cx = size.width / 2
        // For a 400×800 area the radius is 600 and cy is 800 + 461.5 = 1261.5, so the circle's top
        // reaches 661.5 and the arc rises 138.5 above the bottom edge.
        val cy = size.height + radius / 1.3f
        drawCircle(
            color = color,
            center = Offset(cx, cy),
            radius = radius
        )
    } finally {
        drawContext.canvas.restore()
        // Puts back the size captured before drawing, so later draws in this scope work with the
        // original bounds.
        drawContext.size = originalSize
    }
}

private fun DrawScope.drawTopArc(
    color : Color,
    scale : Float
) {
    val originalSize = drawContext.size
    drawContext.canvas.save()
    try {
        drawContext.transform.scale(
            scaleX = scale,
            scaleY = scale
        )
        val radiusTop = size.width * 1.5f
        val cxTop = size.width / 2
        // For width 400 the radius is 600 and cyTop is about -428.6, so the circle hangs about
        // 171.4 below the top edge.
        val cyTop = -radiusTop / 1.4f
        drawCircle(
            color = color,
            center = Offset(cxTop, cyTop),
            radius = radiusTop
        )
    } finally {
        drawContext.canvas.restore()
        drawContext.size = originalSize
    }
}

@Preview
@Composable
private fun ArcSurfacePreview() {
    HamrahPlusTheme {

    }
}

@Preview
@Composable
private fun MainSurfaceAnimatedPreview() {
    HamrahPlusTheme {

    }
}
