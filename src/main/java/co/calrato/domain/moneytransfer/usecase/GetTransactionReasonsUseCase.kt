package co.calrato.domain.moneytransfer.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.TransactionReason
import co.calrato.domain.moneytransfer.TransferRepository
import javax.inject.Inject

/**
 * Use case for fetching transaction reasons for the transfer UI.
 * Caches the result after the first successful fetch.
 */
class GetTransactionReasonsUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * Held per instance and never cleared; even an empty successful list is kept, since only null
     * triggers a fetch.
     */
    private var cachedReasons: List<TransactionReason>? = null

    suspend operator fun invoke(): DataResponse<List<TransactionReason>> {
        // Return cached data if available
        cachedReasons?.let { reasons ->
            return DataResponse.Success(reasons)
        }

        // Fetch from repository
        val result = transferRepository.getTransactionReasons()

        // Cache on success
        if (result is DataResponse.Success) {
            // Failures are not cached, so the next call tries again.
            cachedReasons = result.data
        }

        return result
    }
}
