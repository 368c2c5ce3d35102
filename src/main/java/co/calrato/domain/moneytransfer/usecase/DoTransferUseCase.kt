/*
 * Wraps TransferRepository.doTransfer as an injectable, callable step that performs the transfer,
 * returning the repository's DataResponse unchanged.
 */
package co.calrato.domain.moneytransfer.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.DoTransferRequest
import co.calrato.domain.model.transfer.DoTransferResponse
import co.calrato.domain.moneytransfer.TransferRepository
import javax.inject.Inject

/**
 * Use case for completing the transfer.
 */
class DoTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * Called as useCase(request); adds no validation, mapping or caching of its own.
     */
    suspend operator fun invoke(request: DoTransferRequest): DataResponse<DoTransferResponse> {
        return transferRepository.doTransfer(request)
    }
}
