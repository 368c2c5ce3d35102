/*
 * Exposes ChequeRepository.chequeRejectGiveBack as an injectable use case with no logic of its
 * own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackResponse
import javax.inject.Inject

class ChequeRejectGiveBackUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Takes the same request type as ChequeGiveBackUseCase, but routes it to the rejection call;
     * the payload is nullable.
     */
    suspend operator fun invoke(chequeGiveBackRequest: ChequeGiveBackRequest): DataResponse<ChequeGiveBackResponse?> {
        return chequeRepository.chequeRejectGiveBack(chequeGiveBackRequest)
    }
}
