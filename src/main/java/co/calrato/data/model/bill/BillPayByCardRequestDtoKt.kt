@file:JvmName("BillPayByCardRequestDtoKt")

package co.calrato.data.model.bill

import co.calrato.core.persiandate.toJalaliMonthYearIso
import co.calrato.domain.model.bill.BillPayByCardRequest

/**
 * Dashes are stripped from the card number, so "1234-5678" becomes "12345678"; an expiry date
 * shorter than ten characters is sent empty.
 */
fun BillPayByCardRequest.asDto(): BillPayByCardRequestDto =
    BillPayByCardRequestDto(
        billId = billId,
        cardNumber = cardNumber.replace("-", ""),
        cvv2 = cvv2,
        // Only the date part is converted to a Jalali month/year; an unconvertible date becomes empty.
        expiryDate = expiryDate.toJalaliMonthYearIso().orEmpty(),
        otp = otp,
        payId = payId,
    )
