/*
 * Runs an eKYC registration screen. It holds the selfie and video file paths as Compose state,
 * validates an ID-card serial field, and uploads the captured files through two use cases. Each
 * upload starts in viewModelScope, raises its own loading flag in the EkycUiState flow, and clears
 * that flag when the coroutine ends, whatever the outcome. Failures go to the global
 * SnackBarManager, and a successful video upload opens the done dialog before running the caller's
 * callback. The paths must be set through their onChange setters before an upload is asked for,
 * because a blank path makes the upload return without doing anything.
 */
package co.calrato.feature.ekyc2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.NationalCardSerialValidator
import co.calrato.domain.auth.usecase.RegistrationUploadImageUseCase
import co.calrato.domain.auth.usecase.RegistrationUploadVideoUseCase
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import java.io.File
import javax.inject.Inject
import co.calrato.feature.ekyc2.navigation.NavBarEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EkycViewModel @Inject constructor(
    private val nationalCardSerialValidator: NationalCardSerialValidator,
    private val resourceProvider: ResourceProvider,
    private val uploadImageUseCase: RegistrationUploadImageUseCase,
    private val uploadVideoUseCase: RegistrationUploadVideoUseCase,
) : ViewModel() {
    /**
     * Only setNavigationDestination writes this, and this class never reads it back, so it is held
     * for whoever owns the screen.
     */
    var navigationDestination: String? = null
        private set

    fun setNavigationDestination(destination: String) {
        navigationDestination = destination
    }

    private val _uiState: MutableStateFlow<EkycUiState> = MutableStateFlow(EkycUiState())
    val uiState: StateFlow<EkycUiState> = _uiState.asStateFlow()

    /**
     * Conflated means at most one value waits while nobody collects, and a newer send replaces an
     * undelivered one. receiveAsFlow then hands each value to a single collector rather than
     * broadcasting it.
     */
    private val effectChannel = Channel<Unit>(Channel.CONFLATED)
    val effect: Flow<Unit> = effectChannel.receiveAsFlow()

    private val navEventChannel = Channel<Ekyc2NavEvent>(Channel.CONFLATED)
    val navEvent: Flow<Ekyc2NavEvent> = navEventChannel.receiveAsFlow()

    private val navigationChannel = Channel<NavBarEvent>(Channel.CONFLATED)

    /** PASSED_EVENT once the recorded video has been accepted, which ends the flow. */
    val triggerNavigation: Flow<NavBarEvent> = navigationChannel.receiveAsFlow()

    /** The certificate request the eKYC belongs to, when the flow was opened for one. */
    var ownerId: Long? = null
        private set

    fun setOwnerId(ownerId: Long) {
        this.ownerId = ownerId
    }

    /** Starts the payment inquiry over: the payment counts as not done until it is reported. */
    fun runInquiry() {
        _uiState.update { it.copy(hasPayment = false) }
    }

    /** Submits the recorded video; once it is accepted the video step has passed. */
    fun changeVideoStatus() {
        // On a conflated channel, trySend never suspends and succeeds while the channel is open,
        // so it can run directly inside the non-suspending success callback.
        uploadVideo { navigationChannel.trySend(NavBarEvent.PASSED_EVENT) }
    }

    var selfiePath by mutableStateOf("")
        private set

    fun onChangeSelfiePath(newValue: String) {
        selfiePath = newValue
    }

    var videoPath by mutableStateOf("")
        private set

    fun onChangeVideoPath(newValue: String) {
        videoPath = newValue
    }

    /**
     * Owning the TextFieldState here keeps the typed text across recompositions and configuration
     * changes, and lets init observe it for validation.
     */
    val idCardSerialNumberState = TextFieldState()

    init {
        // Validates the serial number as it is typed and mirrors the error text into the UI state
        observeFieldValidation(
            idCardSerialNumberState,
            nationalCardSerialValidator::validate,
            { result ->
                when (result) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> {
                        // An Invalid result with a code is resolved to a localized string, with
                        // its args spread as format arguments. Without a code, the raw message is
                        // used instead. A Valid result maps to null, which clears the error.
                        result.code?.let {
                            resourceProvider.getString(it, *result.args.toTypedArray())
                        } ?: result.message
                    }
                }
            },
        ) { error ->
            _uiState.update { it.copy(idCardSerialNumberError = error) }
        }
    }

    fun finishRegistrationFlow() {
        // With no video path, this returns quietly: no loading flag, no dialog and no message.
        if (videoPath.isBlank()) {
            return
        }

        // No callback is passed, so success only shows the done dialog. Unlike changeVideoStatus,
        // this sends no PASSED_EVENT.
        uploadVideo()
    }

    fun uploadSelfieImage(onSuccess: () -> Unit = {}) {
        if (selfiePath.isBlank()) {
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isImageUploading = true) }
            when (val response = uploadImageUseCase(file = File(selfiePath))) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR,
                    )
                }

                is DataResponse.Success -> {
                    // The callback runs inside the coroutine before the completion handler, so
                    // isImageUploading is still true when it runs.
                    onSuccess()
                }
            }
        }.invokeOnCompletion {
            // invokeOnCompletion fires on success, on error and on cancellation, so the flag is
            // cleared even if viewModelScope is cancelled mid-upload.
            _uiState.update { it.copy(isImageUploading = false) }
        }
    }

    fun uploadVideo(onSuccess: () -> Unit = {}) {
        if (videoPath.isBlank()) {
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isVideoUploading = true) }
            when (val response = uploadVideoUseCase(file = File(videoPath))) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR,
                    )
                }

                is DataResponse.Success -> {
                    // The dialog flag is set before onSuccess, so a callback that reads uiState
                    // already sees showEkycDoneDialog as true.
                    _uiState.update { it.copy(showEkycDoneDialog = true) }
                    onSuccess()
                }
            }
        }.invokeOnCompletion {
            // This runs after any onSuccess work, for the same reason as the image upload, so the
            // video loading flag drops last.
            _uiState.update { it.copy(isVideoUploading = false) }
        }
    }

    /**
     * This resets only the dialog flag. The paths and upload flags stay as they are, so the same
     * file can be uploaded again.
     */
    fun dismissEkycDoneDialog() {
        _uiState.update { it.copy(showEkycDoneDialog = false) }
    }
}
