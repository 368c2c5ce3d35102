/*
 * Forwards a BillPayOtpRequest to the bill repository's OTP request call and returns its
 * DataResponse unchanged, without checking the request's fields or retrying.
 */
package co.calrato.domain.bill.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.bill.repository.BillRepository
import co.calrato.domain.model.bill.BillPayOtpRequest
import co.calrato.domain.model.bill.BillPayOtpResponse

import javax.inject.Inject

class RequestPayBillOtpUseCase @Inject constructor(
    private val billRepository: BillRepository
) {
    suspend operator fun invoke(
        billPayOtpRequest: BillPayOtpRequest
    ): DataResponse<BillPayOtpResponse> = billRepository.requestPayBillOtp(
        billPayOtpRequest
    )
}
