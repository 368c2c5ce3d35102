// Stand-in for the Neshan map SDK's LatLng (org.neshan.common.model), which no registry serves:
// only the members the branches map calls.
package org.neshan.common.model

data class LatLng(val latitude: Double, val longitude: Double)
