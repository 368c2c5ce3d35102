/*
 * Copies done and id unchanged from the DTO into the domain SetFirstPinResponse.
 */
@file:JvmName("SetFirstPinResponseDtoKt")

package co.calrato.data.model.card

import co.calrato.domain.model.card.SetFirstPinResponse

fun SetFirstPinResponseDto.toDomain() = SetFirstPinResponse(
    done = done,
    id = id
)
