/*
 * Forwards a LoanPayRequest to LoanRepository.payLoan and hands back its DataResponse; it does no
 * checks of its own before the payment call.
 */
package co.calrato.domain.loan.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.LoanPayRequest
import co.calrato.domain.model.loan.LoanPayResponse
import javax.inject.Inject

class PayLoanUseCase @Inject constructor(private val loanRepository: LoanRepository) {
    suspend operator fun invoke(loanPayRequest: LoanPayRequest): DataResponse<LoanPayResponse> {
        return loanRepository.payLoan(loanPayRequest)
    }
}
