/*
 * A CameraX frame analyzer that passes each camera frame to ML Kit barcode scanning and sends the
 * first non-blank raw value to the callback. The processing flag is set before a scan starts and
 * cleared in the completion listener, so frames that arrive during a scan are closed without being
 * used. On a hit, the scanner client is closed before the callback runs; stop() closes it from
 * outside.
 */
package co.calrato.feature.bill.billScanScreen

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

class BarcodeAnalyzer(
    private val onBarcodeDetected: (String) -> Unit
) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient()
    private val processing = AtomicBoolean(false)

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // A scan is already running, so this frame is dropped; closing it frees the buffer so
        // CameraX keeps sending frames.
        if (processing.get()) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }

        processing.set(true)
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                val raw = barcodes.firstOrNull()?.rawValue
                // An empty result or a blank value leaves the scanner open, so later frames are
                // still scanned.
                if (!raw.isNullOrBlank()) {
                    scanner.close()
                    onBarcodeDetected(raw)
                }
            }
            .addOnFailureListener { }
            .addOnCompleteListener {
                processing.set(false)
                imageProxy.close() // ensures the analyzer receives the next frame
            }
    }

    fun stop() {
        scanner.close()
    }
}
