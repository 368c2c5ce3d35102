/*
 * Starts a money transfer by passing an InitTransferRequest to TransferRepository.initTransfer and
 * handing back its DataResponse untouched.
 */
package co.calrato.domain.moneytransfer.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.InitTransferRequest
import co.calrato.domain.model.transfer.InitTransferResponse
import co.calrato.domain.moneytransfer.TransferRepository
import javax.inject.Inject

/**
 * Use case for initializing a money transfer operation.
 */
class InitTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * Suspends; success and failure both arrive in the returned DataResponse and are not mapped
     * here.
     */
    suspend operator fun invoke(request: InitTransferRequest): DataResponse<InitTransferResponse> {
        return transferRepository.initTransfer(request)
    }
}
