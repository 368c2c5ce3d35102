/*
 * Declares one suspend lookup that turns a CitiesListRequest into the cities of a province,
 * wrapped in DataResponse.
 */
package co.calrato.domain.branches.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.branches.CitiesListRequest
import co.calrato.domain.model.branches.CitiesListResponse

interface CitiesRepository {
    suspend fun getCitiesOfProvince(
        request: CitiesListRequest
    ): DataResponse<CitiesListResponse>
}
