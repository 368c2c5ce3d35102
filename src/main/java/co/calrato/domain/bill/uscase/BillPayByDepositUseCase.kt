/*
 * Passes a BillPayByDepositRequest unchanged to the bill repository's deposit payment call and
 * returns its DataResponse, adding no validation or retry of its own.
 */
package co.calrato.domain.bill.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.bill.repository.BillRepository
import co.calrato.domain.model.bill.BillPayByDepositRequest
import co.calrato.domain.model.bill.BillPayResponse

import javax.inject.Inject

class BillPayByDepositUseCase @Inject constructor(
    private val billRepository: BillRepository
) {
    suspend operator fun invoke(
        billPayByDepositRequest: BillPayByDepositRequest
    ): DataResponse<BillPayResponse> = billRepository.billPayByDeposit(
        billPayByDepositRequest
    )
}
