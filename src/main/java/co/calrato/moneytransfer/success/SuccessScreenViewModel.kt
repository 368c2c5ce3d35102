/*
 * Holds the success screen's state: two flags for which bottom sheet is visible, plus the user's
 * full name taken from the profile flow. Each show/hide method copies the current state with one
 * flag changed, so the other flag keeps its value.
 */
package co.calrato.moneytransfer.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class SuccessScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getProfileInfoUseCase: GetProfileInfoUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(SuccessUiState())
    val uiState: StateFlow<SuccessUiState> = _uiState.asStateFlow()


    /**
     * Joins first and last name with a space; "---" is shown until the first profile arrives, and
     * upstream collection stays alive 5 seconds after the last subscriber leaves.
     */
    val userInfo: StateFlow<String> = getProfileInfoUseCase().map {
        "${it.firstName} ${it.lastName}"
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "---")

    fun showBottomSheet(){
        _uiState.update { it.copy(isShowAddContactSheet = true) }
    }

    fun hideBottomSheet(){
        _uiState.update { it.copy(isShowAddContactSheet = false) }
    }
    fun showShareBottomSheet(){
        _uiState.update { it.copy(isShowShareSheet = true) }
    }

    fun hideShareBottomSheet(){
        _uiState.update { it.copy(isShowShareSheet = false) }
    }
}
