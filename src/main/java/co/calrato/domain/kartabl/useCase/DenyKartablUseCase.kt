/*
 * Forwards a deny action to KartablRepository.deny unchanged. The same KartablActionRequest given
 * to ApproveKartablUseCase would approve instead, so the chosen use case alone fixes the action.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import javax.inject.Inject

class DenyKartablUseCase @Inject constructor(private val repository: KartablRepository) {
    suspend operator fun invoke(request: KartablActionRequest): DataResponse<KartablActionResponse> = repository.deny(request)
}
