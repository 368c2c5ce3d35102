/*
 * Maps the domain deposit bill-payment request to its wire payload, copying all four fields
 * unchanged.
 */
@file:JvmName("BillPayByDepositRequestDtoKt")

package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillPayByDepositRequest

fun BillPayByDepositRequest.asDto(): BillPayByDepositRequestDto =
    BillPayByDepositRequestDto(
        billId = billId,
        depositNumber = depositNumber,
        otp = otp,
        payId = payId,
    )
