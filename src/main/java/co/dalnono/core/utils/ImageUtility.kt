/*
 * Writes a bitmap to the app cache, exposes it through FileProvider and sends it to other apps
 * with an ACTION_SEND intent.
 */
package co.dalnono.core.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

fun saveImage(image: Bitmap, context: Context): Uri {
    val imagesFolder = File(context.cacheDir, "images")
    imagesFolder.mkdirs()
    // Uses one fixed name, so each call overwrites the previously shared image.
    val file = File(imagesFolder, "shared_image.png")
    val stream = FileOutputStream(file)
    image.compress(Bitmap.CompressFormat.PNG, 90, stream)
    stream.flush()
    stream.close()
    // The authority must match a FileProvider declared with packageName plus ".provider", or
    // getUriForFile throws.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    return uri!!
}

fun shareImageUri(uri: Uri, context: Context) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.type = "image/png"
    context.startActivity(intent)
}
