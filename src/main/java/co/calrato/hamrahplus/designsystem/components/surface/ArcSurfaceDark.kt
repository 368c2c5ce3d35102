/*
 * Paints a surface in sepahLightPalette.secondary1 with faint oval arcs that bulge in from the top
 * and bottom edges, in an animated form and a static form. Both composables hand one shared arc
 * colour and a scale factor to the DrawScope extensions drawBottomArcs and drawTopArcs. The
 * animated form starts both scales above 1 and eases them to 1, so the arcs settle inward. It
 * draws them over the content, while the static form draws them behind its Box content.
 */
package co.calrato.hamrahplus.designsystem.components.surface

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahLightPalette
import kotlinx.coroutines.launch

@Composable
fun ArcSurfaceDarkAnimated(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Arc colour and animated arc scales
    val arcColor = remember { Color(0x0FD9D9D9) }
    // Bottom arcs start larger and animate 100 ms longer than the top arcs, so the two halves
    // settle slightly out of step.
    val bottomScale = remember { Animatable(1.5f) }
    val topScale = remember { Animatable(1.4f) }
    val scope = rememberCoroutineScope()

    // The keyed-on-Unit effect runs once when the composable enters composition; each animateTo
    // suspends, so separate launches let both animations play at the same time.
    LaunchedEffect(Unit) {
        scope.launch { bottomScale.animateTo(1f, tween(1000)) }
        scope.launch { topScale.animateTo(1f, tween(900)) }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    // Content is drawn first, so the arcs lie on top of it.
                    drawContent()

                    drawBottomArcs(arcColor, bottomScale.value)
                    // The scale values are read inside the draw lambda, so each animation frame
                    // only redraws and does not recompose.
                    drawTopArcs(arcColor, topScale.value)
                },
            color = sepahLightPalette.secondary1,
            content = content,
        )
    }

}

@Preview(showBackground = true)
@Composable
private fun ArcSurfaceAnimatedPreview() {
    HamrahPlusTheme {
        ArcSurfaceDarkAnimated(
            modifier = Modifier
                .width(412.dp)
                .height(600.dp)
        ) {}
    }
}

@Composable
fun ArcSurfaceDark(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {

    val arcColor = remember { Color(0x0FD9D9D9) }

    Surface(
        modifier = modifier,
        color = sepahLightPalette.secondary1
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    drawBottomArcs(arcColor, 1f)
                    drawTopArcs(arcColor, 1f)
                },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * The scale pivots on the canvas centre, so a value above 1 pushes the arcs outward and off the
 * edges. On a 412x600 dp canvas at scale 1, the first oval spans x -200..512 dp and y 380..750 dp,
 * so only its upper rim is visible.
 */
fun DrawScope.drawBottomArcs(color: Color, scale: Float) {
    withTransform({
        scale(scale, scale)
    }) {
        drawOval(
            color = color,
            topLeft = Offset(
                x = -200.dp.toPx(),
                y = size.height - 220.dp.toPx() // dynamic height - arc height
            ),
            size = Size(
                width = size.width + 300.dp.toPx(),
                height = 250.dp.toPx() + 120.dp.toPx()
            )
        )
        // This oval starts at the horizontal centre, x 106 dp, and at y 500 dp on that canvas, so
        // a second, lower rim shows on the right half.
        drawOval(
            color = color,
            topLeft = Offset(
                x = center.x - 100.dp.toPx(),
                y = size.height - 100.dp.toPx() // dynamic height - arc height
            ),
            size = Size(
                width = size.width + 300.dp.toPx() - 0.dp.toPx(),
                height = 250.dp.toPx() + 120.dp.toPx()
            )
        )
    }
}

/**
 * On a 412x600 dp canvas, the first oval reaches down to y 170 dp and the second to y 120 dp. Only
 * their lower rims show along the top edge.
 */
fun DrawScope.drawTopArcs(color: Color, scale: Float) {
    withTransform({
        scale(scale, scale)
    }) {
        drawOval(
            color = color,
            topLeft = Offset(
                x = -200.dp.toPx(),
                y = -200.dp.toPx()
            ),
            size = Size(
                width = size.width + 300.dp.toPx(),
                height = 250.dp.toPx() + 120.dp.toPx()
            )
        )
        drawOval(
            color = color,
            topLeft = Offset(
                x = -300.dp.toPx(),
                y = -250.dp.toPx()
            ),
            size = Size(
                width = size.width + 300.dp.toPx(),
                height = 250.dp.toPx() + 120.dp.toPx()
            )
        )
    }
}

@Preview
@Composable
private fun ArcSurfacePreview() {
    HamrahPlusTheme {
        ArcSurfaceDark(
            modifier = Modifier
                .height(600.dp)
                .width(412.dp)
        ) {}
    }
}
