/*
 * Hands the KartablSearchRequest to KartablRepository.searchKartabl and returns its DataResponse
 * list of items as is, with no filtering or sorting done here.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.KartablSearchRequest
import javax.inject.Inject

class KartablSearchUseCase @Inject constructor(private val repository: KartablRepository) {
    suspend operator fun invoke(request: KartablSearchRequest): DataResponse<List<KartablSearchItem>> = repository.searchKartabl(request)
}
