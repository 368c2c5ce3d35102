/*
 * Exposes the repository's blockCheque call as an injectable use case.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.BlockChequeRequest
import javax.inject.Inject
import kotlin.Unit

class BlockChequeUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Forwards the request untouched and returns a DataResponse whose Unit payload signals only
     * the outcome.
     */
    suspend operator fun invoke(blockChequeRequest: BlockChequeRequest): DataResponse<Unit> {
        return chequeRepository.blockCheque(blockChequeRequest)
    }
}
