/*
 * Keeps the chosen approvers and executers in a state flow and mirrors each list into its own text
 * field. Each update method first replaces its list in the state, then clears and refills the
 * matching field, so the field text follows the last list passed in. The two lists are handled
 * independently.
 */
package co.calrato.moneytransfer.assignusers

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import co.calrato.domain.model.kartabl.AssignableUser
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AssignableUsersViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(AssignableUsersUiState())
    val uiState: StateFlow<AssignableUsersUiState> = _uiState.asStateFlow()

    val approversFieldState = TextFieldState()
    val executersFieldState = TextFieldState()

    fun updateApprovers(approvers: List<AssignableUser>) {
        _uiState.update { it.copy(approvers = approvers) }
        // Clearing before the edit stops old names from staying in the field, so an empty list
        // leaves the field empty.
        approversFieldState.clearText()
        // Show one approver's full name per line
        approversFieldState.edit {
            append(approvers.joinToString("\n") { it.fullName })
        }
    }

    fun updateExecuters(executers: List<AssignableUser>) {
        _uiState.update { it.copy(executers = executers) }
        executersFieldState.clearText()
        // Show one executer's full name per line
        executersFieldState.edit {
            append(executers.joinToString("\n") { it.fullName })
        }
    }
}
