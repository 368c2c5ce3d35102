/*
 * Returns the state list, keeping the first successful repository response for the life of this
 * instance so later calls skip the repository.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.digitalsignature.repository.CaRepository
import co.calrato.domain.model.ca.GEOResponse
import javax.inject.Inject

class GetGEOListUseCase @Inject constructor(
    private val caRepository: CaRepository,
) {
    private var cachedStates: List<GEOResponse>? = null

    suspend operator fun invoke(): DataResponse<List<GEOResponse>> {
        cachedStates?.let {
            return DataResponse.Success(it)
        }
        // Non-success responses leave the cache null, so the next call retries.
        return caRepository.getGeoList().also { response ->
            if (response is DataResponse.Success) {
                cachedStates = response.data
            }
        }
    }
}
