/*
 * Declares the cheque operations that the use cases in this package call, each as a suspend
 * function that returns its result inside a DataResponse wrapper. Most take a single request model
 * and return the matching response model; one takes an id string and an AcceptRejectChequeType
 * instead. The interface holds no state and needs no call order, so every operation stands alone.
 * Because all members suspend, callers must invoke them from a coroutine, and each use case simply
 * delegates one call here.
 */
package co.calrato.domain.cheque.repository.repository

import co.calrato.core.domain.model.DataResponse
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
import kotlin.Unit

/**
 * Injected into every use case in the usecase package, so any implementation bound for it serves
 * all of them at once.
 */
interface ChequeRepository {
    /**
     * Holder lookup keyed by the sayadInquiryHolder request model; its request and response types
     * live in their own sayadInquiryHolder model package.
     */
    suspend fun sayadInquiryHolder(sayadInquiryHolderRequest: SayadInquiryHolderRequest): DataResponse<SayadInquiryHolderResponse>

    /**
     * Rejecting a transfer uses its own request and response types, separate from the
     * accept/reject call below.
     */
    suspend fun chequeRejectTransfer(rejectTransferChequeRequest: RejectTransferChequeRequest): DataResponse<RejectTransferChequeResponse>

    /**
     * Issuer inquiry and chequeIssue both take their models from the addCheque package.
     */
    suspend fun chequeInquiryIssuer(chequeInquiryIssuerRequest: InquiryIssuerRequest): DataResponse<ChequeInquiryIssuerResponse>

    suspend fun chequeIssue(chequeIssueRequest: ChequeIssueRequest): DataResponse<ChequeIssueResponse>

    /**
     * Returns one TransfersChainResponse for the whole chain, not a list.
     */
    suspend fun inquiryTransfersChain(inquiryTransferChainRequest: InquiryTransferChainRequest): DataResponse<TransfersChainResponse>

    /**
     * Inquiry before a transfer; it uses a separate request type from chequeTransfer, so the two
     * calls do not share input.
     */
    suspend fun chequeInquiryTransfer(inquiryTransferChequeRequest: InquiryTransferChequeRequest): DataResponse<InquiryTransferResponse>

    suspend fun chequeTransfer(transferChequeRequest: TransferChequeRequest): DataResponse<TransferChequeResponse>

    /**
     * This is the only member that takes raw arguments rather than a request model; requestType
     * picks which of the two actions runs in one call.
     */
    suspend fun acceptRejectCheque(
        sayadId: String,
        requestType: AcceptRejectChequeType
    ): DataResponse<AcceptRejectChequeResponse>

    /**
     * The payload is a list, so a successful response may still hold zero items.
     */
    suspend fun transferredChequeList(transferChequeRequest: TransferredChequeRequest): DataResponse<List<TransferredChequeResponse>>

    /**
     * The payload type is nullable, so a successful wrapper may carry no body and callers must
     * null-check it.
     */
    suspend fun chequeGiveBack(chequeGiveBackRequest: ChequeGiveBackRequest): DataResponse<ChequeGiveBackResponse?>

    /**
     * Takes the same request type as chequeGiveBack, so one built request can drive either the
     * give-back or its rejection.
     */
    suspend fun chequeRejectGiveBack(chequeGiveBackRequest: ChequeGiveBackRequest): DataResponse<ChequeGiveBackResponse?>

    /**
     * This payload is nullable as well, like both give-back calls.
     */
    suspend fun inquiryGiveBack(chequeInquiryGiveBackRequest: InquiryGiveBackRequest): DataResponse<InquiryGiveBackResponse?>

    /**
     * Returns a list of cheque books, which may be empty.
     */
    suspend fun getChequeBookList(chequeBookRequest: ChequeBookRequest): DataResponse<List<ChequeBookResponse>>

    /**
     * Returns a list of sheets, which may be empty.
     */
    suspend fun getChequeSheets(chequeSheetsRequest: ChequeSheetsRequest): DataResponse<List<ChequeSheetsResponse>>

    /**
     * The Unit payload means only success or failure is reported, with no data.
     */
    suspend fun blockCheque(bLockChequeRequest: BlockChequeRequest): DataResponse<Unit>
}
