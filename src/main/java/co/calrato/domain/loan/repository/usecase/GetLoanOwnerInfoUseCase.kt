/*
 * Injectable wrapper that forwards a GetLoanOwnerInfoRequest unchanged to
 * LoanRepository.getLoanOwnerInfo and returns its DataResponse as is, without validating or
 * mapping anything.
 */
package co.calrato.domain.loan.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.GetLoanOwnerInfoRequest
import co.calrato.domain.model.loan.GetLoanOwnerInfoResponse
import javax.inject.Inject

class GetLoanOwnerInfoUseCase @Inject constructor(
    private val loanRepository: LoanRepository
) {
    suspend operator fun invoke(request: GetLoanOwnerInfoRequest): DataResponse<GetLoanOwnerInfoResponse> =
        loanRepository.getLoanOwnerInfo(request)
}
