/*
 * Declares the services data contract: a Flow of all service items, toggling and counting popular
 * ones, and a bulk insert.
 */
package co.calrato.domain.services.repository

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.ServiceItem
import kotlinx.coroutines.flow.Flow

interface ServicesRepository {
    fun observeServices(): Flow<List<ServiceItem>>
    suspend fun togglePopular(provider: DomainServiceItemProvider, value: Boolean)
    suspend fun getPopularCount(): Int
    suspend fun insertAll()
}
