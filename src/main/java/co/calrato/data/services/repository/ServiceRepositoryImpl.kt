/*
 * Implements ServicesRepository on top of a ServiceDao. Reads come from the DAO as a flow and are
 * mapped into domain ServiceItem lists. Writes and the popular count pass straight through to the
 * DAO. insertAll seeds the data from the fixed ServiceInitialData list.
 */
package co.calrato.data.services.repository

import android.util.Log

import co.calrato.core.data.ServiceDao
import co.calrato.data.model.services.ServiceInitialData
import co.calrato.data.model.services.toDomain
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.ServiceItem
import co.calrato.domain.services.repository.ServicesRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ServiceRepositoryImpl @Inject constructor(
    val dao: ServiceDao,
) : ServicesRepository {

    override fun observeServices(): Flow<List<ServiceItem>> {
        return dao.observeServices().map { entityList ->
            Log.i("services", entityList.toString())
            entityList.map { it.toDomain() }
        }
    }

    override suspend fun togglePopular(provider: DomainServiceItemProvider, value: Boolean) {
        dao.updatePopular(provider, value)
    }

    override suspend fun insertAll() {
        dao.insertAll(ServiceInitialData.services)
    }

    override suspend fun getPopularCount(): Int = dao.getPopularCount()

}
