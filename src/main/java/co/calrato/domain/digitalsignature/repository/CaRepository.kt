/*
 * Declares suspend lookups that each return a list in a DataResponse. They cover geographic
 * entries, cities for a given state code, and a CA item history queried with a CAItemRequest.
 */
package co.calrato.domain.digitalsignature.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.ca.CAItemRequest
import co.calrato.domain.model.ca.CAItemResponse
import co.calrato.domain.model.ca.CityResponse
import co.calrato.domain.model.ca.GEOResponse

interface CaRepository {

    suspend fun getGeoList(): DataResponse<List<GEOResponse>>
    suspend fun getCityList(stateCode: String): DataResponse<List<CityResponse>>
    suspend fun getCAHistory(caItem: CAItemRequest): DataResponse<List<CAItemResponse>>
}
