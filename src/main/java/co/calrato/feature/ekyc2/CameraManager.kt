/*
 * Wraps CameraX to bind a preview, video capture and image capture to a lifecycle, to record size-
 * and duration-limited videos into app storage, and to take JPEG pictures that are rotated
 * according to their EXIF orientation tag. Hilt must fill the injected use cases and selector
 * before any method runs, and setupCamera binds them once the process camera provider future
 * completes. Both capture paths report their outcomes through a CameraManagerEvent callback on the
 * main executor, and asCameraManagerEvent maps each recording event. The single Recording handle
 * is shared between startRecording and stopRecording.
 */
package co.calrato.feature.ekyc2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import co.calrato.feature.ekyc2.di.Ekyc2CameraSelector
import co.calrato.feature.ekyc2.di.Ekyc2ImageCapture
import co.calrato.feature.ekyc2.di.Ekyc2Preview
import co.calrato.feature.ekyc2.di.Ekyc2VideoCapture
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile

class CameraManager @Inject constructor(@ApplicationContext private val context: Context) {
    companion object {
        /**
         * 52428800 bytes is 50 × 1024 × 1024, the default file size cap for each recording.
         */
        const val VIDEO_SIZE_LIMIT = 52428800L //50Mb

        /**
         * A default cap of 20 seconds held in nanoseconds; startRecording turns it back into a
         * Duration and then into 20000 milliseconds for the output options.
         */
        val RECORDING_TIME_LIMITATION_NANOS = 20.seconds.inWholeNanoseconds
    }

    @Inject
    @Ekyc2Preview
    lateinit var preview: Preview

    @Inject
    @Ekyc2VideoCapture
    lateinit var videoCaptureUseCase: VideoCapture<Recorder>

    @Inject
    @Ekyc2ImageCapture
    lateinit var imageCapture: ImageCapture

    @Inject
    @Ekyc2CameraSelector
    lateinit var cameraSelector: CameraSelector

    /**
     * Requested at construction; setupCamera attaches a listener to it, so binding waits until the
     * provider is ready.
     */
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
    /**
     * Handle of the latest recording, which is null before any start; stopRecording stops it but
     * does not clear it.
     */
    private var recordController: Recording? = null

    fun getPreviewUseCase(): Preview {
        return preview
    }

    /**
     * Records into SelfieVideo under the app's files directory, with the file named by the current
     * timestamp, and forwards every VideoRecordEvent as a CameraManagerEvent on the main executor.
     * A SecurityException or IllegalStateException while preparing or starting is reported as
     * UnknownError instead of being thrown.
     */
    @SuppressLint("MissingPermission")
    fun startRecording(
        sizeLimitInByte: Long = VIDEO_SIZE_LIMIT,
        durationLimit: kotlin.time.Duration = RECORDING_TIME_LIMITATION_NANOS.nanoseconds,
        onCameraManagerEvent: (CameraManagerEvent) -> Unit
    ) {
        // Stops any active recording before its handle is replaced, so stopRecording only
        // reaches the newest recording.
        recordController?.stop()
        recordController = null

        // The timestamp resolves only to the second, so two recordings started within the same
        // second get the same file name.
        val name = "Ekyc-Video " + getFormatedCurrentTime() + ".mp4"
        val directory = "${context.filesDir}${File.separator}SelfieVideo"

        val file = File(directory, name)
        try {
            // With the defaults this gives 20000 ms and 52428800 bytes; reaching either limit ends
            // the recording with a Finalize error that asCameraManagerEvent maps to a named event.
            val outputOptions =
                FileOutputOptions.Builder(file)
                    .setDurationLimitMillis(durationLimit.inWholeMilliseconds)
                    .setFileSizeLimit(sizeLimitInByte).build()

            recordController = videoCaptureUseCase.output
                .prepareRecording(context, outputOptions)
                .start(ContextCompat.getMainExecutor(context)) { recordEvent ->
                    onCameraManagerEvent(recordEvent.asCameraManagerEvent())
                }
        } catch (e: SecurityException) {
            onCameraManagerEvent(CameraManagerEvent.UnknownError)
        } catch (illegalEx: IllegalStateException) {
            onCameraManagerEvent(CameraManagerEvent.UnknownError)
        }
    }

    /**
     * The Finalize event for the stopped recording arrives through the callback given to
     * startRecording; if no recording was ever started, this does nothing.
     */
    fun stopRecording() {
        recordController?.stop()
    }

