@file:JvmName("LoanPayByCardRequestDtoKt")

package co.calrato.data.model.loan

import co.calrato.core.persiandate.toJalaliMonthYearIso
import co.calrato.domain.model.loan.LoanPayByCardRequest

/**
 * Strips dashes from the card number ("1234-5678-9012-3456" becomes "1234567890123456"), leaves
 * channelType null, and sends "" when Jalali conversion returns null (as for an expDate under 10
 * characters).
 */
fun LoanPayByCardRequest.toDto(): LoanPayByCardRequestDto = LoanPayByCardRequestDto(
    amount = this.amount,
    cardNumber = this.cardNumber.replace("-", ""),
    cvv2 = this.cvv2,
    // Only the date part is converted to a Jalali month/year string
    expDate = this.expDate.toJalaliMonthYearIso() ?: "",
    loanNumber = this.loanNumber,
    paymentType = this.paymentType,
    pin = this.pin
)
