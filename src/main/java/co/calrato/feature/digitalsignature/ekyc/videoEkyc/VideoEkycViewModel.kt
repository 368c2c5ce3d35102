/*
 * Connects a CameraManager to RecordVideoUiState for video recording with playback. The preview
 * use case's surface requests are pushed into a StateFlow for the UI. Recording events from the
 * manager callback each rewrite the UI state. Stats events keep an elapsed-time string current.
 * Success loads the output file into the injected ExoPlayer and switches to video preview.
 * recordAgain switches back to camera preview and resets the time.
 */
package co.calrato.feature.digitalsignature.ekyc.videoEkyc

import android.net.Uri

import androidx.camera.core.SurfaceRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import co.calrato.feature.digitalsignature.ekyc.CameraManager
import co.calrato.feature.digitalsignature.ekyc.CameraManagerEvent
import co.calrato.feature.digitalsignature.ekyc.model.RecordVideoUiState

import java.util.Locale

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VideoEkycViewModel @Inject constructor(
    private val cameraManager: CameraManager,
    val exoPlayer: ExoPlayer
) : ViewModel() {

    private val _uiState = MutableStateFlow(RecordVideoUiState())
    val uiState: StateFlow<RecordVideoUiState> = _uiState.asStateFlow()

    private val _surfaceRequests = MutableStateFlow<SurfaceRequest?>(null)

    /**
     * Each read returns a new read-only view, but every view is backed by the same flow.
     */
    val surfaceRequests: StateFlow<SurfaceRequest?>
        get() = _surfaceRequests.asStateFlow()

    init {
        // Each new request replaces the previous one. The flow holds null until the preview use
        // case supplies its first request.
        cameraManager.previewUseCase.setSurfaceProvider { newSurfaceRequest ->
            _surfaceRequests.update { newSurfaceRequest }
        }
    }

    fun rebindCameraControllerToLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        cameraManager.setupCamera(lifecycleOwner)
    }

    fun startRecording() {
        // The callback can fire many times per recording. Each branch uses update, so a concurrent
        // change to the state is retried rather than lost.
        cameraManager.startRecording { event ->
            when (event) {
                is CameraManagerEvent.StartRecording -> {
                    _uiState.update {
                        it.copy(isRecording = true)
                    }
                }

                // Storage, duration and size limits and unknown errors only clear isRecording.
                // videoUri and the preview flag keep their previous values.
                CameraManagerEvent.InsufficientStorageSpace -> {
                    _uiState.update { it.copy(isRecording = false) }
                }

                CameraManagerEvent.DurationLimitReach -> {
                    _uiState.update { it.copy(isRecording = false) }
                }

                CameraManagerEvent.VideoSizeLimitReach -> {
                    _uiState.update { it.copy(isRecording = false) }
                }

                CameraManagerEvent.UnknownError -> {
                    _uiState.update { it.copy(isRecording = false) }
                }

                is CameraManagerEvent.TookPicture -> Unit

                is CameraManagerEvent.UpdateStats -> {
                    // For example, 75_000_000_000 nanoseconds becomes 75 seconds and is shown as
                    // "01:15".
                    val duration =
                        event.recordingStats.recordedDurationNanos.toDuration(DurationUnit.NANOSECONDS)
                    updateStats(duration)
                }

                is CameraManagerEvent.RecordedSuccessfully -> {
                    // The player is given the file and prepared before the state shows the
                    // preview, so playback can begin when the UI switches.
                    exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(event.outputFile)))
                    exoPlayer.prepare()
                    _uiState.update { record ->
                        record.copy(
                            videoUri = event.outputFile,
                            isRecording = false,
                            totalTime = event.totalNanos.toDuration(DurationUnit.NANOSECONDS).humanReadableDuration(),
                            showVideoPreview = true
                        )
                    }
                }
            }
        }
    }

    fun stopRecording() {
        cameraManager.stopRecording()
    }

    /**
     * totalTime is left unchanged here. Only the file reference and the preview flag are reset.
     */
    private fun showCameraPreview() {
        _uiState.update {
            it.copy(
                videoUri = null,
                showVideoPreview = false
            )
        }
    }

    fun recordAgain() {
        showCameraPreview()
        // Resets the live time to "00:00" for the next take.
        updateStats(Duration.ZERO)
    }

    private fun updateStats(duration: Duration) {
        val formattedDuration = duration.humanReadableDuration()
        // The live recording time is the first property of the state
        _uiState.update {
            it.copy(formattedDuration)
        }
    }

    /**
     * For example, 125 seconds gives 2 whole minutes and 125 % 60 = 5, so "02:05". Minutes do not
     * wrap at an hour, so 3700 seconds gives "61:40".
     */
    private fun Duration.humanReadableDuration(): String =
        String.format(Locale.getDefault(), "%02d:%02d", this.inWholeMinutes, this.inWholeSeconds % 60)
}
