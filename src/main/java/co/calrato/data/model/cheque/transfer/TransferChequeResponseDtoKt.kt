/*
 * Copies the transfer reply's result string unchanged into the domain response model.
 */
@file:JvmName("TransferChequeResponseDtoKt")

package co.calrato.data.model.cheque.transfer

import co.calrato.domain.model.cheque.TransferChequeResponse

fun TransferChequeResponseDto.toDomain() = TransferChequeResponse(
    result = result
)
