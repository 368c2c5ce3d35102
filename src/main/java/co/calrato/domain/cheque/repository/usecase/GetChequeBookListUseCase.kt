/*
 * Exposes the cheque book list query as an injectable use case with no logic of its own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.ChequeBookRequest
import co.calrato.domain.model.cheque.ChequeBookResponse
import javax.inject.Inject

class GetChequeBookListUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Returns the repository's list wrapper unchanged. No filtering or sorting happens here, and
     * the list may be empty.
     */
    suspend operator fun invoke(chequeBookRequest: ChequeBookRequest): DataResponse<List<ChequeBookResponse>> {
        return chequeRepository.getChequeBookList(chequeBookRequest)
    }
}
