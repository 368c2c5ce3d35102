/*
 * Converts a domain bill-list request to its DTO, sending billType as its title.
 */
package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillListRequest

fun BillListRequest.asDto() = BillListRequestDto(
    page = page,
    pageSize = pageSize,
    billType = billType.title,
)
