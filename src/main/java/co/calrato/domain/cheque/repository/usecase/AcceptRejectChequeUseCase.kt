/*
 * Exposes ChequeRepository.acceptRejectCheque as an injectable use case that adds no logic of its
 * own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.AcceptRejectChequeResponse
import co.calrato.domain.model.cheque.AcceptRejectChequeType
import javax.inject.Inject

class AcceptRejectChequeUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Because it is an operator fun, callers write useCase(id, type). Both arguments pass
     * unchanged, and the repository's DataResponse comes back as is.
     */
    suspend operator fun invoke(
        sayadId: String,
        requestType: AcceptRejectChequeType
    ): DataResponse<AcceptRejectChequeResponse> {
        return chequeRepository.acceptRejectCheque(sayadId, requestType)
    }
}
