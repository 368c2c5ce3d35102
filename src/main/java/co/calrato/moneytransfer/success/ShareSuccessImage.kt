/*
 * Captures a graphics layer as a bitmap, saves it with saveImage and passes the returned path to
 * shareImageUri, so sharing runs only after the save has produced that path.
 */
package co.calrato.moneytransfer.success

import android.content.Context
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import co.dalnono.core.utils.saveImage
import co.dalnono.core.utils.shareImageUri

internal suspend fun shareSuccessImage(layer: GraphicsLayer, context: Context) {
    val paymentReceipt = layer.toImageBitmap()
    val imagePath = saveImage(paymentReceipt.asAndroidBitmap(), context)
    shareImageUri(imagePath, context)
}
