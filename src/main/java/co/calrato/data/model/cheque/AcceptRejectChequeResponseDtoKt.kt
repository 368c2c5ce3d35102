/*
 * Maps the response DTO to its domain model, passing the done flag through unchanged.
 */
@file:JvmName("AcceptRejectChequeResponseDtoKt")

package co.calrato.data.model.cheque

import co.calrato.domain.model.cheque.AcceptRejectChequeResponse

fun AcceptRejectChequeResponseDto.toDomain(): AcceptRejectChequeResponse {
    return AcceptRejectChequeResponse(done)
}
