/*
 * Requests an OTP for a transfer by forwarding the TransferOtpRequest to the repository and
 * returning its DataResponse unchanged.
 */
package co.calrato.domain.moneytransfer.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.TransferOtpRequest
import co.calrato.domain.model.transfer.TransferOtpResponse
import co.calrato.domain.moneytransfer.TransferRepository
import javax.inject.Inject

/**
 * Use case for requesting OTP for transfer.
 */
class RequestTransferOtpUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * Called as useCase(request); no state is kept, so every call reaches the repository.
     */
    suspend operator fun invoke(request: TransferOtpRequest): DataResponse<TransferOtpResponse> {
        return transferRepository.requestTransferOtp(request)
    }
}
