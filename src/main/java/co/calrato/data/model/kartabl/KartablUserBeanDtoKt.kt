/*
 * Maps the user record to the domain KartablUser, converting the nested role and action.
 */
@file:JvmName("KartablUserBeanDtoKt")

package co.calrato.data.model.kartabl

import co.calrato.domain.model.kartabl.KartablUser

/**
 * Drops activeUser and gender, and a null lastAction stays null.
 */
fun KartablUserBeanDto.toDomain() = KartablUser(
    userId = userId,
    userRole = this.role.toDomain(),
    lastAction = this.lastAction?.toDomain(),
    lastActionDate = this.lastActionDate,
    lastActionNote = this.lastActionNote,
    name = name
)
