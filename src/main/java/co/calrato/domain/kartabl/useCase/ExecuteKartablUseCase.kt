/*
 * Forwards an execute action to KartablRepository.execute and returns its DataResponse unchanged.
 * It adds no checks of its own, so any validation lies with the repository or the caller.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import javax.inject.Inject

class ExecuteKartablUseCase @Inject constructor(private val repository: KartablRepository) {
    suspend operator fun invoke(request: KartablActionRequest): DataResponse<KartablActionResponse> = repository.execute(request)
}
