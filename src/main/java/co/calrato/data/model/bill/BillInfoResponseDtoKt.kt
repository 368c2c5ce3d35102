/*
 * Converts the nullable bill DTO into the domain BillInfoResponse, replacing null text with "---"
 * and a null paid flag with false.
 */
@file:JvmName("BillInfoResponseDtoKt")

package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillInfoResponse
import co.calrato.domain.model.bill.toBillType

fun BillInfoResponseDto.asDomain(): BillInfoResponse = BillInfoResponse(
    amount = amount ?: "---",
    paid = paid ?: false,
    payDate = payDate ?: "---",
    referenceNumber = referenceNumber ?: "---",
    title = title ?: "---",
    type = type?.toBillType(),
    billId = billId ?: "---",
    payId = payId ?: "---",
)
