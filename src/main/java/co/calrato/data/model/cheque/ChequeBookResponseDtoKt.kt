/*
 * Maps the cheque-book DTO to its domain model, copying each count unchanged; JvmName sets the
 * Java class that holds these top-level functions.
 */
@file:JvmName("ChequeBookResponseDtoKt")

package co.calrato.data.model.cheque

import co.calrato.data.core.toJalaliDateTimeInternal
import co.calrato.domain.model.cheque.ChequeBookResponse

/**
 * A null media becomes the literal "---", so the domain object never receives null there.
 */
fun ChequeBookResponseDto.toDomain() = ChequeBookResponse(
    issueDate.toJalaliDateTime(),
    media ?: "---",
    number = number,
    pageCount = pageCount,
    partialCashCount = partialCashCount,
    passedChequeCount = passedChequeCount,
    permanentBlockedCount = permanentBlockedCount,
    rejectedCount = rejectedCount,
    temporaryBlockedCount = temporaryBlockedCount,
    unusedCount = unusedCount,
)

/**
 * Works on any String by handing itself to toJalaliDateTimeInternal.
 */
fun String.toJalaliDateTime() = toJalaliDateTimeInternal(this@toJalaliDateTime)
