/*
 * Exposes the sayadInquiryHolder lookup as an injectable use case; the repository method's name
 * differs from this class name.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderRequest
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderResponse
import javax.inject.Inject

class ChequeInquiryHolderUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Passes the request object through unchanged and returns the repository's DataResponse
     * exactly as received, with no mapping or caching.
     */
    suspend operator fun invoke(sayadInquiryHolderRequest: SayadInquiryHolderRequest): DataResponse<SayadInquiryHolderResponse> {
        return chequeRepository.sayadInquiryHolder(sayadInquiryHolderRequest)
    }
}
