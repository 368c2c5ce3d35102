/*
 * Defines a sealed set of camera outcomes, so a when that has no else branch must handle every
 * event listed here.
 */
package co.calrato.feature.digitalsignature.ekyc

import androidx.camera.video.RecordingStats
import java.io.File

sealed interface CameraManagerEvent {

    data class UpdateStats(val recordingStats: RecordingStats) : CameraManagerEvent

    data class TookPicture(val uri: String) : CameraManagerEvent

    /**
     * totalNanos holds the recorded duration in nanoseconds, taken from the recording stats.
     */
    data class RecordedSuccessfully(val outputFile: File, val totalNanos: Long) : CameraManagerEvent
    data object StartRecording : CameraManagerEvent
    data object VideoSizeLimitReach : CameraManagerEvent
    data object DurationLimitReach : CameraManagerEvent
    data object InsufficientStorageSpace : CameraManagerEvent
    data object UnknownError : CameraManagerEvent
}
