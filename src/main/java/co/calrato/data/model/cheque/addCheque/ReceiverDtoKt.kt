/*
 * Converts receivers between ReceiverDto and the domain Receiver in both directions, copying all
 * three fields as they are.
 */
@file:JvmName("ReceiverDtoKt")

package co.calrato.data.model.cheque.addCheque

import co.calrato.domain.model.cheque.addCheque.Receiver

fun ReceiverDto.toDomain(): Receiver = Receiver(
    name = this.name,
    nationalId = this.nationalId,
    personalityType = this.personalityType,
)

// Domain -> ReceiverDto
fun Receiver.toDto(): ReceiverDto = ReceiverDto(
    name = this.name,
    nationalId = this.nationalId,
    personalityType = this.personalityType,
)
