/*
 * Events the camera code emits: recording start, limit, storage or unknown failures, a captured
 * picture URI, live CameraX stats, and a finished recording.
 */
package co.calrato.feature.ekyc2

import androidx.camera.video.RecordingStats

import java.io.File

sealed interface CameraManagerEvent {
    data object StartRecording : CameraManagerEvent
    data object DurationLimitReach : CameraManagerEvent
    data object VideoSizeLimitReach : CameraManagerEvent
    data object InsufficientStorageSpace : CameraManagerEvent
    data object UnknownError : CameraManagerEvent

    data class TookPicture(val uri: String) : CameraManagerEvent
    data class UpdateStats(val recordingStats: RecordingStats) : CameraManagerEvent
    /**
     * Pairs the written file with a nanosecond total for that recording.
     */
    data class RecordedSuccessfully(val outputFile: File, val totalNanos: Long) :
        CameraManagerEvent
}
