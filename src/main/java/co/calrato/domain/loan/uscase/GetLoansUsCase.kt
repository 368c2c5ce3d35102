/*
 * Fetches loans for one LoanStatus by building the LoanRequest around it, so callers never
 * construct the request themselves, and returns the repository's DataResponse list unchanged.
 */
package co.calrato.domain.loan.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.LoanRequest
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus
import javax.inject.Inject

class GetLoansUsCase @Inject constructor(private val loanRepository: LoanRepository){
    suspend operator fun invoke(status: LoanStatus): DataResponse<List<LoanResponse>> {
        return loanRepository.getLoans(LoanRequest(status = status))
    }
}
