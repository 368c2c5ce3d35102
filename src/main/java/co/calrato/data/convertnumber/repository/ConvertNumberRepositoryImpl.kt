/*
 * Fetches the converted number through ConvertNumberApi and wraps the outcome in DataResponse, so
 * exceptions come back as the result of handleSafeApiCallError instead of escaping. The domain
 * request is mapped to its DTO and sent, and the reply is mapped back to the domain model.
 * Transient network failures are retried within the same call, so a caller may suspend for about
 * three seconds of waits before it gets either result.
 */
package co.calrato.data.convertnumber.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.convertnumber.api.ConvertNumberApi
import co.calrato.data.model.convertnumber.asDto
import co.calrato.data.model.convertnumber.toDomain
import co.calrato.domain.convertnumber.repository.ConvertNumberRepository
import co.calrato.domain.model.convertnumber.ConvertNumberRequest
import co.calrato.domain.model.convertnumber.ConvertNumberResponse

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.delay

class ConvertNumberRepositoryImpl @Inject constructor(
    private val convertNumberApi: ConvertNumberApi,
) : ConvertNumberRepository {

    override suspend fun getConvertNumber(convertNumberRequest: ConvertNumberRequest): DataResponse<ConvertNumberResponse> {
        // Up to three attempts; only timeouts and connection failures are retried, with a growing delay
        repeat(3) { retries ->
            try {
                // The request is remapped on each attempt. A mapping exception is caught like any
                // other and returned without a retry.
                val response = convertNumberApi.getConvertNumber(convertNumberRequest.asDto())
                return DataResponse.Success(data = response.toDomain())
            } catch (e: Exception) {
                // Every other exception, including Retrofit's HttpException for a non-2xx status,
                // returns on the first attempt.
                if (e is SocketTimeoutException || e is ConnectException) {
                    // On the third timeout or connection failure (retries is 2), the error returns
                    // before any further delay.
                    if (retries == 2)
                        return handleSafeApiCallError(e)
                } else {
                    return handleSafeApiCallError(e)
                }
            }
            // The wait grows linearly: 1000 ms after the first failure and 2000 ms after the
            // second. The delay suspends rather than blocking the thread.
            delay((retries + 1) * 1000L)
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }
}
