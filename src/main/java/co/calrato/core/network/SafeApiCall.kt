/*
 * Wraps a suspending call's result in DataResponse.Success, retrying only socket timeouts and
 * connection failures; any other exception goes straight to handleSafeApiCallError.
 */
package co.calrato.core.network

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay

suspend inline fun <T> safeApiCall(
    retries: Int = 3,
    apiCall: suspend () -> T,
): DataResponse<T> {

    var attempt = 0

    while (attempt < retries) {
        try {
            return DataResponse.Success(data = apiCall())
        } catch (e: Exception) {

            // check the exceptions you would like to retry on
            val shouldRetry = e is SocketTimeoutException ||
                    e is ConnectException

            // With retries = 3, the waits are 1 s and then 2 s, and a third failure returns the
            // error.
            if (!shouldRetry || attempt == retries - 1) {
                return handleSafeApiCallError(e)
            }

            // retry after a delay...
            attempt++
            delay(attempt * 1000L)
        }
    }

    // Reached only when retries is zero or less.
    return handleSafeApiCallError(SocketTimeoutException())
}
