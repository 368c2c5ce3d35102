/*
 * Chosen approvers and executers, both empty until the view model fills them.
 */
package co.calrato.moneytransfer.assignusers

import co.calrato.domain.model.kartabl.AssignableUser

data class AssignableUsersUiState(
    val approvers: List<AssignableUser> = emptyList(),
    val executers: List<AssignableUser> = emptyList()
)
