/*
 * Video recording screen state: timer and totalTime are preformatted text starting at 00:00,
 * videoUri holds a recorded file, and progress starts at zero.
 */
package co.calrato.feature.digitalsignature.ekyc.model

import java.io.File

data class RecordVideoUiState(
    val timer: String = "00:00",
    val totalTime: String = "00:00",
    val isRecording: Boolean = false,
    val videoUri: File? = null,
    val showVideoPreview: Boolean = false,
    val progress: Float = 0f
)
