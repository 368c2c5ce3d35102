/*
 * Requests a loan OTP by handing the PayLoanOtpRequest to LoanRepository.sendLoanOtp and returning
 * its DataResponse as is; it keeps no state, so every call reaches the repository.
 */
package co.calrato.domain.loan.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.PayLoanOtpRequest
import co.calrato.domain.model.loan.PayLoanOtpResponse
import javax.inject.Inject

class SendLoanOtpUseCase @Inject constructor(private val loanRepository: LoanRepository) {
    suspend operator fun invoke(payLoanOtpRequest: PayLoanOtpRequest): DataResponse<PayLoanOtpResponse> {
        return loanRepository.sendLoanOtp(payLoanOtpRequest)
    }
}
