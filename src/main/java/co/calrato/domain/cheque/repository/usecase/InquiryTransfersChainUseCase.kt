/*
 * Exposes the transfer chain inquiry as an injectable use case with no logic of its own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.transferChain.InquiryTransferChainRequest
import co.calrato.domain.model.cheque.transferChain.TransfersChainResponse
import javax.inject.Inject

class InquiryTransfersChainUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Returns one TransfersChainResponse for the whole chain, wrapped in DataResponse, exactly as
     * the repository produced it.
     */
    suspend operator fun invoke(inquiryTransferChainRequest: InquiryTransferChainRequest): DataResponse<TransfersChainResponse> {
        return chequeRepository.inquiryTransfersChain(inquiryTransferChainRequest)
    }
}
