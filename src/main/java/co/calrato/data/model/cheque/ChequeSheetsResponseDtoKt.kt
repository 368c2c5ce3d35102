/*
 * Converts a cheque-sheet DTO to its domain model, replacing each null text field with the "---"
 * placeholder; only status is passed straight to toChequeStatus without a default.
 */
@file:JvmName("ChequeSheetsResponseDtoKt")

package co.calrato.data.model.cheque

import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.domain.model.cheque.toChequeStatus

/**
 * A null date becomes "---" before it reaches toJalaliDateTime, and a null result from that
 * conversion also becomes "---".
 */
internal fun ChequeSheetsResponseDto.toDomain(): ChequeSheetsResponse = ChequeSheetsResponse(
    balance = balance ?: "---",
    changeStatusDate = (changeStatusDate ?: "---").toJalaliDateTime() ?: "---",
    description = description ?: "---",
    number = number ?: "---",
    registerChequeDate = (registerChequeDate ?: "---").toJalaliDateTime() ?: "---",
    sayadId = sayadId ?: "---",
    seriesNumber = seriesNumber ?: "---",
    status = status.toChequeStatus()
)
