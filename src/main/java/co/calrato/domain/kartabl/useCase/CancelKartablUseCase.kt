/*
 * Forwards a cancel action to KartablRepository.cancel and returns its DataResponse as is. It
 * shares request and response types with the approve, deny and execute use cases.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import javax.inject.Inject

class CancelKartablUseCase @Inject constructor(private val repository: KartablRepository) {
    suspend operator fun invoke(request: KartablActionRequest): DataResponse<KartablActionResponse> = repository.cancel(request)
}
