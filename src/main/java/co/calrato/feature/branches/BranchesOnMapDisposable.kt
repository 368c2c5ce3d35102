/*
 * Compose effect result that removes every marker from the held map view when it is disposed.
 */
package co.calrato.feature.branches

import androidx.compose.runtime.DisposableEffectResult
import org.neshan.mapsdk.MapView

private class BranchesOnMapDisposable(
    private val mapView: MapView
) : DisposableEffectResult {
    override fun dispose() {
        mapView.clearMarkers()
    }
}
