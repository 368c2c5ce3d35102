/*
 * Declares one suspend lookup that turns a ProvincesListRequest into a ProvincesListResponse
 * wrapped in DataResponse.
 */
package co.calrato.domain.branches.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.branches.ProvincesListRequest
import co.calrato.domain.model.branches.ProvincesListResponse

interface ProvincesRepository {
    suspend fun getProvincesList(
        request: ProvincesListRequest
    ): DataResponse<ProvincesListResponse>
}
