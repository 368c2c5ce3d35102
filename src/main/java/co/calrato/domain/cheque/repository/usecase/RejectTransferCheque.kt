/*
 * Exposes ChequeRepository.chequeRejectTransfer as an injectable use case; unlike most of its
 * siblings, the class name lacks a UseCase suffix.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.RejectTransferChequeRequest
import co.calrato.domain.model.cheque.RejectTransferChequeResponse
import javax.inject.Inject

class RejectTransferCheque @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Forwards the request unchanged and returns the repository's DataResponse; there is no
     * checking or mapping here.
     */
    suspend operator fun invoke(rejectTransferChequeRequest: RejectTransferChequeRequest): DataResponse<RejectTransferChequeResponse> {
        return chequeRepository.chequeRejectTransfer(rejectTransferChequeRequest)
    }
}
