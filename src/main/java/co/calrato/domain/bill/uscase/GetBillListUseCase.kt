/*
 * Forwards a ready-made BillListRequest to the bill repository and returns its DataResponse
 * holding a list of bills, which may be empty on success.
 */
package co.calrato.domain.bill.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.bill.repository.BillRepository
import co.calrato.domain.model.bill.BillListRequest
import co.calrato.domain.model.bill.BillListResponse

import javax.inject.Inject

class GetBillListUseCase @Inject constructor(
    private val billRepository: BillRepository
) {
    suspend operator fun invoke(
        billListRequest: BillListRequest
    ): DataResponse<List<BillListResponse>> = billRepository.getBills(
        billListRequest
    )
}
