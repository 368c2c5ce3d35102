// Stand-in for the phone's camera and for ML Kit's barcode detector, which the Robolectric host
// does not have (the camera is the phone's device; the detector is native code). Robolectric
// shadows put it under the real CameraX and ML Kit classes the app calls:
// - ProcessCameraProvider gives its instance at once; bindToLifecycle binds the use cases to a
//   camera that looks at CameraStandIn.picture: while the owner is started, each ImageAnalysis
//   analyzer gets that picture as YUV_420_888 frames (the next one 100 ms after the last is
//   closed, the latest only, as STRATEGY_KEEP_ONLY_LATEST does), and ImageCapture.takePicture
//   writes it as a JPEG file, upright (EXIF orientation normal).
// - BarcodeScanning.getClient() gives a scanner that hands each frame's luminance to ZXing, a
//   served decoder.
// The host (tests, the start command) sets the picture with CameraStandIn.show(); a phone never
// loads this file.
package co.calrato.stubs.device

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

object CameraStandIn {
    /** What the camera looks at; null when nothing is in front of it. */
    @Volatile
    var picture: Bitmap? = null
        private set

    private class Binding(val owner: LifecycleOwner, val useCase: UseCase) {
        val frameOpen = AtomicBoolean(false)
    }

    private val bindings = mutableListOf<Binding>()
    private val main get() = Handler(Looper.getMainLooper())
    private var ticking = false

    /** The luminance of [picture], row by row, as a camera's Y plane holds it. */
    private var luminance = ByteArray(0)

    /** Puts [picture] in front of the camera (null: takes it away). */
    fun show(picture: Bitmap?) {
        this.picture = picture
        luminance = picture?.let { p ->
            IntArray(p.width * p.height).also { p.getPixels(it, 0, p.width, 0, 0, p.width, p.height) }
                .map { ((Color.red(it) * 299 + Color.green(it) * 587 + Color.blue(it) * 114) / 1000).toByte() }
                .toByteArray()
        } ?: ByteArray(0)
        tick()
    }

    internal fun bind(owner: LifecycleOwner, useCases: Array<out UseCase>) {
        useCases.forEach { useCase -> if (bindings.none { it.useCase === useCase }) bindings += Binding(owner, useCase) }
        tick()
    }

    internal fun unbind(useCases: Array<out UseCase>?) {
        bindings.removeAll { useCases == null || it.useCase in useCases }
    }

    internal fun isBound(useCase: UseCase) = bindings.any { it.useCase === useCase }

    internal fun reset() {
        bindings.clear()
        picture = null
        luminance = ByteArray(0)
        ticking = false
    }

    private fun <T> UseCase.field(name: String): T? =
        @Suppress("UNCHECKED_CAST")
        (ImageAnalysis::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T?)

    /** Gives each started analysis binding without an open frame the current picture. */
    private fun tick() {
        val shown = picture
        bindings.filter { it.useCase is ImageAnalysis && it.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            .forEach { binding ->
                val analyzer = binding.useCase.field<ImageAnalysis.Analyzer>("mSubscribedAnalyzer")
                val executor = binding.useCase.field<Executor>("mSubscribedAnalyzerExecutor")
                if (shown != null && analyzer != null && executor != null && binding.frameOpen.compareAndSet(false, true)) {
                    val frame = Frame(shown.width, shown.height, luminance) {
                        binding.frameOpen.set(false)
                        main.post { schedule() }
                    }
                    executor.execute { analyzer.analyze(frame) }
                }
            }
    }

    private fun schedule() {
        if (ticking || bindings.none { it.useCase is ImageAnalysis }) return
        ticking = true
        main.postDelayed({
            ticking = false
            tick()
        }, 100)
    }

    internal fun capture(file: File) {
        val shown = checkNotNull(picture) { "nothing is in front of the camera" }
        file.outputStream().use { shown.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // CameraX writes the picture's orientation into its EXIF: the picture shown stands upright.
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString()) }.saveAttributes()
    }

    /** One YUV_420_888 camera frame: the picture's luminance in the Y plane, grey chroma. */
    private class Frame(private val w: Int, private val h: Int, luminance: ByteArray, private val onClose: () -> Unit) : ImageProxy {
        private val y = ByteBuffer.wrap(luminance).asReadOnlyBuffer()
        private val chroma = ByteArray((w / 2) * (h / 2)) { 128.toByte() }
        private val buffers = listOf(y to w, ByteBuffer.wrap(chroma) to w / 2, ByteBuffer.wrap(chroma.copyOf()) to w / 2)
        private var crop = Rect(0, 0, w, h)
        private val closed = AtomicBoolean(false)

        private val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = w
            override fun getHeight() = h
            // Every frame reports timestamp 0, and its ImageInfo reports rotation 0, whereas
            // CameraX gives each frame its sensor timestamp and the rotation needed to show it
            // upright.
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Plane> = buffers.map { (buffer, stride) ->
                object : Plane() {
                    override fun getRowStride() = stride
                    override fun getPixelStride() = 1
                    override fun getBuffer(): ByteBuffer = buffer.duplicate()
                }
            }.toTypedArray()
            override fun close() = this@Frame.close()
        }

