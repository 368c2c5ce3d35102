/*
 * Converts the transfer-start reply into domain objects, turning missing strings into empty text
 * and a missing active flag into false; status is not carried over.
 */
@file:JvmName("InitTransferResponseDtoKt")

package co.calrato.data.model.transfer

import co.calrato.domain.model.transfer.DestinationOwner
import co.calrato.domain.model.transfer.InitTransferResponse
import co.calrato.domain.model.transfer.PossibleMethod
import co.calrato.domain.model.transfer.TransferMethod

/**
 * A null method falls back to DIRECT; wage passes through unchanged.
 */
internal fun TransferMethodDto.asDomain(): PossibleMethod =
    PossibleMethod(
        TransferMethod.valueOf((transferMethod?.name ?: "DIRECT")),
        wage,
        description ?: "",
        active ?: false,
    )

internal fun OwnerDto.asDomain(): DestinationOwner =
    DestinationOwner(
        firstName ?: "",
        lastName ?: "",
        fullname ?: "",
        twoPhaseCode ?: "",
    )

/**
 * The owner and method lists keep their order and size.
 */
internal fun InitTransferResponseDto.asDomain(): InitTransferResponse =
    InitTransferResponse(
        transferMethods.map(TransferMethodDto::asDomain),
        owners.map(OwnerDto::asDomain),
        receiverBank.asDomain(),
    )
