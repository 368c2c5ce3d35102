/*
 * Exposes the deposit owner lookup as an injectable, callable use case; the request goes straight
 * to TransferRepository.getDepositOwnerInfo and its DataResponse comes back as is.
 */
package co.calrato.domain.moneytransfer.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.DepositOwnerInfoRequest
import co.calrato.domain.model.transfer.DepositOwnerInfoResponse
import co.calrato.domain.moneytransfer.TransferRepository
import javax.inject.Inject

/**
 * Use case for fetching destination deposit owner information.
 */
class GetDepositOwnerInfoUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * Called as useCase(request) through the invoke operator; suspends until the repository
     * returns.
     */
    suspend operator fun invoke(request: DepositOwnerInfoRequest): DataResponse<DepositOwnerInfoResponse> {
        return transferRepository.getDepositOwnerInfo(request)
    }
}
