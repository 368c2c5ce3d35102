/*
 * Maps kartabl actions and roles between the data and domain layers, each constant to its
 * same-named counterpart.
 */
package co.calrato.data.model.kartabl

import co.calrato.domain.model.kartabl.KartablAction
import co.calrato.domain.model.kartabl.KartablUserRole

/**
 * The when has no else branch, so adding a constant to KartablActionDto breaks compilation until
 * it is mapped here.
 */
fun KartablActionDto.toDomain(): KartablAction {
    return when (this) {
        KartablActionDto.CREATE -> KartablAction.CREATE
        KartablActionDto.APPROVE -> KartablAction.APPROVE
        KartablActionDto.DENY -> KartablAction.DENY
        KartablActionDto.CANCEL -> KartablAction.CANCEL
        KartablActionDto.EXECUTE -> KartablAction.EXECUTE
        KartablActionDto.NO_ACTION -> KartablAction.NO_ACTION
    }
}

fun KartablRoleDto.toDomain(): KartablUserRole {
    return when (this) {
        KartablRoleDto.CREATOR -> KartablUserRole.CREATOR
        KartablRoleDto.APPROVER -> KartablUserRole.APPROVER
        KartablRoleDto.EXECUTOR -> KartablUserRole.EXECUTOR
    }
}

fun KartablUserRole.toDto(): KartablRoleDto {
    return when (this) {
        KartablUserRole.CREATOR -> KartablRoleDto.CREATOR
        KartablUserRole.APPROVER -> KartablRoleDto.APPROVER
        KartablUserRole.EXECUTOR -> KartablRoleDto.EXECUTOR
    }
}
