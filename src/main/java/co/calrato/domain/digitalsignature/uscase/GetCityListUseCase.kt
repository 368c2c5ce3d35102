/*
 * Returns cities for a state code, keeping successful results in an in-memory map per code, so a
 * repeated code skips the repository.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.digitalsignature.repository.CaRepository
import co.calrato.domain.model.ca.CityResponse
import javax.inject.Inject

class GetCityListUseCase @Inject constructor(
    private val caRepository: CaRepository
) {
    /**
     * The map lives only as long as this instance and is never cleared.
     */
    private var cachedCities = mutableMapOf<String, List<CityResponse>>()

    suspend operator fun invoke(stateCode: String): DataResponse<List<CityResponse>> {
        cachedCities[stateCode]?.let {
            return DataResponse.Success(it)
        }
        // Failed responses are returned but not stored, so the next call for that code asks the
        // repository again.
        return caRepository.getCityList(stateCode).also { response ->
            if (response is DataResponse.Success) {
                cachedCities[stateCode] = response.data
            }
        }
    }
}
