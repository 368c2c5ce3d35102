/*
 * Maps the serialized guarantee DTO to the domain GuaranteeResponse, copying each field unchanged.
 */
@file:JvmName("GuaranteeResponseDtoKt")

package co.calrato.data.model.guarantee

import co.calrato.domain.model.guarantee.GuaranteeResponse

fun GuaranteeResponseDto.toDomain(): GuaranteeResponse {
    // Arguments are positional, so this order must match the constructor's parameter order, and a
    // swap between same-typed parameters would still compile.
    return GuaranteeResponse(
        amount,
        applicantAddress,
        applicantIban,
        applicantName,
        applicantNationalCode,
        applicantPostalCode,
        beneficiaryName,
        branchCode,
        branchName,
        currency,
        durationDay,
        guaranteeStatusDescription,
        maturityDate,
        registrationDate,
        sepamCode
    )
}
