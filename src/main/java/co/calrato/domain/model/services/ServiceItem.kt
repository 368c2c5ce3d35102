/*
 * Ties one service constant to its category and to whether it is marked popular.
 */
package co.calrato.domain.model.services

data class ServiceItem(
    val provider: DomainServiceItemProvider,
    val category: ServiceCategoryKey,
    val isPopular: Boolean
)
