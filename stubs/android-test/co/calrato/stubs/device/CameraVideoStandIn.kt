// Stand-in for the phone's camera recording video (CameraX's Recorder encodes the camera's frames
// into a file), which the Robolectric host does not have. Robolectric shadows put it under the real
// CameraX classes the app calls, beside CameraStandIn (CameraStandIn.kt), whose picture it records:
// - PendingRecording.start sends Start, then every 100 ms of the app's clock takes the picture in
//   front of the camera as a frame and sends Status with the time and bytes recorded;
// - Recording.stop (or the output options' duration or size limit) writes the frames to the output
//   file as a Motion JPEG stream and sends Finalize with that file, as the Recorder does.
// A phone never loads this file.
package co.calrato.stubs.device

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.camera.video.AudioStats
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.OutputResults
import androidx.camera.video.PendingRecording
import androidx.camera.video.Recording
import androidx.camera.video.RecordingStats
import androidx.camera.video.VideoRecordEvent
import androidx.camera.video.VideoRecordEvent.Finalize
import androidx.camera.video.internal.utils.OutputUtil
import androidx.core.util.Consumer
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter

object CameraVideoStandIn {
    private const val FRAME_MILLIS = 100L

    private class Take(val options: FileOutputOptions, val executor: Executor, val listener: Consumer<VideoRecordEvent>) {
        val started = SystemClock.elapsedRealtimeNanos()
        val frames = ByteArrayOutputStream()
        fun nanos() = SystemClock.elapsedRealtimeNanos() - started
    }

    private val takes = HashMap<Recording, Take>()
    private val main get() = Handler(Looper.getMainLooper())
    private var lastId = 0L

    /** CameraX builds its events, stats and results through package-private factories. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> make(type: Class<*>, name: String, vararg args: Any?): T =
        type.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(null, *args) as T

    private fun stats(take: Take): RecordingStats = make(
        RecordingStats::class.java, "of", take.nanos(), take.frames.size().toLong(),
        make<AudioStats>(AudioStats::class.java, "of", AudioStats.AUDIO_STATE_DISABLED, null, AudioStats.AUDIO_AMPLITUDE_NONE, 0L),
    )

    private fun send(take: Take, event: VideoRecordEvent) = take.executor.execute { take.listener.accept(event) }

    internal fun start(pending: PendingRecording, executor: Executor, listener: Consumer<VideoRecordEvent>): Recording {
        val options = checkNotNull(PendingRecording::class.java.getMethod("getOutputOptions").invoke(pending) as? FileOutputOptions) { "only file outputs are served" }
        val recording: Recording = make(Recording::class.java, "from", pending, ++lastId)
        val take = Take(options, executor, listener)
        takes[recording] = take
        send(take, make(VideoRecordEvent::class.java, "start", options, stats(take)))
        main.postDelayed({ frame(recording) }, FRAME_MILLIS)
        return recording
    }

    private fun frame(recording: Recording) {
        val take = takes[recording] ?: return
        CameraStandIn.picture?.compress(Bitmap.CompressFormat.JPEG, 80, take.frames)
        val durationLimit = take.options.durationLimitMillis
        val sizeLimit = take.options.fileSizeLimit
        when {
            durationLimit > 0 && take.nanos() >= durationLimit * 1_000_000 -> finish(recording, Finalize.ERROR_DURATION_LIMIT_REACHED)
            sizeLimit > 0 && take.frames.size() >= sizeLimit -> finish(recording, Finalize.ERROR_FILE_SIZE_LIMIT_REACHED)
            else -> {
                send(take, make(VideoRecordEvent::class.java, "status", take.options, stats(take)))
                main.postDelayed({ frame(recording) }, FRAME_MILLIS)
            }
        }
    }

    internal fun finish(recording: Recording, error: Int = Finalize.ERROR_NONE) {
        val take = takes.remove(recording) ?: return
        val file = take.options.file
        val recorded = take.frames.size() > 0
        if (recorded) {
            OutputUtil.createParentFolder(file)
            file.writeBytes(take.frames.toByteArray())
        }
        val results: OutputResults = make(OutputResults::class.java, "of", if (recorded) Uri.fromFile(file) else Uri.EMPTY)
        val event: VideoRecordEvent = when {
            !recorded -> make(VideoRecordEvent::class.java, "finalizeWithError", take.options, stats(take), results, Finalize.ERROR_NO_VALID_DATA, null)
            error != Finalize.ERROR_NONE -> make(VideoRecordEvent::class.java, "finalizeWithError", take.options, stats(take), results, error, null)
            else -> make(VideoRecordEvent::class.java, "finalize", take.options, stats(take), results)
        }
        send(take, event)
    }

    internal fun reset() = takes.clear()
}

@Implements(PendingRecording::class)
class ShadowPendingRecording {
    @RealObject
    private lateinit var realPending: PendingRecording

    @Implementation
    fun start(listenerExecutor: Executor, listener: Consumer<VideoRecordEvent>): Recording =
        CameraVideoStandIn.start(realPending, listenerExecutor, listener)
}

@Implements(Recording::class)
class ShadowRecording {
    @RealObject
    private lateinit var realRecording: Recording

    @Implementation
    fun stop() = CameraVideoStandIn.finish(realRecording)

    @Implementation
    fun close() = CameraVideoStandIn.finish(realRecording)

    companion object {
        @JvmStatic
        @Resetter
        fun reset() = CameraVideoStandIn.reset()
    }
}
