/*
 * Maps the domain loan-payment OTP request to its serializable transport form.
 */
@file:JvmName("PayLoanOtpRequestDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.PayLoanOtpRequest

/**
 * Copies fields unchanged except source, whose hyphens are all removed, so "12-34" becomes "1234".
 */
fun PayLoanOtpRequest.toDto(): PayLoanOtpRequestDto =
    PayLoanOtpRequestDto(
        amount = amount,
        loanNumber = loanNumber,
        source = source.replace("-", ""),
        payType = payType
    )
