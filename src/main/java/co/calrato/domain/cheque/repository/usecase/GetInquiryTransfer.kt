/*
 * Exposes the transfer inquiry as an injectable use case; the class name lacks the UseCase suffix
 * the others use.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.InquiryTransferChequeRequest
import co.calrato.domain.model.cheque.InquiryTransferResponse
import javax.inject.Inject

class GetInquiryTransfer @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Calls chequeInquiryTransfer with the request unchanged and returns its DataResponse without
     * inspecting the result.
     */
    suspend operator fun invoke(inquiryTransferChequeRequest: InquiryTransferChequeRequest): DataResponse<InquiryTransferResponse> {
        return chequeRepository.chequeInquiryTransfer(inquiryTransferChequeRequest)
    }
}
