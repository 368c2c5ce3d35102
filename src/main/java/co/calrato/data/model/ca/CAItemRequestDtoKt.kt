/*
 * Copies the page, page size and user id of a domain CAItemRequest into a serializable
 * CAItemRequestDto.
 */
@file:JvmName("CAItemRequestDtoKt")

package co.calrato.data.model.ca

import co.calrato.domain.model.ca.CAItemRequest

fun CAItemRequest.asDto(): CAItemRequestDto {
    return CAItemRequestDto(
        page = page,
        pageSize = pageSize,
        userId = userId
    )
}
