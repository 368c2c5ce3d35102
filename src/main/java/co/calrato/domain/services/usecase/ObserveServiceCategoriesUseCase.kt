/*
 * Turns the service stream into a map keyed by category, rebuilt on each emission.
 */
package co.calrato.domain.services.usecase

import co.calrato.domain.model.services.ServiceCategoryKey
import co.calrato.domain.model.services.ServiceItem
import co.calrato.domain.services.repository.ServicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveServiceCategoriesUseCase @Inject constructor(
    private val repository: ServicesRepository
) {
    /**
     * groupBy keeps first-seen key order and item order within a group: [a(X), b(Y), c(X)] becomes
     * {X: [a, c], Y: [b]}; an empty list gives an empty map.
     */
    operator fun invoke(): Flow<Map<ServiceCategoryKey, List<ServiceItem>>> =
        repository.observeServices().map { services ->
            services.groupBy { it.category }
        }
}
