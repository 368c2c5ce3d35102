/*
 * Exposes ChequeRepository.chequeTransfer as an injectable use case with no logic of its own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.TransferChequeRequest
import co.calrato.domain.model.cheque.TransferChequeResponse
import javax.inject.Inject

class TransferChequeUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Delegates the request unchanged and returns the repository's DataResponse exactly as
     * produced.
     */
    suspend operator fun invoke(transferChequeRequest: TransferChequeRequest): DataResponse<TransferChequeResponse> {
        return chequeRepository.chequeTransfer(transferChequeRequest)
    }
}
