/*
 * Implements the cheque repository by turning domain requests into DTOs, sending them through the
 * injected ChequeApi and mapping the replies back into domain models. Every public method passes
 * its work to the private safeApiCall helper as an inline block, so one loop decides whether a
 * failure is retried or returned. Inquiry and list methods use the default retry count, while
 * issue, accept or reject, block, transfer and give-back pass times = 1. The only shared state is
 * chequeApi, so the methods can be called in any order.
 */
package co.calrato.data.cheque.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.cheque.api.ChequeApi
import co.calrato.data.model.cheque.AcceptRejectChequeRequestDto
import co.calrato.data.model.cheque.toDomain
import co.calrato.data.model.cheque.toDto
import co.calrato.data.model.cheque.addCheque.toDomain
import co.calrato.data.model.cheque.addCheque.toDto
import co.calrato.data.model.cheque.block.asDto
import co.calrato.data.model.cheque.giveback.toDomain
import co.calrato.data.model.cheque.giveback.toDto
import co.calrato.data.model.cheque.transfer.toDomain
import co.calrato.data.model.cheque.transfer.toDto
import co.calrato.data.model.cheque.transferChain.toDomain
import co.calrato.data.model.cheque.transferChain.toDto
import co.calrato.data.model.cheque.transferred.toDomain
import co.calrato.data.model.cheque.transferred.toDto
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.AcceptRejectChequeResponse
import co.calrato.domain.model.cheque.AcceptRejectChequeType
import co.calrato.domain.model.cheque.BlockChequeRequest
import co.calrato.domain.model.cheque.ChequeBookRequest
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.domain.model.cheque.ChequeSheetsRequest
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.domain.model.cheque.InquiryTransferChequeRequest
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.domain.model.cheque.RejectTransferChequeRequest
import co.calrato.domain.model.cheque.RejectTransferChequeResponse
import co.calrato.domain.model.cheque.TransferChequeRequest
import co.calrato.domain.model.cheque.TransferChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeRequest
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse
import co.calrato.domain.model.cheque.addCheque.ChequeIssueRequest
import co.calrato.domain.model.cheque.addCheque.ChequeIssueResponse
import co.calrato.domain.model.cheque.addCheque.InquiryIssuerRequest
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackResponse
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderRequest
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderResponse
import co.calrato.domain.model.cheque.transferChain.InquiryTransferChainRequest
import co.calrato.domain.model.cheque.transferChain.TransfersChainResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Each operation converts its domain request to a DTO, calls ChequeApi, and maps the reply back.
 * All of this runs inside safeApiCall, so callers always get a DataResponse and never see an
 * exception from these methods. Calls that change a cheque are sent once: after a timeout the
 * server may already have applied them.
 */
