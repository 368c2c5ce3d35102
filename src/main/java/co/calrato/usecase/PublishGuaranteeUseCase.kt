/*
 * Injectable use case that passes a PublishGuaranteeRequest unchanged to the repository's
 * publishGuarantee call and returns its DataResponse, with no validation or mapping.
 */
package co.calrato.usecase

import co.calrato.domain.model.promissory.publish.PublishGuaranteeRequest
import co.calrato.repository.PromissoryRepository
import javax.inject.Inject

class PublishGuaranteeUseCase @Inject constructor(
    private val promissoryRepository: PromissoryRepository
) {
    suspend operator fun invoke(publishRequest: PublishGuaranteeRequest) =
        promissoryRepository.publishGuarantee(publishRequest)
}
