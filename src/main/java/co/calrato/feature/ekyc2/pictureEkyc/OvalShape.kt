/*
 * A Shape whose outline is an ellipse touching all four edges of the given size. A square size
 * gives a circle, and layout direction and density play no part in it.
 */
package co.calrato.feature.ekyc2.pictureEkyc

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
        val path = Path().apply {
            addOval(Rect(0f, 0f, size.width, size.height))
        }
        return Outline.Generic(path)
    }
}
