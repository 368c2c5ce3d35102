// Stand-in for the Carto mobile SDK's Bitmap (com.carto.graphics), which no registry serves:
// it wraps the Android bitmap it is made from.
package com.carto.graphics

class Bitmap(val androidBitmap: android.graphics.Bitmap)
