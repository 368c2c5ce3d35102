/*
 * Drives the change-username screen: the text field holds the new name, the accept button enables
 * once it has non-blank text, and changeUsername sends the current and new names to the profile
 * repository. A request sets isLoading before launching a coroutine and clears it after the
 * response is handled. A success carrying true raises the success-dialog flag, which stays set
 * until hideSuccessDialog is called, while a false result or an error response shows a snackbar
 * instead.
 */
package co.calrato.changeusername

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.TokenManager
import co.calrato.domain.profile.ProfileRepository
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeUsernameViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChangeUsernameUiState())
    val uiState: StateFlow<ChangeUsernameUiState> = _uiState.asStateFlow()

    /**
     * Read from TokenManager on each access rather than stored, so the name sent is whatever it
     * holds at request time.
     */
    val currentUsername get() =  TokenManager.username
    val newUsername = TextFieldState()

    /**
     * Recomputed from the field's text, so whitespace-only input keeps the button disabled.
     */
    val enableAcceptButton by derivedStateOf { newUsername.text.isNotBlank() }

    fun changeUsername(){
        _uiState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            val response = profileRepository.changeUsername(currentUsername.toString(), newUsername.text.toString())
            if (response is DataResponse.Success){
                // The call succeeded but returned false, so a fixed warning snackbar is shown
                // instead of the dialog.
                if (response.data){
                    showSuccessDialog()
                }else{
                    SnackBarManager.showMessage(UiText.DynamicString("عملیات تغییر نام کاربری انجام نشد"), SnackType.WARNING)
                }
            }

            // Error responses surface the repository's own message as an error snackbar.
            if (response is DataResponse.Error){
                SnackBarManager.showMessage(UiText.DynamicString(response.message), SnackType.ERROR)
            }

            // Cleared after whichever branch ran, so the loading indicator ends once a response
            // has been handled.
            _uiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    private fun showSuccessDialog(){
        _uiState.update {
            it.copy(showSuccessDialog = true)
        }
    }

    /**
     * Called by the screen to dismiss the dialog.
     */
    fun hideSuccessDialog(){
        _uiState.update {
            it.copy(showSuccessDialog = false)
        }
    }
}
