/*
 * Keeps the promissory-note list screen state in one StateFlow and loads the list for the selected
 * role when the ViewModel is created and each time the role changes. Each load cancels the one
 * before it, so a cancelled request cannot write its result into the state. Errors from loading or
 * deleting are stored or cleared in the state and also shown through SnackBarManager. Deleting a
 * drafted note uses the same loading flag as the list, and on success it reloads the list.
 */
package co.calrato.feature.promissory.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.promissory.list.PromissoryListRequest
import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.domain.model.promissory.list.Role
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.usecase.CancelDraftedPromissoryUseCase
import co.calrato.usecase.GetMyPromissoryListUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyPromissoryNotesViewModel @Inject constructor(
    private val myPromissoryListUseCase: GetMyPromissoryListUseCase,
    private val deletePromissoryUseCase: CancelDraftedPromissoryUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(PromissoryListUiState())

    /**
     * The list load now running, kept so the next call to getMyPromissoryList can cancel it.
     */
    private var getListJob: Job? = null

    val uiState: StateFlow<PromissoryListUiState>
        get() = _uiState.asStateFlow()

    init {
        getMyPromissoryList()
    }

    fun getMyPromissoryList() {
        // The old error is cleared, but promissoryList is left as it is, so earlier items stay in
        // the state while the new load runs.
        _uiState.update { it.copy(isLoadingGetList = true, getListError = null) }

        getListJob?.cancel()
        getListJob = viewModelScope.launch {
            // The role is read from the state when the coroutine starts, so callers must store a
            // new role before calling this method.
            val requestModel = PromissoryListRequest(role = uiState.value.selectedRole)
            when (val response = myPromissoryListUseCase(requestModel)) {
                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(isLoadingGetList = false, promissoryList = response.data)
                    }
                }

                is DataResponse.Error -> {
                    // A failed load leaves the previous promissoryList in place and keeps the
                    // message in getListError.
                    _uiState.update {
                        it.copy(
                            isLoadingGetList = false,
                            getListError = response.message,
                        )
                    }
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        SnackType.ERROR,
                    )
                }
            }
        }
    }

    fun showIssueOrGuaranteeSheet() {
        _uiState.update { it.copy(showIssueOrGuaranteeSheet = true) }
    }

    fun hideIssueOrGuaranteeSheet() {
        _uiState.update { it.copy(showIssueOrGuaranteeSheet = false) }
    }

    fun updateRole(role: Role) {
        // The role is written first because getMyPromissoryList reads it from the state.
        _uiState.update { it.copy(selectedRole = role) }
        getMyPromissoryList()
    }

    fun setSelectedPromissory(item: PromissoryListResponse.PromissoryItem) {
        _uiState.update { it.copy(selectedPromissory = item) }
    }

    fun deletePromissory() {
        // On success the flag is not cleared here: getMyPromissoryList sets it to true again and
        // clears it when the reload finishes.
        _uiState.update { it.copy(isLoadingGetList = true) }
        viewModelScope.launch {
            when (val response = deletePromissoryUseCase()) {
                is DataResponse.Success -> {
                    getMyPromissoryList()
                }

                is DataResponse.Error -> {
                    // Unlike a failed list load, a failed delete records no getListError and only
                    // shows the snackbar.
                    _uiState.update {
                        it.copy(
                            isLoadingGetList = false
                        )
                    }
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        SnackType.ERROR,
                    )
                }
            }
        }
    }
}
