/*
 * Holds camera preview and selfie state for the picture step. On creation it registers a surface
 * provider on the camera manager's preview use case, and each surface request CameraX issues is
 * published through surfaceRequests for the UI to render. The screen calls
 * rebindCameraControllerToLifecycleOwner to set up the camera, then takeSelfie. A captured picture
 * switches uiState to image preview with its uri, and takeSelfieAgain clears the uri and returns
 * to the live preview.
 */
package co.calrato.feature.ekyc2.pictureEkyc

import androidx.camera.core.SurfaceRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication
import co.calrato.feature.ekyc2.CameraManager
import co.calrato.feature.ekyc2.CameraManagerEvent
import co.calrato.feature.ekyc2.model.TakeSelfieUiState
import jakarta.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PictureEkycViewModel @Inject constructor(
    private val cameraManager: CameraManager
) : ViewModel() {

    /**
     * Filled by field injection after the constructor has run, so it is not yet set while init
     * executes.
     */
    @Inject
    lateinit var localAuthentication: DigitalSignLocalAuthentication

    /**
     * Stays null until CameraX supplies the first request. Each later request replaces the
     * previous one.
     */
    private val _surfaceRequests = MutableStateFlow<SurfaceRequest?>(null)
    val surfaceRequests: StateFlow<SurfaceRequest?>
        get() = _surfaceRequests.asStateFlow()

    private val _uiState = MutableStateFlow(TakeSelfieUiState())
    val uiState: StateFlow<TakeSelfieUiState>
        get() = _uiState.asStateFlow()

    init {
        cameraManager.getPreviewUseCase().setSurfaceProvider { newSurfaceRequest ->
            _surfaceRequests.update { newSurfaceRequest }
        }
    }

    fun rebindCameraControllerToLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        cameraManager.setupCamera(lifecycleOwner)

    }

    /**
     * Only a TookPicture event changes state. Every other camera event leaves uiState as it was.
     */
    fun takeSelfie() {
        cameraManager.takePicture {

            when (it) {
                is CameraManagerEvent.TookPicture -> {
                    _uiState.update { state ->
                        state.copy(showImagePreview = true, imageUri = it.uri)
                    }
                }

                else -> Unit
            }
        }
    }

    fun takeSelfieAgain() {
        switchToCameraPreview()
    }

    fun switchToImagePreview(imageUri: String) {
        _uiState.update { it.copy(showImagePreview = true, imageUri = imageUri) }
    }

    private fun switchToCameraPreview() {
        _uiState.update { it.copy(showImagePreview = false, imageUri = null) }
    }

    fun onShownGuide() {
        _uiState.update { it.copy(showGuide = false) }
    }

}
