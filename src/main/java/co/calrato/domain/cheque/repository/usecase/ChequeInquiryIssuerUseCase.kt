/*
 * Exposes ChequeRepository.chequeInquiryIssuer as an injectable use case without extra logic.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse
import co.calrato.domain.model.cheque.addCheque.InquiryIssuerRequest
import javax.inject.Inject

class ChequeInquiryIssuerUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Passes the request through unchanged and returns the repository's DataResponse directly, so
     * any failure handling is left to the caller.
     */
    suspend operator fun invoke(inquiryIssuerRequest: InquiryIssuerRequest): DataResponse<ChequeInquiryIssuerResponse> {
        return chequeRepository.chequeInquiryIssuer(inquiryIssuerRequest)
    }
}
