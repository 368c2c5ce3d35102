/*
 * Exposes the repository's chequeIssue operation as an injectable use case with no logic of its
 * own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.addCheque.ChequeIssueRequest
import co.calrato.domain.model.cheque.addCheque.ChequeIssueResponse
import javax.inject.Inject

class ChequeIssueUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Delegates directly, so whatever DataResponse the repository builds for the issue request
     * reaches the caller untouched.
     */
    suspend operator fun invoke(chequeIssueRequest: ChequeIssueRequest): DataResponse<ChequeIssueResponse> {
        return chequeRepository.chequeIssue(chequeIssueRequest)
    }
}
