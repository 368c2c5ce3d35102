/*
 * Forwards a loan number straight to LoanRepository.getLoanDetail; the string is not checked, so
 * an empty or malformed number reaches the repository unchanged.
 */
package co.calrato.domain.loan.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.LoanDetailResponse
import javax.inject.Inject

class GetLoanDetailUseCase @Inject constructor(private val loanRepository: LoanRepository) {
    suspend operator fun invoke(loanNumber: String): DataResponse<LoanDetailResponse> {
       return loanRepository.getLoanDetail(loanNumber)
    }
}
