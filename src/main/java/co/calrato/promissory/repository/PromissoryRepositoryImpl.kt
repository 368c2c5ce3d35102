/*
 * Wraps the promissory network service so that each of five operations runs through the same
 * bounded retry loop and comes back as a domain-level DataResponse. Each method calls the service,
 * wraps the returned DTO in DataResponse.Success, and turns a thrown exception into an Error
 * through handleSafeApiCallError. A successful DTO is then mapped to its domain model, and some
 * mappings need the injected application context. The class keeps no mutable state between calls;
 * the loop counters are local to each call.
 */
package co.calrato.promissory.repository

import android.content.Context

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.domain.model.promissory.FindAddressRequest
import co.calrato.domain.model.promissory.FindAddressResponse
import co.calrato.domain.model.promissory.draft.CancelDraftResponse
import co.calrato.domain.model.promissory.list.PromissoryListRequest
import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.domain.model.promissory.publish.PublishGuaranteeRequest
import co.calrato.domain.model.promissory.publish.PublishGuaranteeResponse
import co.calrato.domain.model.promissory.publish.PublishRequest
import co.calrato.domain.model.promissory.publish.PublishResponse
import co.calrato.promissory.api.PromissoryService
import co.calrato.promissory.model.FindAddressRequestDto
import co.calrato.promissory.model.FindAddressResponseDto
import co.calrato.promissory.model.PromissoryListResponseDto
import co.calrato.promissory.model.asDomain
import co.calrato.promissory.model.asDto
import co.calrato.promissory.model.toDomain
import co.calrato.promissory.model.draft.CancelResponseDto
import co.calrato.promissory.model.draft.asDomain
import co.calrato.promissory.model.publish.PublishResponseDto
import co.calrato.promissory.model.publish.asDomain
import co.calrato.promissory.model.publish.asDto
import co.calrato.promissory.model.publish.asTitleString
import co.calrato.repository.PromissoryRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.delay

