/*
 * Maps a give-back response DTO to its domain model, carrying over the result unchanged.
 */
@file:JvmName("ChequeGiveBackResponseDtoKt")

package co.calrato.data.model.cheque.giveback

import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackResponse

fun ChequeGiveBackResponseDto.toDomain() = ChequeGiveBackResponse(result)
