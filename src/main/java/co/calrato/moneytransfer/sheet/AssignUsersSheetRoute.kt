/*
 * Carries the role, kartabl id and callback that open the user-assignment sheet.
 */
package co.calrato.moneytransfer.sheet

import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.domain.model.kartabl.KartablUserRole

data class AssignUsersSheetRoute(
    val role: KartablUserRole,
    val kartablId: String,
    val onAssignedUsers: (List<AssignableUser>) -> Unit
) : TransferSheetRoute
