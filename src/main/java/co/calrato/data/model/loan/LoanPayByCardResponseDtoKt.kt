/*
 * Maps the card-payment response object onto its domain model, field by field.
 */
@file:JvmName("LoanPayByCardResponseDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.LoanPayByCardResponse

/**
 * Each string is copied as it is, so dates, amounts and statuses are not parsed or checked here.
 */
fun LoanPayByCardResponseDto.toDomain(): LoanPayByCardResponse =
    LoanPayByCardResponse(
        amount = amount,
        loanNumber = loanNumber,
        paymentDate = paymentDate,
        paymentStatus = paymentStatus,
        trackingNumber = trackingNumber
    )
