/*
 * Placement step of a ConstraintLayout pass. When invoked inside a PlacementScope, it hands the
 * measurables and their already measured placeables to the Measurer2, which positions them.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class LayoutPlacer(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }

}