    /**
     * Saves a JPEG into SelfiePicture under the files directory, then re-reads it, rotates it to
     * match its EXIF orientation and writes it back before reporting TookPicture with the file
     * path.
     */
    fun takePicture(onCameraManagerEvent: (CameraManagerEvent)->Unit){
        val name = "Ekyc-Image " + getFormatedCurrentTime() + ".jpg"
        val directory = context.filesDir
        val folder = File(directory,"SelfiePicture")
        val file = File(folder, name)

        // mkdir creates only this one level, which is enough because the app's files directory
        // already exists.
        if (!folder.exists()) {
            folder.mkdir()
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Reads EXIF data from the path of the saved file; the orientation falls back
                    // to ORIENTATION_NORMAL when the tag is absent.
                    val exif = ExifInterface(outputFileResults.savedUri?.path ?: "")
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    val options = BitmapFactory.Options()
                    // Decodes the full-size image with default options, reading it through the
                    // content resolver from the saved URI.
                    var bitmap = context.contentResolver.openInputStream(outputFileResults.savedUri!!)?.use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                    // Only the 90, 270 and 180 degree tags trigger a rotation; any other value keeps
                    // the decoded bitmap.
                    when (orientation) {
                        // For example, a ROTATE_90 tag on a 4000×3000 image gives a 3000×4000
                        // bitmap, because the rotation swaps width and height.
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            bitmap = rotateImage(bitmap!!, 90)
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            bitmap = rotateImage(bitmap!!, 270)
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            bitmap = rotateImage(bitmap!!, 180)
                        }
                        else -> {
                            bitmap!!
                        }
                    }

                    try {
                        // Overwrites the saved file as a JPEG at quality 80; a write failure is
                        // reported as UnknownError.
                        FileOutputStream(outputFileResults.savedUri?.path).use { out ->
                            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                        }
                        // Reports the file system path of the rewritten file, not the URI.
                        onCameraManagerEvent(CameraManagerEvent.TookPicture(outputFileResults.savedUri?.path!!))
                    } catch ( e: IOException) {
                        e.printStackTrace()
                        onCameraManagerEvent(CameraManagerEvent.UnknownError)
                    }
                }

                // Failures are printed and reported as UnknownError.
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    onCameraManagerEvent(CameraManagerEvent.UnknownError)
                }
            })
    }

    /**
     * Builds a timestamp to the second with a literal T, in the device's default locale, so the
     * digits and characters follow that locale.
     */
    private fun getFormatedCurrentTime(): String {
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        ).format(Date())
    }

    /**
     * Makes a rotated copy with bilinear filtering and then recycles the source, so the caller
     * must not use img afterwards; takePicture replaces its reference with the result.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    /**
     * The listener runs on the main executor only after the future completes, so get() returns
     * without blocking. unbindAll clears earlier bindings, so calling this again rebinds all three
     * use cases to the new lifecycle owner.
     */
    fun setupCamera(lifecycleOwner: LifecycleOwner) {
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                videoCaptureUseCase,
                imageCapture,
                preview
            )
        }, ContextCompat.getMainExecutor(context))
    }
}

/**
 * Start and Status map directly to events. A Finalize with an error maps to the size-limit,
 * storage or duration event, with any other error code becoming UnknownError, and a Finalize
 * without error reports success. Any other event type, such as pause or resume, becomes
 * UnknownError.
 */
fun VideoRecordEvent.asCameraManagerEvent(): CameraManagerEvent {
    return when (this) {
        is VideoRecordEvent.Start -> CameraManagerEvent.StartRecording

        is VideoRecordEvent.Status -> CameraManagerEvent.UpdateStats(recordingStats)

        is VideoRecordEvent.Finalize -> {
            if (hasError()) {
                when (error) {
                    VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> {
                        CameraManagerEvent.VideoSizeLimitReach
                    }

                    VideoRecordEvent.Finalize.ERROR_INSUFFICIENT_STORAGE -> {
                        CameraManagerEvent.InsufficientStorageSpace
                    }

                    VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED -> {
                        CameraManagerEvent.DurationLimitReach
                    }

                    else -> {
                        CameraManagerEvent.UnknownError
                    }
                }
            } else {
                // toFile needs a file-scheme URI, which FileOutputOptions produces, and the
                // duration comes from the final recording stats.
                CameraManagerEvent.RecordedSuccessfully(
                    outputFile = outputResults.outputUri.toFile(),
                    totalNanos = recordingStats.recordedDurationNanos
                )
            }
        }

        else -> CameraManagerEvent.UnknownError
    }
}
