/*
 * Wraps the raw number string in a ConvertNumberRequest and hands it to
 * ConvertNumberRepository.getConvertNumber. The string is not checked or trimmed here, and the
 * DataResponse is returned unchanged.
 */
package co.calrato.domain.convertnumber.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.convertnumber.repository.ConvertNumberRepository
import co.calrato.domain.model.convertnumber.ConvertNumberRequest
import co.calrato.domain.model.convertnumber.ConvertNumberResponse
import javax.inject.Inject

class GetConvertNumberUseCase @Inject constructor(
    private val convertNumberRepository: ConvertNumberRepository
) {
    suspend operator fun invoke(number:String): DataResponse<ConvertNumberResponse> {
        return convertNumberRepository.getConvertNumber(ConvertNumberRequest(number))
    }
}
