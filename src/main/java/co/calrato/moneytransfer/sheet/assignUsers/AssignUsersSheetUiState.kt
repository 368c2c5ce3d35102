/*
 * This is an immutable snapshot the sheet renders, and the view model replaces it through copy.
 */
package co.calrato.moneytransfer.sheet.assignUsers

import co.calrato.domain.model.kartabl.AssignableUser

data class AssignUsersSheetUiState(
    val isLoading: Boolean = false,
    val assignableUsers: List<AssignableUser> = listOf(),
    val selectedUsers: List<AssignableUser> = listOf(),
)
