/*
 * Exposes the transferred cheque list query as an injectable use case, without the UseCase suffix
 * in its name.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.TransferredChequeRequest
import co.calrato.domain.model.cheque.TransferredChequeResponse
import javax.inject.Inject

class GetTransferredChequeList @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Forwards to transferredChequeList and returns the list wrapper unchanged; the list may be
     * empty.
     */
    suspend operator fun invoke(transferredChequeRequest: TransferredChequeRequest): DataResponse<List<TransferredChequeResponse>> {
        return chequeRepository.transferredChequeList(transferredChequeRequest)
    }
}
