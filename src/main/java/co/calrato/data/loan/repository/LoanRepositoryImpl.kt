/*
 * Implements the loan repository by sending each request to the loan API inside a fixed
 * three-attempt loop and wrapping the result in a DataResponse. Domain requests are turned into
 * DTOs with asDto or toDto before each call. List, detail and owner-info reads capture the raw DTO
 * inside a run block and convert a Success to domain models only after the loop ends. OTP and
 * payment calls convert inside the try and return straight out of the function. Any exception that
 * is not retryable, or that happens on the last attempt, goes to handleSafeApiCallError, and its
 * result is returned.
 */
package co.calrato.data.loan.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.core.BaseListResponse
import co.calrato.data.loan.api.LoanApi
import co.calrato.data.model.loan.GetLoanOwnerInfoResponseDto
import co.calrato.data.model.loan.LoanDetailRequest
import co.calrato.data.model.loan.LoanDetailResponseDto
import co.calrato.data.model.loan.LoanHistoryResponseDto
import co.calrato.data.model.loan.LoanResponseDto
import co.calrato.data.model.loan.asDomain
import co.calrato.data.model.loan.asDto
import co.calrato.data.model.loan.toDomain
import co.calrato.data.model.loan.toDto
import co.calrato.domain.loan.repository.LoanRepository
import co.calrato.domain.model.loan.GetLoanOwnerInfoRequest
import co.calrato.domain.model.loan.GetLoanOwnerInfoResponse
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanHistoryRequest
import co.calrato.domain.model.loan.LoanHistoryResponse
import co.calrato.domain.model.loan.LoanPayByCardRequest
import co.calrato.domain.model.loan.LoanPayByCardResponse
import co.calrato.domain.model.loan.LoanPayRequest
import co.calrato.domain.model.loan.LoanPayResponse
import co.calrato.domain.model.loan.LoanRequest
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.PayLoanOtpRequest
import co.calrato.domain.model.loan.PayLoanOtpResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay

