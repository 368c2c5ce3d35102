package co.calrato.domain.branches.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.branches.repository.ProvincesRepository
import co.calrato.domain.model.branches.ProvincesListRequest
import co.calrato.domain.model.branches.ProvincesListResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fetches provinces for a paginated [ProvincesListRequest] and caches successful [DataResponse.Success]
 * results in memory for the lifetime of the instance.
 */
@Singleton
class GetProvincesListUseCase @Inject constructor(
    private val provincesRepository: ProvincesRepository,
) {
    /**
     * Key: "page:pageSize". Value: last successful response only.
     * GuardedBy: [mutex]
     */
    private val cache = mutableMapOf<String, DataResponse<ProvincesListResponse>>()
    private val mutex = Mutex()

    suspend operator fun invoke(request: ProvincesListRequest): DataResponse<ProvincesListResponse> {
        // Each page is cached separately. For example, page 2 with pageSize 20 gives "2:20", so a
        // different pageSize misses earlier entries.
        val key = "${request.page}:${request.pageSize}"

        mutex.withLock { cache.get(key) }?.let { return it }

        // This is called outside the lock so other keys are not blocked during the fetch.
        // Duplicate fetches for one key can occur.
        val response = provincesRepository.getProvincesList(request)
        if (response is DataResponse.Success) {
            mutex.withLock { cache[key] = response }
        }
        return response
    }
}
