/*
 * A Shape that outlines an ellipse filling the whole size from the origin. A square size gives a
 * circle. Layout direction and density do not affect it.
 */
package co.calrato.feature.digitalsignature.ekyc.videoEkyc

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object OvalShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        path.addOval(Rect(0f, 0f, size.width, size.height))
        return Outline.Generic(path)
    }
}
