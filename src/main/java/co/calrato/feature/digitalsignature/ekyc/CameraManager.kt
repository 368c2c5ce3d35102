/*
 * Records selfie videos and takes selfie photos with CameraX, writing them under the app's private
 * files directory. setupCamera binds the injected front-camera video, still and preview use cases
 * to a lifecycle, and it must run before recording or capture can work. The use cases are injected
 * into fields, so they are available only after the constructor has finished. startRecording
 * stores one Recording handle, and stopRecording later stops it. Results reach callers only as
 * CameraManagerEvent values, through callbacks run on the main thread.
 */
package co.calrato.feature.digitalsignature.ekyc

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.annotation.RequiresPermission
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
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

class CameraManager
    @Inject
    constructor(
        @param:ApplicationContext private val context: Context,
    ) {
        @Inject
        lateinit var cameraSelector: CameraSelector

        @Inject
        lateinit var imageCapture: ImageCapture

        @Inject
        lateinit var preview: Preview

        // Exposes the same Preview instance that setupCamera binds, so a view attached to it shows
        // the bound camera.
        val previewUseCase: Preview
            get() = preview

        @SuppressLint("RestrictedApi")
        @Inject
        lateinit var videoCaptureUseCase: VideoCapture<Recorder>
        // Holds the handle of the active recording. It is null before any start and after a failed
        // start. stopRecording stops the recording but leaves the handle set.
        private var recordController: Recording? = null

        // The provider is requested once, at construction. setupCamera waits for it through a
        // listener rather than blocking.
        @Suppress("SpellCheckingInspection")
        private val cameraProviderFuture =
            ProcessCameraProvider.getInstance(context)

        // The defaults cap a recording at VIDEO_SIZE_LIMIT bytes and 20 s. The duration is passed
        // on as whole milliseconds (20,000 ms). Every recording event is mapped and forwarded to
        // the callback on the main thread.
        @SuppressLint("NewApi", "MissingPermission")
        @Suppress("SpellCheckingInspection")
        @RequiresPermission(Manifest.permission.RECORD_AUDIO)
        fun startRecording(
            sizeLimitInByte: Long = VIDEO_SIZE_LIMIT,
            durationLimit: Duration = RECORDING_TIME_LIMITATION_NANOS.nanoseconds,
            onCameraManagerEvent: (CameraManagerEvent) -> Unit,
        ) {
            // An active recording is stopped before its handle is replaced. Cleared first: if start
            // throws, it stays null and stopRecording does nothing.
            recordController?.stop()
            recordController = null
            val name = "Ekyc-Video ${getFormatedCurrentTime()}.mp4"
            try {
                val path =
                    context.filesDir
                        .toString() + File.separator +
                        "SelfieVideo"
                val file = File(path, name)
                val fileOutputOptions =
                    FileOutputOptions
                        .Builder(file)
                        .setDurationLimitMillis(durationLimit.inWholeMilliseconds)
                        .setFileSizeLimit(sizeLimitInByte)
                        .build()
                // start returns the Recording that stopRecording later stops. The listener passes
                // each VideoRecordEvent through asCameraManagerEvent.
                recordController =
                    videoCaptureUseCase
                        .output
                        .prepareRecording(
                            context,
                            fileOutputOptions,
                        ).start(
                            ContextCompat.getMainExecutor(context),
                        ) { videoRecordEvent ->
                            onCameraManagerEvent(videoRecordEvent.asCameraManagerEvent())
                        }
            } catch (e: SecurityException) {
                // A SecurityException or IllegalStateException while preparing or starting is
                // reported as UnknownError instead of being thrown, and recordController stays
                // null.
                onCameraManagerEvent(CameraManagerEvent.UnknownError)
            } catch (e: IllegalStateException) {
                onCameraManagerEvent(CameraManagerEvent.UnknownError)
            }
        }

        // Stopping does not report anything here. The final recording event arrives through the
        // callback given to startRecording.
        fun stopRecording() {
            recordController?.stop()
        }

        // Saves a JPEG into SelfiePicture under filesDir, creating the folder if it is missing.
        // The saved file is then read back, turned upright according to its EXIF orientation and
        // rewritten before TookPicture reports its path.
        fun takePicture(onCameraManagerEvent: (CameraManagerEvent) -> Unit) {
            val name = "Ekyc-Image ${getFormatedCurrentTime()}.jpg"
            val folder = File(context.filesDir, "SelfiePicture")
            val imageFile = File(folder, name)
            if (!folder.exists()) {
                folder.mkdir()
            }
            val outputFileOptions =
                ImageCapture
                    .OutputFileOptions
                    .Builder(imageFile)
                    .build()

            @Suppress("ktlint:standard:max-line-length")
            imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        // The output options are built from a File, so savedUri is that file's
                        // URI. Its path is the file system path used for the EXIF read and the
                        // rewrite.
                        val outputFilePath = outputFileResults.savedUri?.path!!

                        val exif =
                            ExifInterface(outputFileResults.savedUri?.path ?: "")
                        // If the orientation tag is missing, it falls back to normal, which leaves
                        // the bitmap unrotated.
                        val orientation: Int =
                            exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL,
                            )
                        val uri = outputFileResults.savedUri!!
                        val bitmap =
                            context.contentResolver.openInputStream(uri)?.use { stream ->
                                BitmapFactory.decodeStream(
                                    stream,
                                    null,
                                    BitmapFactory.Options(),
                                )
                            }
                        // A photo tagged ORIENTATION_ROTATE_90 is turned 90 degrees clockwise, so
                        // a 640×480 decode becomes 480×640. Bitmap.compress writes no EXIF, so the
                        // rewritten file no longer carries the orientation tag.
                        val rotatedBitmap: Bitmap =
                            when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap!!, 180)
                                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap!!, 270)
                                // Tags other than 90, 180 and 270 keep the bitmap as decoded.
                                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap!!, 90)
                                else -> bitmap!!
                            }
                        try {
                            val file = uri.path
                            // Overwrites the captured file in place as JPEG at quality 80. The path
                            // is reported once the rotated image is written; a write failure is
                            // reported as UnknownError.
                            FileOutputStream(file).use { fos -> rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos) }
                            onCameraManagerEvent.invoke(CameraManagerEvent.TookPicture(outputFilePath))
                        } catch (e: IOException) {
                            e.printStackTrace()
                            onCameraManagerEvent.invoke(CameraManagerEvent.UnknownError)
                        }
                    }

                    // Capture or save failures are reported as UnknownError, and no file path is
                    // delivered.
                    override fun onError(exception: ImageCaptureException) {
                        exception.printStackTrace()
                        onCameraManagerEvent.invoke(CameraManagerEvent.UnknownError)
                    }
                },
            )
        }

        // createBitmap shifts the rotated result back into view and applies filtering. The input
        // bitmap is recycled, so callers must not use img afterwards.
        fun rotateImage(
            img: Bitmap,
            degree: Int,
        ): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            img.recycle()
            return rotatedImg
        }

        // Formats the current local time to the second in the device locale. Both file names use
        // it.
        private fun getFormatedCurrentTime(): String =
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault(),
            ).run {
                format(Date())
            }

        // Binding runs on the main thread once the provider is ready. unbindAll first drops
        // earlier bindings, so calling this again, even with another lifecycle owner, rebinds all
        // three use cases.
        @SuppressLint("RestrictedApi")
        fun setupCamera(lifecycleOwner: LifecycleOwner) {
            cameraProviderFuture.addListener(
                {
                    // The listener runs only after the future has completed, so get() returns at
                    // once.
                    val cameraProvider = cameraProviderFuture.get()
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner, // current lifecycle owner
                        cameraSelector, // either front or back facing
                        videoCaptureUseCase, // enables video recording
                        imageCapture, // enables image capture
                        preview,
                    )
                },
                ContextCompat.getMainExecutor(context),
            )
        }

        companion object {
            /**
             * 50 × 1024 × 1024 = 52,428,800 bytes, used as the default file size limit for a
             * recording.
             */
            const val VIDEO_SIZE_LIMIT = 50 * 1024 * 1024L
            /**
             * 20 seconds is stored as 20,000,000,000 nanoseconds, and startRecording turns it back
             * into a Duration.
             */
            val RECORDING_TIME_LIMITATION_NANOS = 20.seconds.inWholeNanoseconds
        }
    }
