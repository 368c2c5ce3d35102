package co.calrato.data.gurantee.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.gurantee.api.GuaranteeApi
import co.calrato.data.model.guarantee.toDomain
import co.calrato.domain.guarantee.repository.GuaranteeRepository
import co.calrato.domain.model.guarantee.GuaranteeResponse

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.delay

class GuaranteeRepositoryImpl @Inject constructor(
    private val guaranteeApi: GuaranteeApi,
) : GuaranteeRepository {
    override suspend fun inquiryGuarantee(sepamCode: String?): DataResponse<GuaranteeResponse> {
        // Retry count (total attempts = retryCount + 1)
        val retryCount = 2

        // Base delay between retries (milliseconds)
        val initialDelayMillis = 1000L

        repeat(retryCount + 1) { attempt ->
            try {
                val response = guaranteeApi.inquiryGuarantee(sepamCode.orEmpty())
                // Only the first element is used. An empty list throws IndexOutOfBoundsException,
                // which is not a timeout, so it is returned as an error without retrying.
                return DataResponse.Success(response[0].toDomain())
            } catch (e: Exception) {
                // Connection failures are retried the same way as read timeouts.
                val isTimeout = e is SocketTimeoutException || e is ConnectException

                // No retry if error is not timeout or if we've reached max retries
                if (!isTimeout || attempt == retryCount) {
                    return handleSafeApiCallError(e)
                }

                // Linearly growing delay before next attempt
                val delayTime = initialDelayMillis * (attempt + 1)
                // With base 1000 ms, waits 1000 ms after the first failure and 2000 ms after the
                // second, at most 3000 ms in total.
                delay(delayTime)
            }
        }

        // Fallback after all retries exhausted
        return handleSafeApiCallError(SocketTimeoutException())
    }
}
