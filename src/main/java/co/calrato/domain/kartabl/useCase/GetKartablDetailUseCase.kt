/*
 * Returns the repository's DataResponse for one entry's detail, passing the id through without any
 * checks.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.KartablDetail
import javax.inject.Inject

class GetKartablDetailUseCase @Inject constructor(private val repository: KartablRepository) {
    suspend operator fun invoke(kartablId: String): DataResponse<KartablDetail> = repository.kartablDetail(kartablId)
}
