/*
 * Passes camera frames to an ML Kit barcode scanner one at a time and reports the first non-blank
 * raw value through the callback. A shared flag marks a frame in flight. Frames that arrive while
 * the flag is set are closed at once. The flag is cleared and the frame closed only when the
 * scanner task completes, whether it succeeds or fails.
 */
package co.calrato.feature.cheque.scanner

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import java.util.concurrent.atomic.AtomicBoolean

class BarcodeAnalyzer(
    private val onBarcodeDetected: (String) -> Unit,
) : ImageAnalysis.Analyzer {
    private val scanner = BarcodeScanning.getClient()
    private val processing = AtomicBoolean(false)

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // Every early return closes the frame, because CameraX does not deliver the next frame
        // until the current one is closed.
        if (processing.get()) { imageProxy.close(); return }
        val mediaImage = imageProxy.image
        if (mediaImage == null) { imageProxy.close(); return }
        processing.set(true)
        val input = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        scanner.process(input)
            .addOnSuccessListener { barcodes ->
                val value = barcodes.firstOrNull()?.rawValue
                if (!value.isNullOrBlank()) {
                    scanner.close()
                    onBarcodeDetected(value)
                }
            }
            // Failures are ignored; the frame is released on completion
            .addOnFailureListener { }
            .addOnCompleteListener {
                processing.set(false)
                imageProxy.close()
            }
    }

    fun stop() {
        scanner.close()
    }
}
