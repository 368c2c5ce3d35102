/*
 * Pairs a domain service provider with its category and a flag marking it as popular.
 */
package co.calrato.data.model.services

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.ServiceCategoryKey

data class ServiceEntity(
    val provider: DomainServiceItemProvider,
    val category: ServiceCategoryKey,
    val isPopular: Boolean,
)
