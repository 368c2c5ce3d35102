/*
 * Extension functions copy the five destination fields unchanged between the data DTO and the
 * domain model, in both directions.
 */
@file:JvmName("DestinationDtoKt")

package co.calrato.data.model.contact

import co.calrato.domain.model.contact.Destination

fun DestinationDto.toDomain() = Destination(
    id        = id,
    contactId = contactId,
    title     = title,
    refNumber = refNumber,
    type      = type
)

fun Destination.toDto() = DestinationDto(
    id        = id,
    contactId = contactId,
    title     = title,
    refNumber = refNumber,
    type      = type
)
