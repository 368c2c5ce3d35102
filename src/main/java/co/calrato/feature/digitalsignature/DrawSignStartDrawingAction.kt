/*
 * Wraps DrawSignViewModel as an (Offset) -> Unit function object, so it can be passed where a
 * position callback is expected.
 */
package co.calrato.feature.digitalsignature

import androidx.compose.ui.geometry.Offset

import co.calrato.feature.digitalsignature.newsignature.DrawSignViewModel

internal class DrawSignStartDrawingAction(
    private val viewModel: DrawSignViewModel,
) : (Offset) -> Unit {
    /**
     * Forwards the offset unchanged to startDrawing.
     */
    override fun invoke(pos: Offset) {
        viewModel.startDrawing(pos)
    }
}
