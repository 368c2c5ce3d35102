// Stand-in for the Neshan map SDK's MapView (org.neshan.mapsdk), a map renderer no registry serves.
// It renders no map: it keeps the markers, the camera position and the click listener it is given,
// and draws a plain background with one dot a marker around the camera position.
package org.neshan.mapsdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.model.Marker

class MapView(context: Context) : View(context) {
    fun interface OnMarkerClickListener {
        fun onMarkerClicked(marker: Marker)
    }

    val markers = mutableListOf<Marker>()
    var cameraTargetPosition: LatLng? = null
        private set
    var locationLayerShown = false
        private set
    var markerClickListener: OnMarkerClickListener? = null
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun addMarkers(newMarkers: List<Marker>) {
        markers += newMarkers
        invalidate()
    }

    fun clearMarkers() {
        markers.clear()
        invalidate()
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        locationLayerShown = enabled
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        markerClickListener = listener
    }

    fun moveCamera(position: LatLng, @Suppress("UNUSED_PARAMETER") duration: Float) {
        cameraTargetPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(0xDD, 0xE8, 0xD5))
        val center = cameraTargetPosition ?: return
        for (marker in markers) {
            paint.color = if (marker.style.size > 40f) Color.RED else Color.BLUE
            val x = width / 2f + ((marker.latLng.longitude - center.longitude) * 2000).toFloat()
            val y = height / 2f - ((marker.latLng.latitude - center.latitude) * 2000).toFloat()
            canvas.drawCircle(x, y, marker.style.size / 2, paint)
        }
    }
}
