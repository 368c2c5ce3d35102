/*
 * Copies the response's done flag into the domain BillPayOtpResponse.
 */
@file:JvmName("BillPayOtpResponseDtoKt")

package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillPayOtpResponse

internal fun BillPayOtpResponseDto.asDomain() = BillPayOtpResponse(
    done = done
)
