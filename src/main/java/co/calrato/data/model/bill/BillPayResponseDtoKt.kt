@file:JvmName("BillPayResponseDtoKt")

package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillPayResponse

// Missing fields, including a missing amount, are shown as "---".
fun BillPayResponseDto.asDomain(): BillPayResponse = BillPayResponse(
    amount = this.amount?.toString() ?: "---",
    billId = this.billId ?: "---",
    billType = this.billType ?: "---",
    date = this.date ?: "---",
    depositNumber = this.depositNumber ?: "---",
    payId = this.payId ?: "---",
    referralNumber = this.referralNumber ?: "---"
)
