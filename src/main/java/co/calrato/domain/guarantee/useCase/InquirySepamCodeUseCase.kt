/*
 * Exposes the guarantee lookup as a callable object, so callers write useCase(code) and get back
 * the repository's DataResponse.
 */
package co.calrato.domain.guarantee.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.guarantee.repository.GuaranteeRepository
import co.calrato.domain.model.guarantee.GuaranteeResponse
import javax.inject.Inject

class InquirySepamCodeUseCase @Inject constructor(private val guaranteeRepository: GuaranteeRepository) {

    /**
     * A null sepam code is forwarded unchanged, with no validation here.
     */
    suspend operator fun invoke(sepamCode: String?): DataResponse<GuaranteeResponse> {
        return guaranteeRepository.inquiryGuarantee(sepamCode)
    }
}
