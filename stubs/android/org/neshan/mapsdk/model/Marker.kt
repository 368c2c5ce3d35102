// Stand-in for the Neshan map SDK's Marker (org.neshan.mapsdk.model), which no registry serves:
// a marker keeps the position and style it is given.
package org.neshan.mapsdk.model

import com.carto.styles.MarkerStyle
import org.neshan.common.model.LatLng

class Marker(val latLng: LatLng, val style: MarkerStyle)
