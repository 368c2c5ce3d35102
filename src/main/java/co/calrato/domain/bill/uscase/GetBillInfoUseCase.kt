/*
 * Builds a BillInfoRequest from a bill id and payment id, asks the bill repository for that bill's
 * details, and returns its DataResponse unchanged.
 */
package co.calrato.domain.bill.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.bill.repository.BillRepository
import co.calrato.domain.model.bill.BillInfoRequest
import co.calrato.domain.model.bill.BillInfoResponse

import javax.inject.Inject

class GetBillInfoUseCase @Inject constructor(
    private val billRepository: BillRepository
) {
    suspend operator fun invoke(
        billId: String,
        payId: String
    ): DataResponse<BillInfoResponse> = billRepository.getBillInfo(
        BillInfoRequest(
            billId,
            payId
        )
    )
}
