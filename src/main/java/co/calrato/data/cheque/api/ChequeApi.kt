/*
 * Declares the cheque endpoints as a Retrofit interface, which ServiceModule turns into a live
 * client with Retrofit.create. Every method is a suspending POST that takes exactly one DTO as its
 * request body, so callers must run it in a coroutine. The body is encoded by whatever converter
 * the injected Retrofit carries. None of the return types wraps the HTTP response, so a non-2xx
 * status or a network failure reaches the caller as a thrown exception, not as a value.
 */
package co.calrato.data.cheque.api

import co.calrato.data.core.BaseListResponse
import co.calrato.data.model.cheque.AcceptRejectChequeRequestDto
import co.calrato.data.model.cheque.AcceptRejectChequeResponseDto
import co.calrato.data.model.cheque.ChequeBookRequestDto
import co.calrato.data.model.cheque.ChequeBookResponseDto
import co.calrato.data.model.cheque.ChequeSheetsRequestDto
import co.calrato.data.model.cheque.ChequeSheetsResponseDto
import co.calrato.data.model.cheque.SayadInquiryHolderRequestDto
import co.calrato.data.model.cheque.SayadInquiryHolderResponseDto
import co.calrato.data.model.cheque.addCheque.ChequeInquiryIssuerResponseDto
import co.calrato.data.model.cheque.addCheque.ChequeIssueRequestDto
import co.calrato.data.model.cheque.addCheque.ChequeIssueResponseDto
import co.calrato.data.model.cheque.addCheque.InquiryIssuerRequestDto
import co.calrato.data.model.cheque.block.BLockChequeRequestDto
import co.calrato.data.model.cheque.giveback.ChequeGiveBackRequestDto
import co.calrato.data.model.cheque.giveback.ChequeGiveBackResponseDto
import co.calrato.data.model.cheque.giveback.InquiryGiveBackRequestDto
import co.calrato.data.model.cheque.giveback.InquiryGiveBackResponseDto
import co.calrato.data.model.cheque.transfer.InquiryTransferChequeRequestDto
import co.calrato.data.model.cheque.transfer.InquiryTransferChequeResponseDto
import co.calrato.data.model.cheque.transfer.RejectTransferChequeRequestDto
import co.calrato.data.model.cheque.transfer.RejectTransferChequeResponseDto
import co.calrato.data.model.cheque.transfer.TransferChequeRequestDto
import co.calrato.data.model.cheque.transfer.TransferChequeResponseDto
import co.calrato.data.model.cheque.transferChain.InquiryTransferChainRequestDto
import co.calrato.data.model.cheque.transferChain.TransfersChainResponseDto
import co.calrato.data.model.cheque.transferred.DtoBaseListResponse
import co.calrato.data.model.cheque.transferred.TransferredChequeRequestDto
import co.calrato.data.model.cheque.transferred.TransferredChequeResponseDto

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths have no leading slash, so Retrofit resolves each one against the path of its base URL.
 */
interface ChequeApi {

    /**
     * The reply is a BaseListResponse, the same wrapper getChequeSheets and
     * ContactApi.getAllContacts use, not the DtoBaseListResponse of transferredChequeList.
     */
    @POST("cheque/chequeBookList")
    suspend fun getChequeBookList(
        @Body chequeBookRequestDto: ChequeBookRequestDto
    ): BaseListResponse<ChequeBookResponseDto>


    @POST("cheque/chequeSheets")
    suspend fun getChequeSheets(
        @Body chequeSheetsRequestDto: ChequeSheetsRequestDto
    ): BaseListResponse<ChequeSheetsResponseDto>


    /**
     * Returns the raw OkHttp ResponseBody, which the converter never parses. A caller that reads
     * it must also close it, or the connection is not released.
     */
    @POST("cheque/block")
    suspend fun blockCheque(
        @Body bLockChequeRequestDto: BLockChequeRequestDto
    ): ResponseBody


