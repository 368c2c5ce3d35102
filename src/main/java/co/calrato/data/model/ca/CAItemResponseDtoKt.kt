@file:JvmName("CAItemResponseDtoKt")

package co.calrato.data.model.ca

import co.calrato.domain.model.ca.CAItemResponse

/**
 * Missing timestamps become "---", so the domain model always receives non-null strings.
 */
fun CAItemResponseDto.asDomain() = CAItemResponse(
    creationTime = creationTime ?: "---",
    expiry = expiry ?: "---",
    id = id,
    status = status.toDomain()
)
