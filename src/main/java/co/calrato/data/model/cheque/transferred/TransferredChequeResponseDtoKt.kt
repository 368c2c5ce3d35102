/*
 * Maps the string-only transferred cheque DTO into the domain model, converting its three dates to
 * Jalali text and its status and type strings to domain values.
 */
@file:JvmName("TransferredChequeResponseDtoKt")

package co.calrato.data.model.cheque.transferred

import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.toTransferredChequeStatus
import co.calrato.domain.model.cheque.toTransferredChequeType

/**
 * Amount, deposit numbers and bank fields pass through unchanged; only dates, status and type are
 * transformed.
 */
internal fun TransferredChequeResponseDto.toDomain(): TransferredChequeResponse {
    // Any date for which toJalaliDateTime returns null is shown as "---" instead.
    return TransferredChequeResponse(
        amount = amount,
        depositNumber = depositNumber,
        deviseeBank = deviseeBank,
        deviseeBankCode = deviseeBankCode,
        deviseeDepositNumber = deviseeDepositNumber,
        dueDate = dueDate.toJalaliDateTime() ?: "---",
        number = number,
        passDate = passDate.toJalaliDateTime() ?: "---",
        registerDate = registerDate.toJalaliDateTime() ?: "---",
        status = status.toTransferredChequeStatus(),
        type = type.toTransferredChequeType()
    )
}
