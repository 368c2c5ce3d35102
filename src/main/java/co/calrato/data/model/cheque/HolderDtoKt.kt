/*
 * Maps a holder DTO to the domain Holder, turning each null field into "---"; a null personality
 * type reaches toPersonalityType as "---" rather than null.
 */
@file:JvmName("HolderDtoKt")

package co.calrato.data.model.cheque

import co.calrato.domain.model.cheque.Holder
import co.calrato.domain.model.cheque.toPersonalityType

internal fun HolderDto.toDomain(): Holder = Holder(
    name = name ?: "---",
    nationalId = nationalId ?: "---",
    personalityType = (personalityType ?: "---").toPersonalityType(),
    pervasiveId = pervasiveId ?: "---",
)