// Each call is tried up to three times; only timeouts and connection failures are retried
// (payment calls retry connection failures only), waiting (attempt + 1) seconds before the next attempt.
class LoanRepositoryImpl @Inject constructor(
    private val loanApi: LoanApi
) : LoanRepository {

    override suspend fun getLoans(loanRequest: LoanRequest): DataResponse<List<LoanResponse>> {

        // return@run exits only this lambda, so the mapping step below still runs on whichever
        // DataResponse the loop produced.
        val response: DataResponse<BaseListResponse<LoanResponseDto>> = run {
            val times = 3
            // Attempts are numbered 0, 1 and 2, so the API is called at most three times.
            for (attempt in 0 until times) {
                try {
                    return@run DataResponse.Success(loanApi.getLoanList(loanRequest.asDto()))
                } catch (e: Exception) {
                    // Every Exception is caught here, not just network ones. A parsing or server
                    // failure is not retryable, so it reaches the error handler on the first
                    // attempt.
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    val isLastAttempt = attempt == times - 1
                    if (!isRetryable || isLastAttempt) return@run handleSafeApiCallError(e)
                    // After attempt 0 this waits 1000 ms and after attempt 1 it waits 2000 ms.
                    // Attempt 2 never gets here because the last-attempt check returns first, so
                    // the worst case adds 3 seconds of waiting to three call durations.
                    delay((attempt + 1) * 1000L)
                }
            }
            // This line is only reached if the loop ends without returning. The last-attempt check
            // prevents that, so the line mainly gives run a value of the declared type.
            handleSafeApiCallError(SocketTimeoutException())
        }
        // Only Success is converted: the wrapper's list is mapped element by element with
        // asDomain, so an empty list gives an empty Success. An Error is returned unchanged.
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.list.map { it.asDomain() })
            is DataResponse.Error -> response
        }
    }

    override suspend fun getLoanHistory(loanHistoryRequest: LoanHistoryRequest): DataResponse<List<LoanHistoryResponse>> {
        // Follows the same retry-then-map order as getLoans, applied to loan history records.
        val response: DataResponse<BaseListResponse<LoanHistoryResponseDto>> = run {
            val times = 3
            for (attempt in 0 until times) {
                try {
                    return@run DataResponse.Success(loanApi.getLoanHistoryList(loanHistoryRequest.asDto()))
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    val isLastAttempt = attempt == times - 1
                    if (!isRetryable || isLastAttempt) return@run handleSafeApiCallError(e)
                    delay((attempt + 1) * 1000L)
                }
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.list.map { it.asDomain() })
            is DataResponse.Error -> response
        }
    }

    override suspend fun getLoanDetail(loanNumber: String): DataResponse<LoanDetailResponse> {
        // Because asDomain runs after the loop, an exception thrown while mapping the detail is
        // outside the try and propagates to the caller instead of becoming an error response.
        val response: DataResponse<LoanDetailResponseDto> = run {
            val times = 3
            for (attempt in 0 until times) {
                try {
                    // The bare loanNumber is wrapped into a LoanDetailRequest DTO, and that same
                    // request is resent on every attempt.
                    return@run DataResponse.Success(loanApi.getLoanDetail(LoanDetailRequest(loanNumber)))
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    val isLastAttempt = attempt == times - 1
                    if (!isRetryable || isLastAttempt) return@run handleSafeApiCallError(e)
                    delay((attempt + 1) * 1000L)
                }
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.asDomain())
            is DataResponse.Error -> response
        }
    }

    override suspend fun sendLoanOtp(payLoanOtpRequest: PayLoanOtpRequest): DataResponse<PayLoanOtpResponse> {
        // Unlike the read calls, there is no run block. A successful call returns from the whole
        // function at once.
        val times = 3
        for (attempt in 0 until times) {
            try {
                return DataResponse.Success(
                    loanApi.sendLoanOtp(payLoanOtpRequest.toDto()).toDomain()
                )
            } catch (e: Exception) {
                val isRetryable = e is SocketTimeoutException || e is ConnectException
                val isLastAttempt = attempt == times - 1
                if (!isRetryable || isLastAttempt) return handleSafeApiCallError(e)
                delay((attempt + 1) * 1000L)
            }
        }
        // This fallback cannot be reached, because the last attempt always returns. It exists only
        // to satisfy the function's return type.
        return handleSafeApiCallError(SocketTimeoutException())
    }

    /**
     * A timeout is not retried, because the payment may already have been processed; only a
     * failed connection, where the request never left the device, is sent again.
     */
    override suspend fun payLoan(loanPayRequest: LoanPayRequest): DataResponse<LoanPayResponse> {
        val times = 3
        for (attempt in 0 until times) {
            try {
                return DataResponse.Success(
                    loanApi.payLoan(loanPayRequest.toDto()).toDomain()
                )
            } catch (e: Exception) {
                // A SocketTimeoutException is not retryable here, so a single timeout ends the
                // call at once with the handled error.
                val isRetryable = e is ConnectException
                val isLastAttempt = attempt == times - 1
                if (!isRetryable || isLastAttempt) return handleSafeApiCallError(e)
                delay((attempt + 1) * 1000L)
            }
        }
        // This line cannot be reached, because attempt 2 always returns through the handler above.
        return handleSafeApiCallError(SocketTimeoutException())
    }

    /**
     * A timeout is not retried, because the card payment may already have been processed; only
     * a failed connection, where the request never left the device, is sent again.
     */
    override suspend fun payLoanByCard(loanPayByCardRequest: LoanPayByCardRequest): DataResponse<LoanPayByCardResponse> {
        val times = 3
        for (attempt in 0 until times) {
            try {
                return DataResponse.Success(
                    loanApi.payLoanByCard(loanPayByCardRequest.toDto()).toDomain()
                )
            } catch (e: Exception) {
                // The retry check matches payLoan: only a ConnectException is sent again, after a
                // 1 s and then a 2 s wait.
                val isRetryable = e is ConnectException
                val isLastAttempt = attempt == times - 1
                if (!isRetryable || isLastAttempt) return handleSafeApiCallError(e)
                delay((attempt + 1) * 1000L)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun getLoanOwnerInfo(request: GetLoanOwnerInfoRequest): DataResponse<GetLoanOwnerInfoResponse> {
        // The owner-info request is converted once with asDto on each attempt, and the raw DTO
        // response is kept until the loop ends.
        val response: DataResponse<GetLoanOwnerInfoResponseDto> = run {
            val times = 3
            for (attempt in 0 until times) {
                try {
                    return@run DataResponse.Success(loanApi.getLoanOwnerInfo(request.asDto()))
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    val isLastAttempt = attempt == times - 1
                    if (!isRetryable || isLastAttempt) return@run handleSafeApiCallError(e)
                    delay((attempt + 1) * 1000L)
                }
            }
            handleSafeApiCallError(SocketTimeoutException())
        }

        // As in getLoanDetail, asDomain runs outside the try, so a mapping exception is not turned
        // into an error response.
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.asDomain())
            is DataResponse.Error -> response
        }
    }
}
