/*
 * Passes a LoanPayByCardRequest to LoanRepository.payLoanByCard and returns its DataResponse
 * unchanged; as a suspend operator invoke, it is called like a function from within a coroutine.
 */
package co.calrato.domain.loan.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.LoanPayByCardRequest
import co.calrato.domain.model.loan.LoanPayByCardResponse
import javax.inject.Inject

class PayLoanByCardUseCase @Inject constructor(private val loanRepository: LoanRepository) {
    suspend operator fun invoke(loanPayByCardRequest: LoanPayByCardRequest): DataResponse<LoanPayByCardResponse> {
       return loanRepository.payLoanByCard(loanPayByCardRequest)
    }
}