class ChequeRepositoryImpl @Inject constructor(private val chequeApi: ChequeApi) :
    ChequeRepository {
    /**
     * Uses the default of three attempts; an empty list from the server maps to an empty list
     * wrapped in Success.
     */
    override suspend fun getChequeBookList(chequeBookRequest: ChequeBookRequest) =
        safeApiCall {
            val chequeBookRequestDto = chequeBookRequest.toDto()
            chequeApi.getChequeBookList(chequeBookRequestDto).list.map { it.toDomain() }
        }


    override suspend fun getChequeSheets(chequeSheetsRequest: ChequeSheetsRequest) =
        safeApiCall {
            val chequeSheetsRequestDto = chequeSheetsRequest.toDto()
            chequeApi.getChequeSheets(chequeSheetsRequestDto).list.map { it.toDomain() }
        }


    /**
     * Retried with the default count, so a dropped connection is tried again up to twice after the
     * first attempt before the error is returned.
     */
    override suspend fun chequeInquiryIssuer(chequeInquiryIssuerRequest: InquiryIssuerRequest) =
        safeApiCall {
            val chequeInquiryIssuerRequestDto = chequeInquiryIssuerRequest.toDto()
            chequeApi.chequeInquiryIssuer(chequeInquiryIssuerRequestDto).toDomain()
        }

    /**
     * With times = 1, the first timeout or connection failure goes straight to
     * handleSafeApiCallError instead of being retried.
     */
    override suspend fun chequeIssue(chequeIssueRequest: ChequeIssueRequest) = safeApiCall(times = 1) {
        val chequeIssueRequestDto = chequeIssueRequest.toDto()
        chequeApi.chequeIssue(chequeIssueRequestDto).toDomain()
    }


    override suspend fun sayadInquiryHolder(sayadInquiryHolderRequest: SayadInquiryHolderRequest) =
        safeApiCall {
            val sayadInquiryHolderRequestDto = sayadInquiryHolderRequest.toDto()
            chequeApi.chequeInquiryHolder(sayadInquiryHolderRequestDto).toDomain()

        }

    /**
     * Accept and reject share one DTO that carries only sayadId; requestType alone chooses the
     * endpoint.
     */
    override suspend fun acceptRejectCheque(
        sayadId: String, requestType: AcceptRejectChequeType
    ) = safeApiCall(times = 1) {
        val acceptRejectChequeRequest = AcceptRejectChequeRequestDto(sayadId = sayadId)
        // Only REJECT goes to rejectCheque; every other AcceptRejectChequeType value falls through
        // to acceptCheque.
        val response = if (requestType == AcceptRejectChequeType.REJECT)
            chequeApi.rejectCheque(acceptRejectChequeRequest)
        else
            chequeApi.acceptCheque(acceptRejectChequeRequest)

        response.toDomain()
    }

    override suspend fun transferredChequeList(transferChequeRequest: TransferredChequeRequest) =
        safeApiCall {
            val transferredChequeRequestDto = transferChequeRequest.toDto()
            // Reads transferChequesDtos rather than list, because this response wraps its items in
            // a differently named field.
            chequeApi.transferredChequeList(transferredChequeRequestDto).transferChequesDtos.map { it.toDomain() }
        }

    /**
     * The block's value is whatever close() returns, so a success here carries no cheque data.
     */
    override suspend fun blockCheque(bLockChequeRequest: BlockChequeRequest) =
        safeApiCall(times = 1) {
            // Uses asDto from the block package, where the other conversions use toDto.
            val bLockChequeRequestDto = bLockChequeRequest.asDto()
            // Only success matters; the response body is closed unread.
            chequeApi.blockCheque(bLockChequeRequestDto).close()
        }

    override suspend fun chequeInquiryTransfer(inquiryTransferChequeRequest: InquiryTransferChequeRequest) =
        safeApiCall {
            val inquiryTransferChequeRequestDto = inquiryTransferChequeRequest.toDto()
            chequeApi.chequeInquiryTransfer(inquiryTransferChequeRequestDto).toDomain()
        }

    override suspend fun chequeRejectTransfer(rejectTransferChequeRequest: RejectTransferChequeRequest) =
        safeApiCall(times = 1) {
            val rejectTransferChequeRequestDto = rejectTransferChequeRequest.toDto()
            chequeApi.chequeRejectTransfer(rejectTransferChequeRequestDto).toDomain()
        }

    override suspend fun chequeTransfer(transferChequeRequest: TransferChequeRequest) =
        safeApiCall(times = 1) {
            val transferChequeRequestDto = transferChequeRequest.toDto()
            chequeApi.chequeTransfer(transferChequeRequestDto).toDomain()
        }

    override suspend fun chequeGiveBack(chequeGiveBackRequest: ChequeGiveBackRequest) =
        safeApiCall(times = 1) {
            val chequeGiveBackRequestDto = chequeGiveBackRequest.toDto()
            chequeApi.chequeGiveBack(chequeGiveBackRequestDto).toDomain()
        }

    override suspend fun chequeRejectGiveBack(chequeGiveBackRequest: ChequeGiveBackRequest) =
        safeApiCall(times = 1) {
            val chequeRejectGiveBackRequestDto = chequeGiveBackRequest.toDto()
            chequeApi.chequeRejectGiveBack(chequeRejectGiveBackRequestDto)
                .toDomain()
        }

    override suspend fun inquiryGiveBack(chequeInquiryGiveBackRequest: InquiryGiveBackRequest) =
        safeApiCall {
            // Converts inline inside the call, but still follows the same DTO round trip as the
            // other inquiries.
            chequeApi.chequeInquiryGiveBack(chequeInquiryGiveBackRequest.toDto()).toDomain()

        }

    override suspend fun inquiryTransfersChain(inquiryTransferChainRequest: InquiryTransferChainRequest) =
        safeApiCall {
            chequeApi.inquiryTransfersChain(inquiryTransferChainRequest.toDto()).toDomain()
        }

    // Runs the call up to [times] times; only timeouts and connection failures are retried,
    // waiting one second longer before each new attempt.
    private suspend inline fun <T> safeApiCall(
        times: Int = 3,
        block: () -> T
    ): DataResponse<T> {
        // attempt counts from zero, which keeps the delay formula and the last-attempt check
        // aligned; times = 3 gives attempts 0, 1 and 2.
        for (attempt in 0 until times) {
            try {
                // block is inlined into this suspend function, so the suspending ChequeApi calls
                // inside it compile even though its type is a plain () -> T.
                return DataResponse.Success(block())
            } catch (e: Exception) {
                val isRetryable = e is SocketTimeoutException || e is ConnectException
                // The final attempt hands its retryable error over too, so a timeout on attempt 2
                // of 3 returns the error rather than waiting again.
                val isLastAttempt = attempt == times - 1
                if (!isRetryable || isLastAttempt) {
                    return handleSafeApiCallError(e)
                }
                // The wait grows by one second each time: after attempt 0 it is 1000 ms and after
                // attempt 1 it is 2000 ms, so three failed timeouts spend 3 s waiting before the
                // error is returned.
                delay((attempt + 1) * 1000L)
            }
        }
        // Reached only when times is zero or negative, because with times of one or more the last
        // attempt always returns; in that case no request is made and a timeout error is reported.
        return handleSafeApiCallError(SocketTimeoutException())
    }
}
