/*
 * Holds video recording screen state: timer and total time strings, recording and preview flags,
 * the recorded file, and progress.
 */
package co.calrato.feature.ekyc2.model

import java.io.File

data class RecordVideoUiState(
    val timer: String = "00:00",
    val totalTime: String = "00:00",
    val isRecording: Boolean = false,
    val videoUri: File? = null,
    val showVideoPreview: Boolean = false,
    val progress: Float = 0f
)
