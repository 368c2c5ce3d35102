/*
 * Turns a decoded chain customer DTO into the domain model, copying all four fields unchanged.
 */
@file:JvmName("ChainCustomerDtoKt")

package co.calrato.data.model.cheque.transferChain

import co.calrato.domain.model.cheque.transferChain.ChainCustomer

fun ChainCustomerDto.toDomain(): ChainCustomer{

    return ChainCustomer(
        idType = idType,
        shahabId = shahabId,
        idCode = idCode,
        name = name
    )
}
