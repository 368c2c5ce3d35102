/*
 * Fetches bill details, requests a bill-payment OTP, pays a bill by deposit or by card, and loads
 * a bill list, each through the injected BillApi with up to three attempts. In every method a
 * domain request is turned into a DTO, sent to BillApi, and wrapped as DataResponse.Success, or
 * turned into an error by handleSafeApiCallError. A final when then maps a Success payload to the
 * domain model and passes an Error through unchanged. The only shared state is billApi, so the
 * methods can be called in any order and independently.
 */
package co.evraro.data.bill.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.core.BaseListResponse
import co.calrato.data.model.bill.BillInfoResponseDto
import co.calrato.data.model.bill.BillPagingItemResponseDto
import co.calrato.data.model.bill.asDomain
import co.calrato.data.model.bill.asDto
import co.calrato.data.model.bill.toDomain
import co.calrato.data.model.bill.BillPayOtpResponseDto
import co.calrato.data.model.bill.BillPayResponseDto
import co.calrato.domain.bill.repository.BillRepository
import co.calrato.domain.model.bill.BillInfoRequest
import co.calrato.domain.model.bill.BillInfoResponse
import co.calrato.domain.model.bill.BillListRequest
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillPayByCardRequest
import co.calrato.domain.model.bill.BillPayByDepositRequest
import co.calrato.domain.model.bill.BillPayOtpRequest
import co.calrato.domain.model.bill.BillPayOtpResponse
import co.calrato.domain.model.bill.BillPayResponse
import co.evraro.data.bill.api.BillApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Every method has the same shape: it maps the request to a DTO, calls BillApi under the retry
 * policy described in getBillInfo (bill payments retry only connection failures), and maps the
 * DTO result to the domain model.
 */
