/*
 * Exposes ChequeRepository.chequeGiveBack through an injectable use case with no logic of its own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackResponse
import javax.inject.Inject

class ChequeGiveBackUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Passes the request straight through. The payload may be null even when the wrapper reports
     * success, so callers must check it.
     */
    suspend operator fun invoke(chequeGiveBackRequest: ChequeGiveBackRequest): DataResponse<ChequeGiveBackResponse?> {
        return chequeRepository.chequeGiveBack(chequeGiveBackRequest)
    }
}
