/*
 * Wraps a finished measure pass as a placement lambda: invoking it with a PlacementScope has the
 * measurer place the measurables using the placeables already measured for them.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class CAEkycStepBarPlacement(
        private val measurer: Measurer2,
        private val measurables: List<Measurable>,
        private val placeableMap: Map<Measurable, Placeable>)
    : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
