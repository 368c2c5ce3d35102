/*
 * Has a single suspend call that takes a ConvertNumberRequest and returns a ConvertNumberResponse
 * wrapped in DataResponse.
 */
package co.calrato.domain.convertnumber.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.convertnumber.ConvertNumberRequest
import co.calrato.domain.model.convertnumber.ConvertNumberResponse

interface ConvertNumberRepository {
    suspend fun getConvertNumber(convertNumberRequest: ConvertNumberRequest): DataResponse<ConvertNumberResponse>
}
