// Stand-in for the Carto mobile SDK's BitmapUtils (com.carto.utils), which no registry serves.
package com.carto.utils

import com.carto.graphics.Bitmap

object BitmapUtils {
    @JvmStatic
    fun createBitmapFromAndroidBitmap(bitmap: android.graphics.Bitmap): Bitmap = Bitmap(bitmap)
}
