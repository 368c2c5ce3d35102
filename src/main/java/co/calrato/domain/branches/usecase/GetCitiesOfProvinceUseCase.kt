package co.calrato.domain.branches.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.branches.repository.CitiesRepository
import co.calrato.domain.model.branches.CitiesListRequest
import co.calrato.domain.model.branches.CitiesListResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fetches cities for a [CitiesListRequest] and caches successful [DataResponse.Success]
 * results in memory for the lifetime of the instance.
 */
@Singleton
class GetCitiesOfProvinceUseCase @Inject constructor(
    private val citiesRepository: CitiesRepository
) {
    /**
     * Key: request code. Value: last successful response only.
     * GuardedBy: [mutex]
     */
    private val cache = mutableMapOf<String, DataResponse<CitiesListResponse>>()
    private val mutex = Mutex()

    suspend operator fun invoke(request: CitiesListRequest): DataResponse<CitiesListResponse> {
        // Only code picks the entry. Other request fields do not change which cached response is
        // returned.
        val key = request.code.toString()

        mutex.withLock { cache.get(key) }?.let { return it }

        // The fetch runs without holding the lock, so simultaneous misses each reach the
        // repository.
        val response = citiesRepository.getCitiesOfProvince(request)
        // Non-success responses are returned but never cached, so errors are retried on the next
        // call.
        if (response is DataResponse.Success) {
            mutex.withLock { cache[key] = response }
        }
        return response
    }
}
