/*
 * Forwards an approve action to KartablRepository.approve without changing the request or the
 * response, so callers can invoke the use case like a function.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import javax.inject.Inject

class ApproveKartablUseCase @Inject constructor(private val repository: KartablRepository) {
    suspend operator fun invoke(request: KartablActionRequest): DataResponse<KartablActionResponse> = repository.approve(request)
}
