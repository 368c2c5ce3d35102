/*
 * Copies a serialized loan payment result field by field into the domain LoanPayResponse, leaving
 * each string unchanged.
 */
@file:JvmName("LoanPayResponseDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.LoanPayResponse

fun LoanPayResponseDto.toDomain(): LoanPayResponse =
    LoanPayResponse(
        amount = amount,
        loanNumber = loanNumber,
        paymentDate = paymentDate,
        paymentStatus = paymentStatus,
        trackingNumber = trackingNumber
    )
