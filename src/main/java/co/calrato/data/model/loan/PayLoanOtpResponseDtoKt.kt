/*
 * Converts the transport response back into the domain PayLoanOtpResponse model.
 */
@file:JvmName("PayLoanOtpResponseDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.PayLoanOtpResponse

/**
 * Passes done positionally, so it relies on PayLoanOtpResponse's first constructor parameter.
 */
fun PayLoanOtpResponseDto.toDomain(): PayLoanOtpResponse =
    PayLoanOtpResponse(
        done
    )
