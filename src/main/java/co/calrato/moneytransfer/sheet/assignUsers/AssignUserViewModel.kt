/*
 * Holds the state for a sheet where the user picks people to assign. loadAssignableUsers fetches
 * approvers or executors for a kartabl through the matching use case, while toggleUser, addUser
 * and removeUser edit the selection. Every change goes through update on one MutableStateFlow,
 * which the UI reads as read-only uiState. Loading replaces only the candidate list and keeps the
 * selection.
 */
package co.calrato.moneytransfer.sheet.assignUsers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.useCase.GetApproversUseCase
import co.calrato.domain.kartabl.useCase.GetExecutersUseCase
import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.domain.model.kartabl.KartablUserRole
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AssignUserViewModel @Inject constructor(
    private val getApproversUseCase: GetApproversUseCase,
    private val getExecutersUseCase: GetExecutersUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AssignUsersSheetUiState())
    val uiState: StateFlow<AssignUsersSheetUiState> = _uiState.asStateFlow()

    /**
     * Each call starts its own coroutine and does not cancel earlier ones, so overlapping calls
     * can finish in any order, and the first to finish clears isLoading.
     */
    fun loadAssignableUsers(role: KartablUserRole, kartablId: String) {
        viewModelScope.launch {
            // Clearing the list first means an error response or the CREATOR role leaves an empty
            // list rather than the previous role's users.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    assignableUsers = listOf()
                )
            }

            try {
                when (role) {
                    KartablUserRole.APPROVER -> loadApprovers(kartablId)
                    KartablUserRole.EXECUTOR -> loadExecuters(kartablId)
                    KartablUserRole.CREATOR -> Unit
                }
            } finally {
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    private suspend fun loadApprovers(kartablId: String) {
        val response = getApproversUseCase(kartablId)
        when (response) {
            is DataResponse.Success -> _uiState.update {
                it.copy(
                    assignableUsers = response.data
                )
            }
            is DataResponse.Error -> Unit
        }
    }

    private suspend fun loadExecuters(kartablId: String) {
        val response = getExecutersUseCase(kartablId)
        when (response) {
            is DataResponse.Success -> _uiState.update {
                it.copy(
                    assignableUsers = response.data
                )
            }
            is DataResponse.Error -> Unit
        }
    }

    fun toggleUser(user: AssignableUser) {
        // Membership is checked by AssignableUser equality.
        if (_uiState.value.selectedUsers.contains(user)) {
            removeUser(user)
        } else {
            addUser(user)
        }
    }

    /**
     * This appends without a membership check, so a direct call for a user who is already selected
     * adds a duplicate; toggleUser avoids this.
     */
    fun addUser(users: AssignableUser) {
        _uiState.update {
            it.copy(
                selectedUsers = it.selectedUsers + users
            )
        }
    }

    /**
     * List minus removes only the first equal element.
     */
    fun removeUser(user: AssignableUser) {
        _uiState.update {
            it.copy(
                selectedUsers = it.selectedUsers - user
            )
        }
    }
}
