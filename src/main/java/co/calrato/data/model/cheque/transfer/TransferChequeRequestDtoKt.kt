/*
 * Converts a domain transfer request into its wire DTO, mapping each receiver through toDto in
 * list order.
 */
@file:JvmName("TransferChequeRequestDtoKt")

package co.calrato.data.model.cheque.transfer

import co.calrato.data.model.cheque.addCheque.toDto
import co.calrato.domain.model.cheque.TransferChequeRequest

fun TransferChequeRequest.toDto() = TransferChequeRequestDto(
    description = description,
    receivers = receivers.map { it.toDto() },
    sayadId = sayadId
)
