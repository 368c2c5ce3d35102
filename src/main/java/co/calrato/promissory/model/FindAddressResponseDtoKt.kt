/*
 * Converts the address DTO into the domain FindAddressResponse, copying all four fields unchanged
 * under the same names.
 */
@file:JvmName("FindAddressResponseDtoKt")

package co.calrato.promissory.model

import co.calrato.domain.model.promissory.FindAddressResponse

fun FindAddressResponseDto.toDomain(): FindAddressResponse {
    return FindAddressResponse(
        address = address,
        province = province,
        township = township,
        locality = locality
    )
}
