/*
 * Maps the domain TransferredChequeRequest onto its serializable DTO, copying most fields
 * unchanged and sending status and type as their apiName strings.
 */
@file:JvmName("TransferredChequeRequestDtoKt")

package co.calrato.data.model.cheque.transferred

import co.calrato.domain.model.cheque.TransferredChequeRequest

/**
 * Status is read without a null check, but a null type stays null through the safe call.
 */
fun TransferredChequeRequest.toDto(): TransferredChequeRequestDto {
    return TransferredChequeRequestDto(
        dateSearchField = dateSearchField,
        depositNumber = depositNumber,
        form = form,
        fromAmount = fromAmount,
        fromNumber = fromNumber,
        page = page,
        pageSize = pageSize,
        // "ALL" means no status filter, so it is sent as null
        status = status.apiName.takeIf { it != "ALL" },
        to = to,
        toAmount = toAmount,
        toNumber = toNumber,
        type = type?.apiName
    )
}
