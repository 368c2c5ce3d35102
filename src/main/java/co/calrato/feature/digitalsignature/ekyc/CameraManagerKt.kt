/*
 * Maps CameraX video recording events onto CameraManagerEvent, so callers handle a small fixed set
 * of outcomes. Start and Status map one to one, and Finalize is split by its error code. Any other
 * event type becomes UnknownError.
 */
package co.calrato.feature.digitalsignature.ekyc

import androidx.annotation.StringRes
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile
import co.calrato.feature.digitalsignature.R

@get:StringRes
private val Int.asMessageResId: Int
    get() = when (this) {
        VideoRecordEvent.Finalize.ERROR_INSUFFICIENT_STORAGE -> R.string.record_video_insufficient_error
        VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED -> R.string.record_video_limit_time_error
        else -> R.string.record_video_general_error
    }

internal fun VideoRecordEvent.asCameraManagerEvent(): CameraManagerEvent = when (this) {
    is VideoRecordEvent.Start -> CameraManagerEvent.StartRecording
    is VideoRecordEvent.Status -> CameraManagerEvent.UpdateStats(recordingStats)
    is VideoRecordEvent.Finalize -> {
        // Finalize reports failure through an error code rather than an exception, so only an
        // error-free finalize produces a file.
        if (hasError()) {
            when (error) {
                VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> CameraManagerEvent.VideoSizeLimitReach
                VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED -> CameraManagerEvent.DurationLimitReach
                VideoRecordEvent.Finalize.ERROR_INSUFFICIENT_STORAGE -> CameraManagerEvent.InsufficientStorageSpace
                else -> CameraManagerEvent.UnknownError
            }
        } else {
            val totalNanos = recordingStats.recordedDurationNanos
            // toFile accepts only file-scheme URIs, so the recording must have been written to a
            // local file output.
            CameraManagerEvent.RecordedSuccessfully(outputResults.outputUri.toFile(), totalNanos)
        }
    }
    else -> CameraManagerEvent.UnknownError
}