class PromissoryRepositoryImpl @Inject constructor(
    private val promissoryService: PromissoryService,
    @ApplicationContext private val context: Context
) : PromissoryRepository {

    /**
     * Makes up to three attempts. Only ConnectException is retried, since a timed-out publish may
     * already be stored; any other exception ends the call at once as an Error.
     */
    override suspend fun publishPromissory(publishRequest: PublishRequest): DataResponse<PublishResponse> {
        // Counts total attempts, not retries after the first one: the loop runs with attempt 0, 1
        // and 2.
        val maxRetries = 3
        var attempt = 0
        // Holds the last outcome; each path that leaves the loop sets it just before it breaks.
        var response: DataResponse<PublishResponseDto>? = null

        while (attempt < maxRetries) {
            try {
                // Calls asDto again on every attempt, so each retry sends a freshly built DTO from
                // the same PublishRequest.
                response = DataResponse.Success(promissoryService.publish(publishRequest.asDto()))
                break
            } catch (e: Exception) {
                when (e) {
                    is ConnectException -> {
                        // On the third attempt (attempt 2) a ConnectException becomes the final
                        // Error instead of starting another wait.
                        if (attempt == maxRetries - 1) {
                            response = e.handleSafeApiCallError()
                            break
                        }
                        // With three attempts this waits 1000 ms after the first failure and 2000
                        // ms after the second, so at most 3 s of waiting in total. delay suspends
                        // and does not block the thread.
                        delay((attempt + 1) * 1000L) // Linear backoff
                    }
                    else -> {
                        // Any exception other than ConnectException gives up on the first
                        // occurrence, whatever the attempt number.
                        response = e.handleSafeApiCallError()
                        break
                    }
                }
            }
            // Reached only after a ConnectException that will be retried, because success and
            // every final failure break out first.
            attempt++
        }
        val result: DataResponse<PublishResponseDto> = response ?: SocketTimeoutException().handleSafeApiCallError()
        // An Error is passed through unchanged; only a Success is mapped to the domain model with
        // the context.
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.asDomain(context))
            is DataResponse.Error -> result
        }
    }

    /**
     * Uses the same backoff as publishPromissory and also retries SocketTimeoutException.
     */
    override suspend fun cancelDraftedPromissory(): DataResponse<CancelDraftResponse> {
        val maxRetries = 3
        var attempt = 0
        var response: DataResponse<CancelResponseDto>? = null

        while (attempt < maxRetries) {
            try {
                // cancel takes no arguments, so every attempt sends an identical request.
                response = DataResponse.Success(promissoryService.cancel())
                break
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is ConnectException -> {
                        // A SocketTimeoutException or ConnectException on attempt 2 ends the loop
                        // with the mapped Error; the same exceptions on attempts 0 and 1 trigger
                        // the 1 s and 2 s waits.
                        if (attempt == maxRetries - 1) {
                            response = e.handleSafeApiCallError()
                            break
                        }
                        delay((attempt + 1) * 1000L)
                    }
                    else -> {
                        response = e.handleSafeApiCallError()
                        break
                    }
                }
            }
            attempt++
        }
        val result: DataResponse<CancelResponseDto> = response ?: SocketTimeoutException().handleSafeApiCallError()
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.asDomain())
            is DataResponse.Error -> result
        }
    }

    /**
     * Retries only ConnectException, with the same 1 s and 2 s waits as publishPromissory. It
     * reuses PublishResponseDto as the response type and builds PublishGuaranteeResponse field by
     * field instead of calling a mapper.
     */
    override suspend fun publishGuarantee(guaranteeRequest: PublishGuaranteeRequest): DataResponse<PublishGuaranteeResponse> {
        val maxRetries = 3
        var attempt = 0
        var response: DataResponse<PublishResponseDto>? = null

        while (attempt < maxRetries) {
            try {
                // The guarantee request is converted with asDto again on each attempt.
                response = DataResponse.Success(promissoryService.publishGuarantee(guaranteeRequest.asDto()))
                break
            } catch (e: Exception) {
                when (e) {
                    is ConnectException -> {
                        // The final ConnectException on attempt 2 is converted to an Error rather
                        // than retried.
                        if (attempt == maxRetries - 1) {
                            response = e.handleSafeApiCallError()
                            break
                        }
                        delay((attempt + 1) * 1000L)
                    }
                    else -> {
                        // A SocketTimeoutException is not retried here and lands in this branch
                        // together with every other non-connect failure.
                        response = e.handleSafeApiCallError()
                        break
                    }
                }
            }
            attempt++
        }
        // From here on, only the Success branch needs mapping; an Error is returned as is.
        val result: DataResponse<PublishResponseDto> = response ?: SocketTimeoutException().handleSafeApiCallError()
        return when (result) {
            is DataResponse.Success -> {
                val data = result.data
                // Each nullable DTO field falls back to a default: id becomes -1,
                // guaranteedNoteAmount becomes 0, and every text field becomes an empty string.
                // status is passed through asTitleString only when it is present, so a null status
                // also yields an empty string.
                DataResponse.Success(
                    PublishGuaranteeResponse(
                        id = data.id ?: -1L,
                        requestId = data.requestId ?: "",
                        promissoryId = data.promissoryId ?: "",
                        unsignedPdf = data.unsignedPdf ?: "",
                        status = data.status?.asTitleString(context) ?: "",
                        recipientFullName = data.recipientFullName ?: "",
                        recipientNationalCode = data.recipientNationalCode ?: "",
                        guaranteedNoteDueDate = data.guaranteedNoteDueDate ?: "",
                        guaranteedNoteCreationDate = data.guaranteedNoteCreationDate ?: "",
                        guaranteedNoteAgentName = data.guaranteedNoteAgentName ?: "",
                        guaranteedNoteAmount = data.guaranteedNoteAmount ?: 0L,
                        guaranteedNoteIssuerIban = data.guaranteedNoteIssuerIban ?: "",
                        guaranteedNoteIssuerMobileNumber = data.guaranteedNoteIssuerMobileNumber ?: "",
                        guaranteedNoteIssuerFullName = data.guaranteedNoteIssuerFullName ?: "",
                        guaranteedNoteIssuerNationalCode = data.guaranteedNoteIssuerNationalCode ?: ""
                    )
                )
            }
            is DataResponse.Error -> result
        }
    }

    /**
     * Uses the same backoff as publishPromissory and also retries SocketTimeoutException. The list
     * mapping also needs the context.
     */
    override suspend fun getUserPromissoryList(
        promissoryListRequest: PromissoryListRequest
    ): DataResponse<PromissoryListResponse> {
        val maxRetries = 3
        var attempt = 0
        var response: DataResponse<PromissoryListResponseDto>? = null

        while (attempt < maxRetries) {
            try {
                // promissoryListRequest is converted to its DTO again on each attempt, so every
                // attempt carries the same paging or filter fields.
                response = DataResponse.Success(promissoryService.promissoryList(promissoryListRequest.asDto()))
                break
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is ConnectException -> {
                        // After both timeouts and connection failures have used up the three
                        // attempts, the last exception decides the Error that is returned.
                        if (attempt == maxRetries - 1) {
                            response = e.handleSafeApiCallError()
                            break
                        }
                        // The waits are the same as in the other methods: 1000 ms before the
                        // second attempt and 2000 ms before the third.
                        delay((attempt + 1) * 1000L)
                    }
                    else -> {
                        response = e.handleSafeApiCallError()
                        break
                    }
                }
            }
            attempt++
        }
        val result: DataResponse<PromissoryListResponseDto> = response ?: SocketTimeoutException().handleSafeApiCallError()
        // The list mapping receives the context, unlike the cancel and address mappings.
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.asDomain(context))
            is DataResponse.Error -> result
        }
    }

    /**
     * Uses the same backoff as publishPromissory and also retries SocketTimeoutException. Only
     * postalCode is copied into the request DTO.
     */
    override suspend fun findAddressByPostalCode(
        postalCode: FindAddressRequest
    ): DataResponse<FindAddressResponse> {
        val maxRetries = 3
        var attempt = 0
        var response: DataResponse<FindAddressResponseDto>? = null

        while (attempt < maxRetries) {
            try {
                // A new FindAddressRequestDto is built from postalCode on each attempt. Nothing
                // else in FindAddressRequest reaches the service.
                response = DataResponse.Success(
                    promissoryService.findAddress(
                        FindAddressRequestDto(postalCode = postalCode.postalCode)
                    )
                )
                break
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is ConnectException -> {
                        // On attempt 2 a retryable failure is no longer retried and becomes the
                        // returned Error.
                        if (attempt == maxRetries - 1) {
                            response = e.handleSafeApiCallError()
                            break
                        }
                        delay((attempt + 1) * 1000L)
                    }
                    else -> {
                        // Failures that are neither a timeout nor a connection error stop the loop
                        // on the first attempt.
                        response = e.handleSafeApiCallError()
                        break
                    }
                }
            }
            attempt++
        }
        val result: DataResponse<FindAddressResponseDto> = response ?: SocketTimeoutException().handleSafeApiCallError()
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.toDomain())
            is DataResponse.Error -> result
        }
    }
}
