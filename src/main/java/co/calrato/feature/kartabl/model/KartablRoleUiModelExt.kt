/*
 * Converts domain user roles into their UI counterparts one to one; the JvmName sets the Java
 * facade class to KartablRoleUiModelKt.
 */
@file:JvmName("KartablRoleUiModelKt")

package co.calrato.feature.kartabl.model

import co.calrato.domain.model.kartabl.KartablUserRole

fun KartablUserRole.toUiModel(): KartablRoleUiModel {
    return when (this) {
        KartablUserRole.CREATOR -> KartablRoleUiModel.CREATOR
        KartablUserRole.APPROVER -> KartablRoleUiModel.APPROVER
        KartablUserRole.EXECUTOR -> KartablRoleUiModel.EXECUTOR
    }
}
