/*
 * Maps the domain BillInfoRequest to its serializable DTO, copying both fields unchanged.
 */
@file:JvmName("BillInfoRequestDtoKt")

package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillInfoRequest

fun BillInfoRequest.asDto(): BillInfoRequestDto =
    BillInfoRequestDto(billId, payId)
