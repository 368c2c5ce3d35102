/*
 * Converts the serializable DTO into the domain DepositOwnerInfoResponse by copying each field
 * one-to-one.
 */
@file:JvmName("DepositOwnerInfoResponseDtoKt")

package co.calrato.data.model.transfer

import co.calrato.domain.model.transfer.DepositOwnerInfoResponse

fun DepositOwnerInfoResponseDto.asDomain(): DepositOwnerInfoResponse{
    // fullName is passed through as received, not rebuilt from firstName and lastName.
    return DepositOwnerInfoResponse(
        firstName = firstName,
        lastName = lastName,
        twoPhaseReferenceCode = twoPhaseReferenceCode,
        fullName = fullName
    )
}
