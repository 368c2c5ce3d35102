/*
 * Passes the repository's stream of service items through unchanged, so collectors see every list
 * it emits.
 */
package co.calrato.domain.services.usecase

import co.calrato.domain.model.services.ServiceItem
import co.calrato.domain.services.repository.ServicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveServicesUseCase @Inject constructor(
    private val repository: ServicesRepository
) {
    operator fun invoke(): Flow<List<ServiceItem>> =
        repository.observeServices()
}
