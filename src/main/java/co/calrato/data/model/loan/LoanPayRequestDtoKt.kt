@file:JvmName("LoanPayRequestDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.LoanPayRequest

// domain → DTO
fun LoanPayRequest.toDto(): LoanPayRequestDto =
    LoanPayRequestDto(
        customDepositNumber = customDepositNumber,
        loanNumber          = loanNumber,
        amount              = amount.toDoubleOrNull() ?: throw IllegalArgumentException("Invalid amount: $amount"),
        paymentType         = paymentType,
        otp                 = otp,
        paymentMethod       = "CUSTOM_DEPOSIT"
    )
