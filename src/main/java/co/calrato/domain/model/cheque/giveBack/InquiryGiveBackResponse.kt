/*
 * Carries one cheque inquiry result as an immutable value that implements the shared
 * ChequeInquiryCommon properties and adds allowedGiveBackActionType and holders.
 */
package co.calrato.domain.model.cheque.giveBack

import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeInquiryCommon
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.Holder
import co.calrato.domain.model.cheque.addCheque.Receiver

/**
 * Callers must pass amount, blockStatus, chequeMedia, description, dueDate, receivers, sayadId,
 * serialNumber, seriesNumber, sourceIban and allowedGiveBackActionType; omitted text fields become
 * "---", chequeStatus becomes UNKNOWN and holders becomes empty.
 */
data class InquiryGiveBackResponse(
    override val amount: String,
    override val bankCode: String = "---",
    override val blockStatus: BlockedStatus,
    override val branchCode: String = "---",
    override val chequeMedia: String,
    override val chequeStatus: ChequeStatus = ChequeStatus.UNKNOWN,
    override val chequeType: String = "---",
    override val currency: String = "---",
    override val description: String,
    override val dueDate: String,
    override val guaranteeStatus: String = "---",
    override val locked: String = "---",
    override val reasonCode: String = "---",
    override val receivers: List<Receiver>,
    override val sayadId: String,
    override val serialNumber: String,
    override val seriesNumber: String,
    override val sourceIban: String,
    val allowedGiveBackActionType: String,
    val holders: List<Holder> = emptyList(),
) : ChequeInquiryCommon