class BillRepositoryImpl @Inject constructor(
    private val billApi: BillApi
) : BillRepository {

    override suspend fun getBillInfo(billInfoRequest: BillInfoRequest): DataResponse<BillInfoResponse> {
        // Up to 3 attempts; timeouts and connection failures are retried with a growing delay
        val response: DataResponse<BillInfoResponseDto> = run {
            // Attempts are numbered 0, 1 and 2, and return@run leaves the run block with its
            // value, so the first success or final error ends the loop early.
            repeat(3) { attempt ->
                try {
                    // The mapping sits inside try and is redone on each attempt, so an exception
                    // thrown by asDto is also caught and is handled like a failed call.
                    val requestBillInfo = billInfoRequest.asDto()
                    val billInfoResponse = billApi.getBillInfo(billInfoRequest = requestBillInfo)
                    return@run DataResponse.Success(data = billInfoResponse)
                } catch (e: Exception) {
                    // attempt != 2 keeps the last failure from being retried. For example, a
                    // timeout on attempt 0 waits 1000 ms, a timeout on attempt 1 waits 2000 ms,
                    // and a timeout on attempt 2 is returned as an error, after at most 3 s of
                    // waiting.
                    if ((e is SocketTimeoutException || e is ConnectException) && attempt != 2) {
                        delay(1000L * (attempt + 1))
                    } else {
                        return@run handleSafeApiCallError(exception = e)
                    }
                }
            }
            // Attempt 2 returns from both branches, so this line is never reached, but Kotlin
            // needs the run block to end in a value of the declared type.
            handleSafeApiCallError(exception = SocketTimeoutException())
        }
        // The DTO-to-domain mapping runs outside the try, so an exception from asDomain is not
        // turned into DataResponse.Error and reaches the caller.
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(data = response.data.asDomain())
            is DataResponse.Error -> response
        }
    }

    override suspend fun requestPayBillOtp(billPayOtpRequest: BillPayOtpRequest): DataResponse<BillPayOtpResponse> {
        val response: DataResponse<BillPayOtpResponseDto> = run {
            repeat(3) { attempt ->
                try {
                    val requestPayBillOtp = billPayOtpRequest.asDto()
                    val requestPayBillOtpResponse = billApi.requestPayBillOtp(billPayOtpRequest = requestPayBillOtp)
                    return@run DataResponse.Success(data = requestPayBillOtpResponse)
                } catch (e: Exception) {
                    // Timeouts are retried here as in getBillInfo, so one timed-out OTP request
                    // can be sent up to two more times.
                    if ((e is SocketTimeoutException || e is ConnectException) && attempt != 2) {
                        delay(1000L * (attempt + 1))
                    } else {
                        return@run handleSafeApiCallError(exception = e)
                    }
                }
            }
            handleSafeApiCallError(exception = SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(data = response.data.asDomain())
            is DataResponse.Error -> response
        }
    }

    /**
     * Same mapping as getBillInfo; only connection failures are retried, since a timed-out
     * payment may already have been processed.
     */
    override suspend fun billPayByDeposit(billPayByDepositRequest: BillPayByDepositRequest): DataResponse<BillPayResponse> {
        val response: DataResponse<BillPayResponseDto> = run {
            repeat(3) { attempt ->
                try {
                    val requestBillPayByDeposit = billPayByDepositRequest.asDto()
                    val billPayByDepositResponse = billApi.billPayByDeposit(billPayByDepositRequestDto = requestBillPayByDeposit)
                    return@run DataResponse.Success(data = billPayByDepositResponse)
                } catch (e: Exception) {
                    // A SocketTimeoutException fails this check on its first occurrence and is
                    // returned at once. Only a ConnectException on attempt 0 or 1 waits 1000 or
                    // 2000 ms and tries again.
                    if (e is ConnectException && attempt != 2) {
                        delay(1000L * (attempt + 1))
                    } else {
                        return@run handleSafeApiCallError(exception = e)
                    }
                }
            }
            // This line is never reached, because attempt 2 always returns. It only gives the run
            // block its value.
            handleSafeApiCallError(exception = SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(data = response.data.asDomain())
            is DataResponse.Error -> response
        }
    }

    /**
     * Same mapping as getBillInfo; only connection failures are retried, since a timed-out
     * payment may already have been processed.
     */
    override suspend fun billPayByCard(billPayByCardRequest: BillPayByCardRequest): DataResponse<BillPayResponse> {
        val response: DataResponse<BillPayResponseDto> = run {
            repeat(3) { attempt ->
                try {
                    val requestBillPayByCard = billPayByCardRequest.asDto()
                    val billPayByCardResponse = billApi.billPayByCard(billPayByCardRequestDto = requestBillPayByCard)
                    return@run DataResponse.Success(data = billPayByCardResponse)
                } catch (e: Exception) {
                    // Card payments use the same connection-only retry rule as billPayByDeposit,
                    // and a timeout ends the call on its first occurrence.
                    if (e is ConnectException && attempt != 2) {
                        delay(1000L * (attempt + 1))
                    } else {
                        return@run handleSafeApiCallError(exception = e)
                    }
                }
            }
            handleSafeApiCallError(exception = SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(data = response.data.asDomain())
            is DataResponse.Error -> response
        }
    }

    /**
     * Uses the full timeout-and-connection retry policy, like getBillInfo, and returns a plain
     * list taken from the paged response.
     */
    override suspend fun getBills(billListRequest: BillListRequest): DataResponse<List<BillListResponse>> {
        val response: DataResponse<BaseListResponse<BillPagingItemResponseDto>> = run {
            repeat(3) { attempt ->
                try {
                    val requestBills = billListRequest.asDto()
                    val billListResponse = billApi.getBills(request = requestBills)
                    return@run DataResponse.Success(data = billListResponse)
                } catch (e: Exception) {
                    // With the final attempt's failure excluded, a bill list request makes at most
                    // three calls.
                    if ((e is SocketTimeoutException || e is ConnectException) && attempt != 2) {
                        delay(1000L * (attempt + 1))
                    } else {
                        return@run handleSafeApiCallError(exception = e)
                    }
                }
            }
            handleSafeApiCallError(exception = SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(data = response.data.list.map { it.toDomain() })
            is DataResponse.Error -> response
        }
    }
}
