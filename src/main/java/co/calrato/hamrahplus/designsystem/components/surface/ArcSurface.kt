/*
 * Provides a full-size surface whose background and arc colors are each picked by `or` from two
 * palette values, with bottom and top arcs painted behind the caller's content; a preview renders
 * it empty inside the app theme.
 */
package co.calrato.hamrahplus.designsystem.components.surface

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette
import co.calrato.hamrahplus.designsystem.theme.sepahLightPalette
import co.calrato.hamrahplus.designsystem.utils.or

@Composable
public fun ArcSurface(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
  // Arc color for the dark theme, or for the light theme
  val arcColor = Color(0x0FD9D9D9) or Color(0x38939DB7)
  Surface(modifier = modifier, color = sepahDarkPalette.secondary1 or sepahLightPalette.background2) {
    // drawBehind paints the bottom arcs, then the top arcs, before the Box content is drawn, so
    // the content sits over both; each set uses scale 1.
    Box(modifier = Modifier.fillMaxSize().drawBehind { drawBottomArcs(arcColor, scale = 1f)
        drawTopArcs(arcColor, scale = 1f) }, contentAlignment = Alignment.TopStart,
        content = { content() })
  }
}

@Preview
@Composable
private fun ArcSurfacePreview() {
  HamrahPlusTheme {
    ArcSurface {}
  }
}
