/*
 * Maps the domain OTP request to its wire form.
 */
@file:JvmName("BillPayOtpRequestDtoKt")

package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillPayOtpRequest

/**
 * Pay type is sent as its value, and every hyphen is removed from source, so "12-34" becomes
 * "1234".
 */
internal fun BillPayOtpRequest.asDto() = BillPayOtpRequestDto(
    amount = amount,
    destination = destination,
    payType = payType.value,
    source = source.replace("-","")
)
