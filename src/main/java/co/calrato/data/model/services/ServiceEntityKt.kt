/*
 * Maps a ServiceEntity into the domain ServiceItem, copying its three fields unchanged.
 */
@file:JvmName("ServiceEntityKt")

package co.calrato.data.model.services

import co.calrato.domain.model.services.ServiceItem

fun ServiceEntity.toDomain() = ServiceItem(
    provider = provider,
    category = category,
    isPopular = isPopular
)
