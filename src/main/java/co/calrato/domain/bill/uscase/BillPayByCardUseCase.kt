/*
 * Passes a BillPayByCardRequest unchanged to the bill repository's card payment call and returns
 * its DataResponse, adding no validation or retry of its own.
 */
package co.calrato.domain.bill.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.bill.repository.BillRepository
import co.calrato.domain.model.bill.BillPayByCardRequest
import co.calrato.domain.model.bill.BillPayResponse

import javax.inject.Inject

class BillPayByCardUseCase @Inject constructor(
    private val billRepository: BillRepository
) {
    suspend operator fun invoke(
        billPayByCardRequest: BillPayByCardRequest
    ): DataResponse<BillPayResponse> = billRepository.billPayByCard(
        billPayByCardRequest
    )
}