    @POST("cheque/rejectTransfer")
    suspend fun chequeRejectTransfer(
        @Body rejectTransferChequeRequestDto: RejectTransferChequeRequestDto
    ): RejectTransferChequeResponseDto

    /**
     * Same request type as chequeGiveBack below, on a path of its own.
     */
    @POST("cheque/rejectGiveback")
    suspend fun chequeRejectGiveBack(
        @Body chequeGiveBackRequestDto: ChequeGiveBackRequestDto
    ): ChequeGiveBackResponseDto


    /**
     * Shares both its request and its response type with rejectCheque, so the only thing that
     * tells an accept from a reject is the path.
     */
    @POST("cheque/accept")
    suspend fun acceptCheque(
        @Body acceptRejectChequeRequestDto: AcceptRejectChequeRequestDto,
    ): AcceptRejectChequeResponseDto


    /**
     * Same DTO pair as acceptCheque, posted to the reject path.
     */
    @POST("cheque/reject")
    suspend fun rejectCheque(
        @Body acceptRejectChequeRequestDto: AcceptRejectChequeRequestDto,
    ): AcceptRejectChequeResponseDto


    /**
     * chequeInquiryTransfer, chequeTransfer and chequeRejectTransfer each have their own request
     * and response DTO pair, so a value from one cannot be passed to another without mapping it.
     */
    @POST("cheque/transfer")
    suspend fun chequeTransfer(
        @Body transferChequeRequestDto: TransferChequeRequestDto
    ): TransferChequeResponseDto

    @POST("cheque/inquiryTransfer")
    suspend fun chequeInquiryTransfer(
        @Body inquiryTransferChequeRequestDto: InquiryTransferChequeRequestDto
    ): InquiryTransferChequeResponseDto

    /**
     * Unlike the other cheque endpoints, this path sits under external/inquiry.
     */
    @POST("cheque/external/inquiry/transfersChain")
    suspend fun inquiryTransfersChain(
        @Body inquiryTransferChainRequestDto: InquiryTransferChainRequestDto
    ): TransfersChainResponseDto

    /**
     * Posts the same ChequeGiveBackRequestDto as chequeRejectGiveBack, so one built request can go
     * to either endpoint.
     */
    @POST("cheque/giveback")
    suspend fun chequeGiveBack(
        @Body chequeGiveBackRequestDto: ChequeGiveBackRequestDto
    ): ChequeGiveBackResponseDto

    @POST("cheque/inquiryGiveback")
    suspend fun chequeInquiryGiveBack(
        @Body chequeInquiryGiveBackRequestDto: InquiryGiveBackRequestDto
    ): InquiryGiveBackResponseDto

    /**
     * Wrapped in DtoBaseListResponse, from the transferred model package, rather than the core
     * BaseListResponse, so list handling written for the other list calls may not fit it.
     */
    @POST("cheque/transferredChequeSearch")
    suspend fun transferredChequeList(
        @Body transferredChequeListRequestDto: TransferredChequeRequestDto
    ):  DtoBaseListResponse<TransferredChequeResponseDto>

    @POST("cheque/inquiryIssuer")
    suspend fun chequeInquiryIssuer(
        @Body chequeInquiryIssuerRequestDto: InquiryIssuerRequestDto
    ): ChequeInquiryIssuerResponseDto

    /**
     * Its request and response are the Sayad-prefixed holder DTOs, not types from the addCheque
     * package used by chequeInquiryIssuer and chequeIssue.
     */
    @POST("cheque/inquiryHolder")
    suspend fun chequeInquiryHolder(
        @Body chequeInquiryHolderRequestDto: SayadInquiryHolderRequestDto
    ): SayadInquiryHolderResponseDto

    @POST("cheque/issue")
    suspend fun chequeIssue(
        @Body chequeIssueRequestDto: ChequeIssueRequestDto
    ): ChequeIssueResponseDto
}
