/*
 * Invokable wrapper over LoanRepository.getLoanHistory: the LoanHistoryRequest passes through
 * untouched and the DataResponse holding the history list comes back without filtering or sorting.
 */
package co.calrato.domain.loan.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.LoanHistoryRequest
import co.calrato.domain.model.loan.LoanHistoryResponse
import javax.inject.Inject

class GetLoanHistoryUseCase @Inject constructor(private val loanRepository: LoanRepository) {

    suspend operator fun invoke(loanHistory: LoanHistoryRequest): DataResponse<List<LoanHistoryResponse>> {
        return loanRepository.getLoanHistory(loanHistory)
    }
}
