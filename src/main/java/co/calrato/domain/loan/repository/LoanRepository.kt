/*
 * Declares the loan data contract that the loan use cases depend on. It has seven suspend calls,
 * each taking a request model or loan number and returning its result wrapped in DataResponse.
 * Implementations are injected, so callers never see where loan data comes from.
 */
package co.calrato.domain.loan.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.loan.GetLoanOwnerInfoRequest
import co.calrato.domain.model.loan.GetLoanOwnerInfoResponse
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanHistoryRequest
import co.calrato.domain.model.loan.LoanHistoryResponse
import co.calrato.domain.model.loan.LoanPayByCardRequest
import co.calrato.domain.model.loan.LoanPayByCardResponse
import co.calrato.domain.model.loan.LoanPayRequest
import co.calrato.domain.model.loan.LoanPayResponse
import co.calrato.domain.model.loan.LoanRequest
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.PayLoanOtpRequest
import co.calrato.domain.model.loan.PayLoanOtpResponse

interface LoanRepository {
    suspend fun getLoans(loanRequest: LoanRequest): DataResponse<List<LoanResponse>>
    suspend fun getLoanDetail(loanNumber: String): DataResponse<LoanDetailResponse>
    suspend fun getLoanOwnerInfo(request: GetLoanOwnerInfoRequest): DataResponse<GetLoanOwnerInfoResponse>
    /**
     * Sending the OTP and paying are separate calls, and nothing here enforces an order between
     * them, so any sequencing is left to whoever calls them.
     */
    suspend fun sendLoanOtp(payLoanOtpRequest: PayLoanOtpRequest): DataResponse<PayLoanOtpResponse>
    suspend fun payLoan(loanPayRequest: LoanPayRequest): DataResponse<LoanPayResponse>
    suspend fun payLoanByCard(loanPayByCardRequest: LoanPayByCardRequest): DataResponse<LoanPayByCardResponse>
    suspend fun getLoanHistory(loanHistoryRequest: LoanHistoryRequest): DataResponse<List<LoanHistoryResponse>>
}