        override fun close() {
            if (closed.compareAndSet(false, true)) onClose()
        }
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, w, h)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = buffers.map { (buffer, stride) ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = stride
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = buffer.duplicate()
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        override fun getImage(): Image = image
    }
}

/**
 * getInstance ignores its context and returns the provider already held in sAppInstance, as a
 * finished future, whereas CameraX uses the context to initialize the provider.
 */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
class ShadowProcessCameraProviderCompanion {
    @Implementation
    fun getInstance(@Suppress("UNUSED_PARAMETER") context: android.content.Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(
            ProcessCameraProvider::class.java.getDeclaredField("sAppInstance").apply { isAccessible = true }.get(null) as ProcessCameraProvider,
        )
}

@Implements(ProcessCameraProvider::class)
class ShadowProcessCameraProvider {
    /** The app's callers don't read the Camera returned, so none is made. */
    @Implementation
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera? {
        CameraStandIn.bind(lifecycleOwner, useCases)
        return null
    }

    @Implementation
    fun unbind(vararg useCases: UseCase) = CameraStandIn.unbind(useCases)

    @Implementation
    fun unbindAll() = CameraStandIn.unbind(null)

    @Implementation
    fun isBound(useCase: UseCase) = CameraStandIn.isBound(useCase)

    companion object {
        @JvmStatic
        @Resetter
        fun reset() = CameraStandIn.reset()
    }
}

@Implements(ImageCapture::class)
class ShadowImageCapture {
    @org.robolectric.annotation.RealObject
    private lateinit var realCapture: ImageCapture

    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        // Only file outputs are handled here, whereas CameraX's OutputFileOptions can also write
        // to a MediaStore entry or an OutputStream.
        val file = checkNotNull(options.file) { "only file outputs are served" }
        if (!CameraStandIn.isBound(realCapture)) {
            executor.execute { callback.onError(androidx.camera.core.ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)) }
            return
        }
        CameraStandIn.capture(file)
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}

@Implements(BarcodeScanning::class)
class ShadowBarcodeScanning {
    companion object {
        /**
         * A phone's process start runs ML Kit's MlKitInitProvider, which Robolectric does not: the
         * context InputImage needs is set up here, where the app first reaches ML Kit.
         */
        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner {
            MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
            return ZxingBarcodeScanner()
        }
    }

    /** Reads every barcode format ZXing knows from the luminance (Y) plane of a YUV frame. */
    class ZxingBarcodeScanner : BarcodeScanner {
        private val closed = AtomicBoolean(false)
        private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

        override fun process(image: InputImage): Task<List<Barcode>> {
            if (closed.get()) return Tasks.forException(MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE))
            val plane = checkNotNull(image.mediaImage) { "only camera frames are served" }.planes[0]
            val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            val found = try {
                // At most one barcode is returned per frame because decode reads a single code,
                // whereas ML Kit returns every barcode it finds in the image.
                listOf(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints))
            } catch (_: NotFoundException) {
                emptyList()
            }
            return Tasks.forResult(found.map { Barcode(Found(it)) })
        }

        /**
         * MlImage input throws here, whereas ML Kit's scanner accepts it.
         */
        override fun process(image: MlImage): Task<List<Barcode>> = error("only InputImage is served")
        override fun process(bitmap: Bitmap, rotation: Int) = process(InputImage.fromBitmap(bitmap, rotation))
        override fun process(image: Image, rotation: Int) = process(InputImage.fromMediaImage(image, rotation))
        override fun process(image: Image, rotation: Int, matrix: android.graphics.Matrix) = process(InputImage.fromMediaImage(image, rotation, matrix))
        override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int) =
            process(InputImage.fromByteBuffer(buffer, width, height, rotation, format))
        override fun getDetectorType() = com.google.mlkit.vision.interfaces.Detector.TYPE_BARCODE_SCANNING
        override fun getOptionalFeatures(): Array<com.google.android.gms.common.Feature> = emptyArray()
        override fun close() = closed.set(true)
    }

    private class Found(private val result: Result) : BarcodeSource {
        override fun getFormat() = formats[result.barcodeFormat] ?: Barcode.FORMAT_UNKNOWN
        /**
         * Every result is TYPE_TEXT, with no bounding box and no parsed URL, Wi-Fi, contact or
         * other details, whereas ML Kit fills these from the barcode's content.
         */
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        override fun getCornerPoints(): Array<Point> = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()
    }

}

/**
 * Only these four ZXing formats map to ML Kit formats; any other decoded format is reported as
 * FORMAT_UNKNOWN, whereas ML Kit names its own formats.
 */
private val formats = mapOf(
    BarcodeFormat.ITF to Barcode.FORMAT_ITF, BarcodeFormat.CODE_128 to Barcode.FORMAT_CODE_128,
    BarcodeFormat.QR_CODE to Barcode.FORMAT_QR_CODE, BarcodeFormat.PDF_417 to Barcode.FORMAT_PDF417,
)
