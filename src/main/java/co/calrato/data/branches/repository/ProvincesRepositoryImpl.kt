/*
 * Serves province, city and branch lookups for the domain layer by calling ProvincesApi and
 * wrapping results in DataResponse. Each method converts its domain request to a DTO, calls the
 * matching endpoint and maps the reply back to domain models. Timeouts and refused connections are
 * retried; any other exception, or a failure on the final try, is passed to
 * handleSafeApiCallError, whose result is returned.
 */
package co.calrato.data.branches.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.branches.api.ProvincesApi
import co.calrato.data.model.branches.toDomain
import co.calrato.data.model.branches.toDto
import co.calrato.domain.branches.repository.BranchesRepository
import co.calrato.domain.branches.repository.CitiesRepository
import co.calrato.domain.branches.repository.ProvincesRepository
import co.calrato.domain.model.branches.BranchesListRequest
import co.calrato.domain.model.branches.BranchesListResponse
import co.calrato.domain.model.branches.CitiesListRequest
import co.calrato.domain.model.branches.CitiesListResponse
import co.calrato.domain.model.branches.ProvincesListRequest
import co.calrato.domain.model.branches.ProvincesListResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay

class ProvincesRepositoryImpl @Inject constructor(
    private val api: ProvincesApi,
) : ProvincesRepository, CitiesRepository, BranchesRepository {

    override suspend fun getProvincesList(
        request: ProvincesListRequest
    ): DataResponse<ProvincesListResponse> {
        // Up to three attempts; timeouts and connection failures are retried with a growing delay.
        repeat(3) { attempt ->
            try {
                val response = api.getProvincesList(request.toDto())
                // repeat is inline, so this return leaves getProvincesList entirely and stops any
                // further attempts.
                return DataResponse.Success(response.toDomain())
            } catch (e: Exception) {
                // Attempt indexes run 0 to 2, so a timeout on index 2 falls to the else branch and
                // is reported instead of retried.
                if ((e is SocketTimeoutException || e is ConnectException) && attempt < 2) {
                    // Index 0 waits 1000 ms and index 1 waits 2000 ms, so a call that keeps timing
                    // out waits about 3 s across its three tries.
                    delay((attempt + 1) * 1000L)
                } else {
                    return handleSafeApiCallError(e)
                }
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun getCitiesOfProvince(
        request: CitiesListRequest
    ): DataResponse<CitiesListResponse> {
        // Up to three attempts; timeouts and connection failures are retried with a growing delay.
        repeat(3) { attempt ->
            try {
                val response = api.getCitiesOfProvince(request.toDto())
                return DataResponse.Success(response.toDomain())
            } catch (e: Exception) {
                if ((e is SocketTimeoutException || e is ConnectException) && attempt < 2) {
                    delay((attempt + 1) * 1000L)
                } else {
                    return handleSafeApiCallError(e)
                }
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun getBranchesList(
        request: BranchesListRequest
    ): DataResponse<BranchesListResponse> {
        // Up to three attempts; timeouts and connection failures are retried with a growing delay.
        repeat(3) { attempt ->
            try {
                // Every item is mapped inside the try, so an exception thrown while mapping is not
                // a network exception and is returned through handleSafeApiCallError without a
                // retry.
                val response = BranchesListResponse(
                    list = api
                        .getBranchesList(request.toDto())
                        .map { it.toDomain() }
                )
                return DataResponse.Success(response)
            } catch (e: Exception) {
                if ((e is SocketTimeoutException || e is ConnectException) && attempt < 2) {
                    delay((attempt + 1) * 1000L)
                } else {
                    return handleSafeApiCallError(e)
                }
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }
}
