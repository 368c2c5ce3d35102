/*
 * Builds an oval outline that fills the whole layout bounds, so a square size gives a circle and
 * any other size an ellipse.
 */
package co.calrato.feature.ekyc2.videoEkyc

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
        return Outline.Generic(
            Path().apply {
                // The rect runs from the origin to the full size, so the oval touches all four
                // edges; layout direction and density play no part.
                addOval(
                    Rect(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height
                    )
                )
            }
        )
    }
}
