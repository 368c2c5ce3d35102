package co.calrato.feature.digitalsignature.ekyc.pictureEkyc

import androidx.camera.core.SurfaceRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import co.calrato.feature.digitalsignature.DigitalSignLocalAuthentication
import co.calrato.feature.digitalsignature.ekyc.CameraManager
import co.calrato.feature.digitalsignature.ekyc.CameraManagerEvent
import co.calrato.feature.digitalsignature.ekyc.model.TakeSelfieUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The selfie step of the certificate e-KYC: the camera preview, the guide, the capture and its
 * preview. The taken picture's path is handed to the shared EkycViewModel by the screen.
 */
class PictureEkycViewModel @Inject constructor(
    private val cameraManager: CameraManager
) : ViewModel() {

    /** Field-injected by PictureEkycViewModel_MembersInjector after construction. */
    @Inject
    lateinit var localAuthentication: DigitalSignLocalAuthentication

    private val _surfaceRequests = MutableStateFlow<SurfaceRequest?>(null)
    val surfaceRequests: StateFlow<SurfaceRequest?>
        get() = _surfaceRequests.asStateFlow()

    private val _uiState = MutableStateFlow(TakeSelfieUiState())
    val uiState: StateFlow<TakeSelfieUiState>
        get() = _uiState.asStateFlow()

    init {
        cameraManager.previewUseCase.setSurfaceProvider { newSurfaceRequest ->
            _surfaceRequests.update { newSurfaceRequest }
        }
    }

    fun rebindCameraControllerToLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        cameraManager.setupCamera(lifecycleOwner)
    }

    fun onShownGuide() {
        _uiState.update { it.copy(showGuide = false) }
    }

    /** Shows the captured picture once the camera reports it saved. */
    fun takeSelfie() {
        cameraManager.takePicture { event ->
            if (event is CameraManagerEvent.TookPicture) {
                _uiState.update { it.copy(showImagePreview = true, imageUri = event.uri) }
            }
        }
    }

    /** Back to the live camera, dropping the last capture. */
    fun takeSelfieAgain() {
        _uiState.update { it.copy(showImagePreview = false, imageUri = null) }
    }
}
