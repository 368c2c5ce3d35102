/*
 * Maps a domain transfer request to its wire form, removing dashes from the source number only, so
 * "1234-5678" is sent as "12345678".
 */
@file:JvmName("InitTransferRequestDtoKt")

package co.calrato.data.model.transfer

import co.calrato.domain.model.transfer.InitTransferRequest

internal fun InitTransferRequest.asDto(): InitTransferRequestDto =
    InitTransferRequestDto(
        source = source.replace("-", ""),
        destination = destination,
        amount = amount
    )
