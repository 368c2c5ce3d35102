package co.calrato.feature.ekyc2

import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile

/**
 * Pause, Resume and any other event type fall through to UnknownError.
 */
fun VideoRecordEvent.asCameraManagerEvent(): CameraManagerEvent {
    return when (this) {
        is VideoRecordEvent.Start -> CameraManagerEvent.StartRecording

        is VideoRecordEvent.Status -> CameraManagerEvent.UpdateStats(recordingStats)

        is VideoRecordEvent.Finalize -> {
            // Failed recordings still arrive as Finalize, so the error code decides the outcome.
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
                // toFile() accepts only file-scheme URIs and throws for any other scheme.
                CameraManagerEvent.RecordedSuccessfully(
                    outputFile = outputResults.outputUri.toFile(),
                    totalNanos = recordingStats.recordedDurationNanos
                )
            }
        }

        else -> CameraManagerEvent.UnknownError
    }
}
