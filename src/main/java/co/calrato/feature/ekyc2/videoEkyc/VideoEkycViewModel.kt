/*
 * Runs a record-and-review flow for a video. Camera preview surface requests go to the UI through
 * surfaceRequests. Recording starts and stops through the camera manager, and the manager's
 * recording events become changes to a single RecordVideoUiState flow. A successful recording
 * loads the file into the ExoPlayer and switches the state to video preview. recordAgain switches
 * back to the camera preview and resets the timer. setupCamera is called only from
 * rebindCameraControllerToLifecycleOwner, with the lifecycle owner the caller supplies.
 */
package co.calrato.feature.ekyc2.videoEkyc

import android.net.Uri
import androidx.camera.core.SurfaceRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import co.calrato.feature.ekyc2.CameraManager
import co.calrato.feature.ekyc2.CameraManagerEvent
import co.calrato.feature.ekyc2.model.RecordVideoUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class VideoEkycViewModel @Inject constructor(
    private val cameraManager: CameraManager,
    val exoPlayer: ExoPlayer,
) : ViewModel() {


    private val _uiState = MutableStateFlow(RecordVideoUiState())
    val uiState = _uiState.asStateFlow()

    private val _surfaceRequests = MutableStateFlow<SurfaceRequest?>(null)
    val surfaceRequests: StateFlow<SurfaceRequest?>
        get() = _surfaceRequests.asStateFlow()

    /**
     * This runs once, at construction; each new surface request from the preview replaces the
     * previous one in surfaceRequests, which the UI observes.
     */
    init {
        cameraManager.getPreviewUseCase().setSurfaceProvider { newSurfaceRequest ->
            _surfaceRequests.update { newSurfaceRequest }
        }
    }


    fun rebindCameraControllerToLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        cameraManager.setupCamera(lifecycleOwner)
    }


    fun startRecording() {
        // Each event from the camera manager is mapped to a state change, except TookPicture,
        // which changes nothing.
        cameraManager.startRecording { cameraManagerEvent ->
            when (cameraManagerEvent) {
                // Limit, storage and unknown-error events end the recording state.
                CameraManagerEvent.DurationLimitReach -> _uiState.update { it.copy(isRecording = false) }
                is CameraManagerEvent.RecordedSuccessfully -> {
                    // Loading and preparing the recorded file here means the player already has
                    // the video when showVideoPreview turns true.
                    exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(cameraManagerEvent.outputFile)))
                    exoPlayer.prepare()
                    _uiState.update {
                        // totalTime uses the same mm:ss format as the live timer; for example, 75
                        // seconds' worth of nanos gives 01:15.
                        it.copy(
                            totalTime = cameraManagerEvent.totalNanos.toDuration(DurationUnit.NANOSECONDS).humanReadableDuration(),
                            isRecording = false,
                            videoUri = cameraManagerEvent.outputFile,
                            showVideoPreview = true
                        )
                    }
                }

                CameraManagerEvent.InsufficientStorageSpace -> _uiState.update { it.copy(isRecording = false) }
                CameraManagerEvent.StartRecording -> {
                    _uiState.update {
                        it.copy(
                            isRecording = true
                        )
                    }
                }

                CameraManagerEvent.UnknownError -> _uiState.update { it.copy(isRecording = false) }
                is CameraManagerEvent.UpdateStats -> {
                    // Live progress only refreshes the timer text; for example, 65_000_000_000
                    // nanos shows 01:05.
                    updateStats(cameraManagerEvent.recordingStats.recordedDurationNanos.toDuration(DurationUnit.NANOSECONDS))
                }

                CameraManagerEvent.VideoSizeLimitReach -> _uiState.update { it.copy(isRecording = false) }
                is CameraManagerEvent.TookPicture -> {}
            }
        }
    }

    fun stopRecording() {
        cameraManager.stopRecording()
    }

    private fun showCameraPreview() {
        _uiState.update {
            it.copy(
                videoUri = null,
                showVideoPreview = false
            )
        }
    }

    /**
     * Returns to camera preview and resets the timer to 00:00; totalTime and the player's loaded
     * item are left unchanged.
     */
    fun recordAgain() {
        showCameraPreview()
        updateStats(Duration.ZERO)
    }


    private fun updateStats(recordDuration: Duration) {
        _uiState.update {
            it.copy(
                timer = recordDuration.humanReadableDuration()
            )
        }
    }

    /**
     * Minutes are not capped at 59, so 3725 seconds gives 62:05; the default locale decides which
     * digits are used.
     */
    private fun Duration.humanReadableDuration(): String {
        val recordingMinutes = this.inWholeMinutes
        val recordingSeconds = this.inWholeSeconds % 60
        return String.format(
            Locale.getDefault(),
            "%02d:%02d",
            recordingMinutes,
            recordingSeconds
        )
    }
}
