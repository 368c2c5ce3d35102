/*
 * Collects a national card serial number, a selfie file path and a video file path, checks the
 * serial as it is typed, and submits all three through the create-request use case. Each
 * validation result becomes an error string held in the UI state, while the screen sets the two
 * paths as Compose state. When authenticate runs, it raises isLoading and calls the use case. On
 * success it shows a snackbar and emits a one-shot effect; on error it shows only a snackbar. A
 * completion handler then clears isLoading.
 */
package co.calrato.feature.digitalsignature.ekyc

import android.util.Log
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.NationalCardSerialValidator
import co.calrato.domain.digitalsignature.uscase.CreateEkycRequestUseCase
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EkycViewModel @Inject constructor(
    private val createEkycRequestUseCase: CreateEkycRequestUseCase,
    private val nationalCardSerialValidator: NationalCardSerialValidator,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(EkycUiState())
    val uiState: StateFlow<EkycUiState> = _uiState.asStateFlow()
    /**
     * A conflated channel keeps only the latest unreceived value. A success sent while nothing is
     * collecting waits for the next collector, and successes sent back to back merge into one.
     */
    private val effectChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to a single collector, so the effect is consumed once rather
     * than replayed.
     */
    val effect: Flow<Unit> = effectChannel.receiveAsFlow()

    var selfiePath by mutableStateOf("")
        private set

    var videoPath by mutableStateOf("")
        private set

    val idCardSerialNumberState = TextFieldState()


    init {
        // A Valid result maps to null, which clears the error. An Invalid result uses the resource
        // string for its code, formatted with its args. If the code is null, it falls back to the
        // message, so Invalid(code = null, message = "x") stores "x".
        observeFieldValidation(
            textFieldState = idCardSerialNumberState,
            validator = { nationalCardSerialValidator.validate(it) },
            mapper = {
                when (it) {
                    is ValidationResult.Valid -> null
                    is ValidationResult.Invalid -> it.code?.let { code ->
                        resourceProvider.getString(code, *it.args.toTypedArray())
                    } ?: it.message
                }
            },
            onError = { error -> _uiState.update { it.copy(idCardSerialNumberError = error) } }
        )
    }

    fun onChangeSelfiePath(newValue: String) {
        selfiePath = newValue
    }

    fun onChangeVideoPath(newValue: String) {
        videoPath = newValue
    }

    fun authenticate() {
        Log.d("TAG", "authenticate: $selfiePath and $videoPath")
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // The serial is read when the coroutine runs, not when authenticate is called. Empty
            // paths still produce File objects, and the use case receives them unchecked.
            val id = idCardSerialNumberState.text.toString()
            val selfie = File(selfiePath)
            val video = File(videoPath)
            val response = createEkycRequestUseCase.invoke(
                idCardSerialNumber = id,
                selfie= selfie,
                video= video,
            )

            when(response){
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                    // Leaves without sending the effect; the completion handler still resets
                    // isLoading.
                    return@launch
                }
                is DataResponse.Success -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString("\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0631\u0627\u06cc \u0628\u0631\u0631\u0633\u06cc \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),
                        type = SnackType.SUCCESS
                    )
                    // On a conflated channel, send never suspends, so this step cannot hold the
                    // coroutine open.
                    effectChannel.send(Unit)
                }
            }

        }.invokeOnCompletion{
            // This also runs if the coroutine is cancelled or fails, so isLoading is reset on
            // every exit path.
            _uiState.update { it.copy(isLoading = false) }
        }
    }
}
