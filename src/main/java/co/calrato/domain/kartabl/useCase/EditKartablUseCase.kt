/*
 * Passes an EditKartablRequest to KartablRepository.edit and returns its Unit-typed DataResponse,
 * which carries no data on success.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.EditKartablRequest
import javax.inject.Inject

class EditKartablUseCase @Inject constructor(private val repository: KartablRepository) {
    suspend operator fun invoke(request: EditKartablRequest): DataResponse<Unit> = repository.edit(request)
}
