/*
 * Forwards a KartablTransferRequest to TransferRepository.submitKartablTransfer and returns its
 * DataResponse unchanged, giving callers an injectable entry point for that submission.
 */
package co.calrato.domain.moneytransfer.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.KartablTransferRequest
import co.calrato.domain.model.transfer.KartablTransferResponse
import co.calrato.domain.moneytransfer.TransferRepository
import javax.inject.Inject

/**
 * Use case for submitting kartable transfer request.
 */
class SubmitKartablTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * Called as useCase(request); no state is kept between calls, so each call reaches the
     * repository.
     */
    suspend operator fun invoke(request: KartablTransferRequest): DataResponse<KartablTransferResponse> {
        return transferRepository.submitKartablTransfer(request)
    }
}
