package co.calrato.domain.branches.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.branches.repository.BranchesRepository
import co.calrato.domain.model.branches.BranchesListRequest
import co.calrato.domain.model.branches.BranchesListResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fetches branches for a [BranchesListRequest] and caches successful [DataResponse.Success]
 * results in memory for the lifetime of the instance.
 */
@Singleton
class GetBranchesListUseCase @Inject constructor(
    private val branchesRepository: BranchesRepository
) {
    /**
     * Key: stable string derived from request fields. Value: last successful response only.
     * GuardedBy: [mutex]
     */
    private val cache = mutableMapOf<String, DataResponse<BranchesListResponse>>()
    private val mutex = Mutex()

    suspend operator fun invoke(request: BranchesListRequest): DataResponse<BranchesListResponse> {
        val key = "${request.cityCode}:${request.cityName}:${request.provinceCode}:${request.provinceName}"

        // The lock covers only the lookup. A cached success is returned without calling the
        // repository.
        mutex.withLock { cache.get(key) }?.let { return it }

        // This runs outside the lock, so concurrent misses for one key each fetch, and the last
        // success stored wins.
        val response = branchesRepository.getBranchesList(request)
        // Failures are not stored, so the next call retries.
        if (response is DataResponse.Success) {
            mutex.withLock { cache[key] = response }
        }
        return response
    }
}
